/*
 * Shows a finance review confirmation dialog with a confirm button and a cancel image, built as a
 * plain Dialog in FinanceClockDeniedDialogStyle. show() builds the dialog, stores the callback and
 * shows it under the tag "signature". Confirm closes the dialog and then runs the callback, while
 * cancel only closes it. Both clicks go through one ViewSingleClickListener that branches on the
 * view id.
 */
package com.seldevex.app.ui.mine.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.other.util.ViewSingleClickListener

/**
 * 财务审核弹框
 */


class FinanceExamineDialog : BaseBottomDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, listener: () -> Unit) {
            FinanceExamineDialog().apply {
                mListener = listener
            }.show(fragmentManager, "signature")
        }
    }

    /**
     * This is set only through show(). When it is null, confirm just closes the dialog.
     */
    private var mListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FinanceClockDeniedDialogStyle)
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_finance_examine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clickListener = ViewSingleClickListener {
            val id = it.id
            when (id) {
               R.id.btn_confirm -> {
                   cancelDialog()
                    mListener?.invoke()
                }
                R.id.img_cancel -> {
                   cancelDialog()
                }
            }
        }
        view.findViewById<View>(R.id.img_cancel).setOnClickListener(clickListener)
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(clickListener)

    }


    override fun getInterceptShowAction(): Boolean = false
}

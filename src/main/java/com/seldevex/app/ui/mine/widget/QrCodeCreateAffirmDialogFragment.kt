/*
 * Shows a confirm/cancel dialog from the dialog_sure_false layout, without a title and with a
 * transparent window background so only the layout's own drawing is visible. Tapping tv_sure calls
 * createQrCodeAffirm on the listener set through setonClickButton and then dismisses; tapping
 * tv_cancel only dismisses.
 */
package com.seldevex.app.ui.mine.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.seldevex.app.R

class QrCodeCreateAffirmDialogFragment : DialogFragment() {

    private var onClickButton: OnClickButton? = null

    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null

    interface OnClickButton {
        fun createQrCodeAffirm()
    }

    fun setonClickButton(onClickButton: OnClickButton) {
        this.onClickButton = onClickButton
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_sure_false, null)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvSure = view.findViewById(R.id.tv_sure)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvSure?.setOnClickListener {
            // The callback runs before dismiss, so the listener is invoked while the dialog is
            // still showing.
            onClickButton?.createQrCodeAffirm()
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }

        return view
    }

}

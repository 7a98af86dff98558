/*
 * Bottom-sheet base for picking one item from a wheel. onViewCreated binds the views, sets the
 * wheel to show each item through transformTo, wires the confirm and cancel buttons and only then
 * calls initData. Subclasses fill the title and data in initData and get the pick back through
 * onConfirm.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast

abstract class BaseManpowerSingleDialog<T> : BaseBottomDialogFragment() {
    private lateinit var wheel: WheelView
    private lateinit var dialogTitle: TextView
    private lateinit var btnCancel: ImageButton
    override fun onCreateView(savedInstanceState: Bundle?,  inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_manpower_single_select_wheel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wheel = view.findViewById<WheelView>(R.id.wv_wheel_view)
        dialogTitle = view.findViewById(R.id.tv_title)
        btnCancel = view.findViewById(R.id.btn_cancel)
        // The cast is unchecked; items that setData puts in are of type T.
        wheel.setFormatter { item ->
            (item as T).transformTo
        }
        val clickListener = ViewSingleClickListener {
            when (it.id) {
                R.id.btn_confirm -> {
                    // With no current item the listener returns early, so the dialog stays open
                    // and onConfirm is not called.
                    onConfirm(wheel.getCurrentItem() as T ?: return@ViewSingleClickListener)
                    dismissAllowingStateLoss()
                }
                else -> {
                    cancelDialog()
                }
            }
        }

        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(clickListener)

        // Must come after the lateinit fields are assigned, because subclasses call setData and
        // setDialogTitle from here and those fields are read there.
        initData()
    }

    protected fun setCancelVisibility(visibility: Boolean) {
        if (visibility) btnCancel.visibility=View.VISIBLE
        else btnCancel.visibility = View.GONE
    }

    protected fun setDialogTitle(title: String) {
        dialogTitle.text = title
    }

    /**
     * A null or empty list shows a toast and cancels the dialog rather than showing an empty
     * wheel; a negative selectPosition is clamped to 0.
     */
    protected fun setData(data: List<T>?, selectPosition: Int) {
        if (data.isNullOrEmpty()) {
            showToast(R.string.tip_empty_content)
            cancelDialog()
            return
        }
        wheel.setData(data, selectPosition.coerceAtLeast(0))
    }


    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    protected abstract fun onConfirm(item: T)
    protected abstract fun initData()
    protected abstract val T.transformTo: String

}

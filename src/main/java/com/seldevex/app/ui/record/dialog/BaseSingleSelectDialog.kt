/*
 * Provides a bottom dialog that lets the user pick one item of type T from a wheel and passes it
 * to onConfirm. onViewCreated binds the wheel, labels each entry with the subclass's transformTo
 * text, and wires cancel and confirm to one single-click listener. It calls initData last. setData
 * uses the lateinit wheel, so it only works once onViewCreated has bound it, as it has by the time
 * initData runs.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import kotlin.math.max

abstract class BaseSingleSelectDialog<T> : BaseBottomDialogFragment() {

    private lateinit var wheel: WheelView

    override fun getTheme() = R.style.StudentRecordSchoolDialogStyle

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_single_select_wheel, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wheel = view.findViewById(R.id.wv_wheel_view)
        // The wheel gives items back as Any, so they are cast to T here and again on confirm.
        wheel.setFormatter { item: Any -> (item as T).transformTo }
        val buttonClick = ViewSingleClickListener { v: View ->
            if (v.id == R.id.btn_confirm) {
                (wheel.getCurrentItem<Any?>() as T).takeIf { it != null }?.let {
                    onConfirm(it)
                    dismissAllowingStateLoss()
                }
            } else {
                cancelDialog()
            }
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(buttonClick)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(buttonClick)
        initData()
    }

    protected abstract fun initData()

    /**
     * Null or empty data shows a toast and cancels the dialog instead of showing an empty wheel. A
     * negative selectPosition such as -1 is raised to 0, which selects the first item.
     */
    protected fun setData(data: List<T>?, selectPosition: Int) {
        if (data.isNullOrEmpty()) {
            showToast(R.string.tip_empty_content)
            cancelDialog()
            return
        }
        wheel.setData(data, max(0, selectPosition))
    }

    protected abstract val T.transformTo: String

    protected abstract fun onConfirm(item: T)
}

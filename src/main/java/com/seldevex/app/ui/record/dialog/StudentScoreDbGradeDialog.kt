/*
 * Single-choice dialog for a 双基 evaluation grade from A to E; the optional current grade travels
 * in the arguments bundle, and the chosen letter goes to the listener from show before the dialog
 * closes.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * 描述: 双基评价等级
 */
class StudentScoreDbGradeDialog : BaseSingleSelectDialog<String>() {

    companion object {
        fun show(
            selected: String?,
            fragmentManager: FragmentManager,
            listener: ((String) -> Unit)
        ) {
            StudentScoreDbGradeDialog().apply {
                arguments = Bundle().apply {
                    putString("extra_name", selected)
                }
                // The callback is kept only in this field, not in the arguments bundle.
                this.listener = listener
            }.show(fragmentManager, "grade_dia")
        }
    }

    private var listener: ((String) -> Unit)? = null
    /**
     * Reports true when no listener is set, or when the base class reports true.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null || super.getInterceptShowAction()
    }

    override fun onConfirm(item: String) {
        listener?.invoke(item)
        dismissAllowingStateLoss()
    }

    override fun initData() {
        // 等级 A ~ E
        val list = List<String>(5) { (65 + it).toChar().toString() }
        val seletedName = arguments?.getString("extra_name") ?: ""
        // An empty or missing selection picks "A"; otherwise indexOf finds the position, e.g. "C"
        // gives 2, and an unknown value such as "F" gives -1, which is raised to 0.
        setData(
            data = list,
            selectPosition = if (seletedName.isEmpty()) 0 else list.indexOf(seletedName).coerceAtLeast(0)
        )
    }

    override val String.transformTo: String
        get() = this
}

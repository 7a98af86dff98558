/*
 * Shows a single-choice dialog of year strings built locally. No view model is involved. The
 * optional preselected year goes in through the arguments, and the pick is passed to the callback.
 */
package com.seldevex.app.ui.record.dialog.t1v1.plan

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.ui.record.dialog.BaseSingleSelectDialog
import java.util.Calendar

class StudentPlanYearSelectDialog:BaseSingleSelectDialog<String>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            selectYear: String?,
            listener: (String) -> Unit
        ) {
            val dlg = StudentPlanYearSelectDialog()
            val bundle = Bundle()
            bundle.putString("extra_id", selectYear)
            dlg.arguments = bundle
            dlg.listener = listener
            dlg.show(fragmentManager, "plan_sel_sub")
        }
    }

    private var listener: ((String) -> Unit)? = null

    /**
     * The listener lives only in this field, so an instance recreated without show() returns true
     * here.
     */
    override fun getInterceptShowAction(): Boolean = listener == null || super.getInterceptShowAction()

    override fun onConfirm(item: String) {
        listener?.invoke(item)
    }

    /**
     * For current year Y, the loop yields 40 strings from Y-20 up to Y+19, and Y sits at index 20.
     */
    private fun getDataList(): List<String> {
        val list = ArrayList<String>(40)
        val curYear = Calendar.getInstance()[Calendar.YEAR]
        for (i in -20 until 20) {
            list.add((curYear + i).toString())
        }
        return list
    }

    override fun initData() {
        val list = getDataList()
        // With no argument, the current year is preselected.
        val curYear = arguments?.getString("extra_id") ?: Calendar.getInstance()[Calendar.YEAR].toString()
        // The match is an exact string match, so a year outside the 40-year window, or an empty
        // string, gives -1.
        val index = list.indexOf(curYear)
        setData(list, index)
    }

    override val String.transformTo: String
        get() = this

}

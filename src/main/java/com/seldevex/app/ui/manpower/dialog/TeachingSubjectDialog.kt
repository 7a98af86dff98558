/*
 * Shows a single-choice list of IntendedPositionBean items with a cancel option and passes the
 * confirmed item to a callback. show puts only the list into the arguments and sets the callback
 * on the instance. initData then picks the starting row from the items' own isSelected flags,
 * because no position is passed in.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.IntendedPositionBean

class TeachingSubjectDialog : BaseManpowerSingleDialog<IntendedPositionBean>() {
    override fun getInterceptShowAction(): Boolean {
        return listener == null || super.getInterceptShowAction()
    }

    /**
     * A position with a null positionName is shown as an empty label.
     */
    override val IntendedPositionBean.transformTo: String
        get() = positionName ?: ""

    override fun onConfirm(item: IntendedPositionBean) {
        listener?.invoke(item)
    }

    override fun initData() {
        setDialogTitle("选择执教科目")
        setCancelVisibility(true)
        val data = arguments?.getParcelableArrayList<IntendedPositionBean>("extra_parcelable")
        if (data != null) {
            // This reads the same list a second time, so indexOf finds each flagged item in data.
            // If items 1 and 3 are flagged, the last match wins and the result is 3. If none is
            // flagged, the start row stays 0.
            val previous = arguments?.getParcelableArrayList<IntendedPositionBean>("extra_parcelable")
            var selectPosition = 0
            previous?.forEach {
                if (it.isSelected) {
                    selectPosition = data.indexOf(it)
                }
            }
            setData(data, selectPosition)
        }
    }

    private fun getParameter(): ArrayList<IntendedPositionBean>? {
        return arguments?.getParcelableArrayList("extra_parcelable")
    }

    /**
     * This is set only by show and is not stored in arguments. getInterceptShowAction reports an
     * intercept while it is null.
     */
    private var listener: ((IntendedPositionBean) -> Unit)? = null

    companion object {
        fun show(
            data: ArrayList<IntendedPositionBean>,
            fragmentManager: FragmentManager,
            listener: (IntendedPositionBean) -> Unit
        ) {
            TeachingSubjectDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_parcelable", data)
                }
            }.apply {
                this.listener = listener
            }.show(fragmentManager, "plan_sel_sub")
        }
    }
}

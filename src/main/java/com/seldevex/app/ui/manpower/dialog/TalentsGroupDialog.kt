/*
 * Shows a single-choice list of ManpowerTalentsGroup items and passes the confirmed item to a
 * callback. show puts the list and the starting position into the arguments bundle, sets the
 * callback directly on the new instance and shows the dialog. initData later reads both values
 * back from the bundle and hands them to setData. The callback is kept only in a field, not in the
 * bundle.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.ManpowerTalentsGroup

class TalentsGroupDialog : BaseManpowerSingleDialog<ManpowerTalentsGroup>() {
    /**
     * This returns true whenever no listener is set, so a dialog without a callback counts as
     * intercepted even when the base class would not intercept it.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null || super.getInterceptShowAction()
    }

    /**
     * A group with a null groupName is shown as an empty label.
     */
    override val ManpowerTalentsGroup.transformTo: String
        get() = groupName ?: ""

    override fun onConfirm(item: ManpowerTalentsGroup) {
        listener?.invoke(item)
    }

    override fun initData() {
        setDialogTitle("选择招聘组")
        setCancelVisibility(false)
        val parameter = getParameter()
        if (parameter != null) {
            // The non-null assertion holds here: getParameter returned a list, so arguments exist,
            // and a missing position key falls back to 0.
            setData(parameter, getSelectPosition()!!)
        }
    }

    private fun getParameter(): ArrayList<ManpowerTalentsGroup>? {
        return arguments?.getParcelableArrayList("extra_parcelable")
    }

    private fun getSelectPosition(): Int? {
        return arguments?.getInt(SELECT_POSITION, 0)
    }

    /**
     * This is set only by show after construction and is never written to arguments, so an
     * instance rebuilt from its arguments alone has no listener.
     */
    private var listener: ((ManpowerTalentsGroup) -> Unit)? = null

    companion object {
        private const val SELECT_POSITION = "select_position"

        fun show(
            data: ArrayList<ManpowerTalentsGroup>,
            fragmentManager: FragmentManager,
            selectPosition: Int = 0,
            listener: (ManpowerTalentsGroup) -> Unit
        ) {
            TalentsGroupDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one getParameter reads.
                    putParcelableArrayList("extra_parcelable", data)
                    putInt(SELECT_POSITION, selectPosition)
                }
            }.apply {
                this.listener = listener
            }.show(fragmentManager, "recruitment_platform")
        }
    }
}

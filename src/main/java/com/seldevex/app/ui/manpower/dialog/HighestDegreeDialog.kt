/*
 * Single-choice picker for the highest degree, built on BaseManpowerSingleDialog. show() puts the
 * list and the preselected position into the arguments and keeps the callback in a field. initData
 * reads the arguments back, sets the title and hides the cancel button. transformTo supplies each
 * row's label from degreeName, and onConfirm forwards the chosen item.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.ManpowerDegreeBean

/**
 * 最高学历列表
 *
 */
class HighestDegreeDialog : BaseManpowerSingleDialog<ManpowerDegreeBean>() {
    companion object {
        fun show(
            data: ArrayList<ManpowerDegreeBean>, fragmentManager: FragmentManager,
            selectPosition: Int, listener: (ManpowerDegreeBean) -> Unit
        ) {
            HighestDegreeDialog().apply {
                this.arguments = Bundle().apply {
                    putParcelableArrayList("extra_parcelable", data)
                    putInt("select_position", selectPosition)
                }
                this.listener = listener
            }.show(fragmentManager, "highest_degree")
        }
    }

    /**
     * Not part of the arguments, so it is lost when the system recreates the dialog.
     */
    private var listener: ((ManpowerDegreeBean) -> Unit)? = null

    override fun getInterceptShowAction(): Boolean {
        // Also defers to the base check, so either condition reports true.
        return listener == null || super.getInterceptShowAction()
    }

    override val ManpowerDegreeBean.transformTo: String
        get() = degreeName.orEmpty()

    override fun onConfirm(item: ManpowerDegreeBean) {
        listener?.invoke(item)
    }

    override fun initData() {
        setDialogTitle("选择最高学历")
        setCancelVisibility(false)
        val parameter: ArrayList<ManpowerDegreeBean>? =
            arguments?.getParcelableArrayList("extra_parcelable")
        if (parameter != null) {
            // A missing "select_position" gives 0, so the first degree is preselected.
            setData(parameter, arguments?.getInt("select_position", 0)!!)
        }
    }
}

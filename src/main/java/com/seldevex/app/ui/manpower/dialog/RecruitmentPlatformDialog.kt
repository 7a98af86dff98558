/*
 * Single-choice dialog for picking a recruitment platform from ManpowerSourceBean items, with the
 * same flow as the interview-method dialog. show writes the list and the preselected index to the
 * arguments and keeps the callback in a field. initData feeds them to setData, and onConfirm
 * invokes the callback with the chosen item.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.ManpowerSourceBean

class RecruitmentPlatformDialog : BaseManpowerSingleDialog<ManpowerSourceBean>() {

    private val parameter: ArrayList<ManpowerSourceBean>?
        get() = arguments?.getParcelableArrayList("extra_parcelable")

    private val selectPosition: Int?
        get() = arguments?.getInt("select_position", 0)

    override val ManpowerSourceBean.transformTo: String
        get() = sourceName ?: ""

    private var listener: (ManpowerSourceBean.() -> Unit)? = null

    override fun getInterceptShowAction(): Boolean {
        if (listener == null) return true
        return super.getInterceptShowAction()
    }

    override fun onConfirm(item: ManpowerSourceBean) {
        listener?.invoke(item)
    }

    override fun initData() {
        setDialogTitle("选择招聘平台")
        setCancelVisibility(false)
        val parameter = parameter
        val position = selectPosition
        // Both checks pass whenever the dialog was created through show.
        if (null != parameter && null != position) {
            setData(parameter, position)
        }
    }

    companion object {
        fun show(
            data: ArrayList<ManpowerSourceBean>,
            fragmentManager: FragmentManager,
            selectPosition: Int = 0,
            listener: ManpowerSourceBean.() -> Unit
        ) {
            RecruitmentPlatformDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_parcelable", data)
                    putInt("select_position", selectPosition)
                }
                this.listener = listener
            }.show(fragmentManager, "recruitment_platform")
        }
    }
}

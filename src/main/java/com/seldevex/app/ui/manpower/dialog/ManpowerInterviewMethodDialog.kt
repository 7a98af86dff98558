/*
 * Single-choice dialog for picking an interview method from ManpowerDegreeBean items. show puts
 * the list and an optional preselected index into the fragment arguments and keeps the callback in
 * a field. initData reads the arguments back into setData, and onConfirm passes the chosen item to
 * the callback.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.ManpowerDegreeBean

class ManpowerInterviewMethodDialog : BaseManpowerSingleDialog<ManpowerDegreeBean>() {

    private val parameter: ArrayList<ManpowerDegreeBean>?
        get() = arguments?.getParcelableArrayList("extra_parcelable")
    private val selectPosition: Int?
        get() = arguments?.getInt("extra_code", 0)

    override val ManpowerDegreeBean.transformTo: String
        get() = degreeName ?: ""

    private var listener: (ManpowerDegreeBean.() -> Unit)? = null

    override fun getInterceptShowAction(): Boolean {
        // The listener is kept only in this field, not in the arguments, so an instance recreated
        // from its arguments has it null.
        if (listener == null) return true
        return super.getInterceptShowAction()
    }

    override fun onConfirm(item: ManpowerDegreeBean) {
        listener?.invoke(item)
    }

    override fun initData() {
        setDialogTitle("选择面试形式")
        setCancelVisibility(false)
        val parameter = parameter
        val position = selectPosition
        if (null != parameter && null != position) {
            setData(parameter, position)
        }
    }

    companion object {
        /**
         * 选择面试形式
         *
         * @param data               数据集合
         * @param selectPosition     选中的位置
         * @param fragmentManager    管理器
         * @param listener           数据选中之后回调
         */
        fun show(
            data: ArrayList<ManpowerDegreeBean>,
            selectPosition: Int?,
            fragmentManager: FragmentManager,
            listener: ManpowerDegreeBean.() -> Unit
        ) {
            ManpowerInterviewMethodDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_parcelable", data)
                    if (selectPosition != null) {
                        putInt("extra_code", selectPosition)
                    }
                }
                this.listener = listener
            }.show(fragmentManager, "interview_method")
        }
    }
}

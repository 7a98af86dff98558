/*
 * Lists students by name and code, one row per StudentBean in the supplied mutable list, with no
 * click or selection handling of its own.
 */
package com.seldevex.app.ui.expend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.ExpendStudentListBean

class TuneOutStudentListAdapter(layoutResId: Int, data: MutableList<ExpendStudentListBean.StudentBean>) :
    BaseQuickAdapter<ExpendStudentListBean.StudentBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ExpendStudentListBean.StudentBean) {
        helper.setText(R.id.tv_tune_out_student_name, item.studentName)
        // Both text views are set on every bind, so a recycled row always shows the current
        // student's code.
        helper.setText(R.id.tv_tune_out_student_number, item.studentCode)
    }
}

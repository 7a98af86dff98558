/*
 * Lists retention-rate students with a 1-based row number plus name, campus and teacher.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.TeacherRetentionRateStudentListBean

class TeacherReapplyListAdapter: BaseQuickAdapter<TeacherRetentionRateStudentListBean, BaseViewHolder>(
    R.layout.item_teacher_reapply_probability_list) {

    override fun convert(
        holder: BaseViewHolder, item: TeacherRetentionRateStudentListBean) {
        // The number is absoluteAdapterPosition plus one, so the first row shows 1; any header
        // rows would count too.
        holder.setText(R.id.ctv_trp_list_student_number,(holder.absoluteAdapterPosition+1).toString())
        // The ifEmpty and elvis operators together show "-" for both a null and an empty value;
        // the next two lines do the same.
        holder.setText(R.id.ctv_trp_list_student_name,item.studentName?.ifEmpty { "-" } ?: "-")
        holder.setText(R.id.ctv_trp_list_student_location,item.campusName?.ifEmpty { "-" } ?: "-")
        holder.setText(R.id.ctv_trp_list_teacher_name,item.teacherName?.ifEmpty { "-" } ?: "-")

    }


}

/*
 * Shows one row per order in the 1v1 scheduling order picker: subject, total class times, product
 * type, teacher level and grade, each with "--" when missing.
 */
package com.seldevex.app.ui.record.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1CourseScheduleOrderDetailBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.ifNullOrEmpty

/**
 * 1v1排课 选择订单 订单列表
 * */
class Student1v1CourseScheduleOrderDetailAdapter :
    BaseClickableAdapter<Student1V1CourseScheduleOrderDetailBean>(R.layout.item_student_1v1_course_schedule_order_detail) {

    override fun convert(
        holder: BaseViewHolder,
        item: Student1V1CourseScheduleOrderDetailBean
    ) {
        // Row clicks are handled by BaseClickableAdapter; this method only fills the text.
        holder.setText(R.id.tv_sub_name, item.subName.ifNullOrEmpty("--"))
        holder.setText(R.id.tv_section_name, item.classTimesTotal.ifNullOrEmpty("--"))
        holder.setText(R.id.tv_product_name, item.productTypeContent.ifNullOrEmpty("--"))
        holder.setText(R.id.tv_teacher_level_name, item.levName.ifNullOrEmpty("--"))
        holder.setText(R.id.tv_grade_name, item.gradeIndexContent.ifNullOrEmpty("--"))
    }
}

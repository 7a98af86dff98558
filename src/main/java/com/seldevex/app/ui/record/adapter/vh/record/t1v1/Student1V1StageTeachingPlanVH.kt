/*
 * Renders one student-record card for a 1V1 stage teaching plan. The title holds the student name.
 * The content is a single formatted string with plan year, course, grade, subject title, teacher,
 * subject name and created date. That string is passed through
 * SpannableStringUtil.setTitleLineStyle with the full-width colon and the content view's paint
 * before being shown.
 */
package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1StageTeachingPlanItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

/**
 * 1V1学生 阶段教学计划
 */
class Student1V1StageTeachingPlanVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<Student1V1StageTeachingPlanItemBean>(
        parent, R.layout.item_student_record_two_tv
    ) {
    init {
        // The background is a gradient from the light blue colour to transparent.
        // markViewHeightRate 1.5f is passed along with the title view as markView.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(
                getResColor(R.color.app_color_dae2ff), Color.TRANSPARENT,
            ),
            markView = getView(R.id.tv_title),
            markViewHeightRate = 1.5f
        )
    }

    override fun setData(item: Student1V1StageTeachingPlanItemBean, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title)
            .text = resString(
            R.string.student_record_student_1v1_stage_teach_plash_title_format,
            item.studentName.ifNullOrEmpty("--")
        )
        val tvView = getView<TextView>(R.id.tv_content)
        tvView.text = run {
            // A missing planYear or courseName becomes an empty string, while the other missing
            // fields become "--". The subject label comes from a string resource, not from the
            // item.
            val content = resString(
                R.string.student_record_student_1v1_stage_teach_plash_content_format,
                item.planYear ?: "", item.courseName ?: "", item.gradeName.ifNullOrEmpty("--"),
                getResString(R.string.subject_title),
                item.teacherName.ifNullOrEmpty("--"),
                item.subName.ifNullOrEmpty("--"),
                item.createdDate.ifNullOrEmpty("--")
            )
            SpannableStringUtil.setTitleLineStyle(
                content,
                "：",
                textPaint = tvView.paint
            )
        }
    }
}

/*
 * Fills a three-text row for a class syllabus archive item: a title from the unit time, a top
 * block of education type, grade, subject and campus, and a bottom line formatted with teacher,
 * manager and creation date. The isStudent flag adds the student name to the title and puts a
 * class name line first. The background is built once in init, and setData rewrites every text on
 * each bind.
 */
package com.seldevex.app.ui.record.adapter.vh.record.tclass

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassArchiveSyllabusItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

class StudentClassArchiveSyllabusPlanVH(
    private val isStudent: Boolean, parent: ViewGroup,
) : BaseStudentRecordViewHolder<StudentClassArchiveSyllabusItemBean>(
    parent, R.layout.item_student_record_three_tv,
) {
    init {
        // Set once per holder, not per bind; the drawable is tied to the title view as markView
        // with a height rate of 1.5, and the gradient stops are at 0.3 and 0.7.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(getResColor(R.color.app_color_dae2ff), Color.TRANSPARENT),
            gradientPositions = floatArrayOf(0.3f, 0.7f),
            markView = getView(R.id.tv_title),
            markViewHeightRate = 1.5f,
        )
    }

    override fun setData(item: StudentClassArchiveSyllabusItemBean, payloads: List<Any>) {
        var title = resString(
            R.string.student_record_class_archive_syllabus_title_format,
            item.unitTime.ifNullOrEmpty("--").getTrimZero()
        )
        // The unit title is formatted first because it becomes the second argument of the
        // student-belong format, after the student name.
        if (isStudent) {
            title = resString(
                R.string.student_record_student_belong_format,
                item.studentName.ifNullOrEmpty("--"),
                title
            )
        }
        // 1
        getView<TextView>(R.id.tv_title).text = title
        val topText = getView<TextView>(R.id.tv_content_top)
        StringBuilder().apply {
            if (isStudent) {
                append(item.className.ifNullOrEmpty("--"))
                append("\n")
            }
            // Education type and grade index are appended with no separator, and subject and
            // campus follow after " · ". For example, A, B, Math and North give "AB · Math ·
            // North".
            append(item.educationalTypeContent.ifNullOrEmpty("-"))
            append(item.gradeIndexContent.ifNullOrEmpty("-"))
            append(" · ")
            append(item.subName.ifNullOrEmpty("--"))
            append(" · ")
            append(item.campusName.ifNullOrEmpty("--"))
        }.toString().also { content ->
            topText.text = content
        }

        // 2
        val des = getResString(R.string.student_record_class_archive_syllabus_content_format)
        // The order must match the placeholders of the content format: teacher, manager, then
        // creation date.
        val formatArgus = arrayOf(
            item.teacherName.ifNullOrEmpty("--").toString(),
            item.manageName.ifNullOrEmpty("--").toString(),
            item.createdDate.ifNullOrEmpty("--").toString(),
        )
        getView<TextView>(R.id.tv_content_bottom).text = SpannableStringUtil.setFormatStyle(
            des, formatArgus,
            bold = true,
        )
    }

}

/*
 * Fills a two-text row for a class lecture record. The title is a fixed resource string, wrapped
 * with the student name when isStudent is true. The content is built as newline-separated
 * "label：value" lines and then passed through setTitleLineStyle together with the same full-width
 * colon and the content view's paint.
 */
package com.seldevex.app.ui.record.adapter.vh.record.tclass

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassListenRecordItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

class StudentClassLectureRecordVH(
    private val isStudent: Boolean, parent: ViewGroup,
) : BaseStudentRecordViewHolder<StudentClassListenRecordItemBean>(
    parent, R.layout.item_student_record_two_tv,
) {
    init {
        // Created once per holder, with a vertical gradient between two fixed colors and the title
        // view as markView.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(getResColor(R.color.app_color_c5dbff), getResColor(R.color.app_color_f1f4ff)),
            verticalGradient = true,
            markView = getView(R.id.tv_title),
        )
    }

    override fun setData(item: StudentClassListenRecordItemBean, payloads: List<Any>) {
        var title = getResString(R.string.student_record_category_class_lecture_record)
        if (isStudent) {
            title = resString(
                R.string.student_record_student_belong_format,
                item.studentName.ifNullOrEmpty("--"),
                title
            )
        }
        // 1
        getView<TextView>(R.id.tv_title).text = title
        // 2
        StringBuilder().apply {
            // Only student rows get the classroom line, and it comes first.
            if (isStudent) {
                append(getResString(R.string.student_record_basic_info_classroom))
                append("：")
                append(item.className.ifNullOrEmpty("--"))
                append('\n')
            }
            append(getResString(R.string.common_class_course_record))
            append("：")
            // Order and section count are joined by a slash, so 3 and 8 give "3/8".
            append(item.timetableOrder.ifNullOrEmpty("-"))
            append("/")
            append(item.sections.ifNullOrEmpty("-"))
            append('\n')
            append(getResString(R.string.common_course_school_time))
            append("：")
            // Date, actual start and actual end share one line: the date, a space, then start-end.
            append(item.timetableDate.ifNullOrEmpty("--"))
            append(" ")
            append(item.realBeginTime.ifNullOrEmpty("--"))
            append("-")
            append(item.realEndTime.ifNullOrEmpty("--"))
            append('\n')
            append(getResString(R.string.common_record_creator))
            append("：")
            // Name and code are appended back to back with no separator, and this last line has no
            // trailing newline.
            append(item.userName.ifNullOrEmpty("--"))
            append(item.userCode.ifNullOrEmpty("--"))
        }.toString().also { content ->
            val textView = getView<TextView>(R.id.tv_content)
            // The separator passed here is the full-width colon used after every label above, so
            // both must stay the same character.
            textView.text = SpannableStringUtil.setTitleLineStyle(
                content, "：",
                textPaint = textView.paint,
            )
        }
    }
}

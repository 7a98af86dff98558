/*
 * Renders one student-record card for a 1V1 parent meeting. The title holds the student name. The
 * content holds the meeting date, a formatted conferee count and the manager name. The count is
 * formatted separately before being inserted, so its exact text can be found again in the styled
 * result and highlighted. Nothing here is clickable, so no movement method is set.
 */
package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1ParentMeetingItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

/**
 * 1V1学生 家长会
 */
class Student1V1ParentMeetingVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<Student1V1ParentMeetingItemBean>(
        parent, R.layout.item_student_record_two_tv
    ) {
    init {
        // The background uses a two-stop gradient from the light blue colour to transparent. It is
        // tied to the title view through markView.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(
                getResColor(R.color.app_color_e1e8ff), Color.TRANSPARENT,
            ),
            markView = getView(R.id.tv_title)
        )
    }

    override fun setData(item: Student1V1ParentMeetingItemBean, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title)
            .text = resString(
            R.string.student_record_student_1v1_parent_meet_name_format,
            item.studentName.ifNullOrEmpty("--")
        )
        // A null userNum is shown as 0. The resulting string is kept because it is also the search
        // key for the highlight below.
        val countStr = resString(
            R.string.student_record_student_1v1_parent_meet_conferee_format,
            item.userNum ?: 0
        )
        val contentView = getView<TextView>(R.id.tv_content)
        // The manager code is appended directly after the name with no separator. A null code adds
        // nothing, and a missing name becomes "--".
        val content = resString(
            R.string.student_record_student_1v1_parent_meet_content_format,
            item.meetingDate.ifNullOrEmpty("--"),
            countStr, item.manageName.ifNullOrEmpty("--") + (item.manageCode ?: "")
        )
        val ssb = SpannableStringUtil.setTitleLineStyle(
            content,
            "：",
            textPaint = contentView.paint
        )
        // lastIndexOf finds the last occurrence of the count text. If the same text also appears
        // earlier in the content, only the later copy is highlighted. If it is not found, the
        // content is left without the highlight.
        val start = ssb.lastIndexOf(countStr)
        if (start >= 0) {
            val end = start + countStr.length
            ssb.setSpan(
                StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(
                    getResColor(R.color.app_color_blue_66a2fc)
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        contentView.text = ssb
    }
}

/*
 * Fills a two-text row for a class parent meeting. Title and content both come from format
 * resources. The student variant adds the student and class names and runs the meeting date
 * through dateFormatTry, while the other variant shows the date as stored. The participant-count
 * text is then located inside the content, styled, and given a click span wired to
 * childClickListener, which is why the content view gets a LinkMovementMethod.
 */
package com.seldevex.app.ui.record.adapter.vh.record.tclass

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassParentMeetingItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

class StudentClassParentMeetingVH(
    private val isStudent: Boolean, parent: ViewGroup,
) : BaseStudentRecordViewHolder<StudentClassParentMeetingItemBean>(
    parent, R.layout.item_student_record_two_tv,
) {
    init {
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(getResColor(R.color.app_color_e1e8ff), Color.TRANSPARENT),
            markView = getView(R.id.tv_title),
        )
    }

    override fun setData(item: StudentClassParentMeetingItemBean, payloads: List<Any>) {
        // memberNum is converted with toInt and becomes 0 when null. The formatted string is
        // reused below, both as a format argument and as the text to locate.
        val totalNumStr = resString(
            R.string.student_record_student_1v1_parent_meet_conferee_format,
            item.memberNum?.toInt() ?: 0,
        )
        var title: String
        var content: String
        if (isStudent) {
            title = resString(
                R.string.student_record_student_belong_format,
                item.studentName.ifNullOrEmpty("--"),
                getResString(R.string.student_record_category_class_parent_meet)
            )
            content = resString(
                R.string.student_record_student_class_parent_meet_content_format,
                item.className.ifNullOrEmpty("--"),
                item.meetingDate.dateFormatTry(
                    "yyyy/MM/dd HH:mm",
                    "yyyy-MM-dd HH:mm",
                    "--",
                ),
                totalNumStr,
                item.manageName.ifNullOrEmpty("--"),
            )
        } else {
            title = getResString(R.string.student_record_category_class_parent_meet)
            content = resString(
                R.string.student_record_class_parent_meet_content_format,
                item.meetingDate.ifNullOrEmpty("--"),
                totalNumStr,
                item.manageName.ifNullOrEmpty("--"),
            )
        }

        // 1
        getView<TextView>(R.id.tv_title).text = title
        // 2
        val contentText = getView<TextView>(R.id.tv_content)
        contentText.text = SpannableStringUtil.setTitleLineStyle(
            content, "：",
            textPaint = contentText.paint,
        ).apply {
            // lastIndexOf gives the count's position in the final text, and both the style and the
            // click span cover start to start plus its length. For example, a count string of
            // length 8 found at 20 spans 20 to 28.
            content.lastIndexOf(totalNumStr).let { start ->
                addTextStyle(start, start + totalNumStr.length)
                addClickSpan(
                    textColor = getResColor(R.color.app_color_blue_66a2fc),
                    startIndex = start,
                    endIndex = start + totalNumStr.length,
                    listener = childClickListener,
                )
            }
        }
        // Without this movement method the click span receives no touch events.
        contentText.movementMethod = LinkMovementMethod.getInstance()
    }
}

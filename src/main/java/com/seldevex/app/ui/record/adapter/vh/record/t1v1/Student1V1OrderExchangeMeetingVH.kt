/*
 * Renders one student-record card for an order exchange meeting. The title shows the student name.
 * The content shows the meeting date, the manager and the attendee count, plus the approval count
 * when not everyone has approved. The init block sets the card background and link handling once
 * per holder. setData rebuilds the styled text on every bind. The content first goes through
 * SpannableStringUtil.setTitleLineStyle, and the arrow and click spans are then added on top,
 * ending at the text's last character. Taps on that tail reach childClickListener.
 */
package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1V1OrderExchangeMeetingItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrBlank
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan
import com.seldevex.app.other.widget.span.ViewClickableSpan
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable

class Student1V1OrderExchangeMeetingVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<Student1V1OrderExchangeMeetingItemBean>(
        parent,
        R.layout.item_student_record_two_tv
    ) {
    init {
        // The card background is a white rounded drawable with a single vertical gradient colour.
        // It is tied to the title view through markView.
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            verticalGradient = true,
            gradient = intArrayOf(
                getResColor(R.color.app_color_e1e8ff),
            ),
            markView = getView(R.id.tv_title)
        )
        // LinkMovementMethod lets the ViewClickableSpan added in setData receive taps; without it
        // the span would draw but never react.
        getView<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setData(item: Student1V1OrderExchangeMeetingItemBean, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title)
            .text = R.string.student_record_order_exchange_meet_name_format.resString(
            item.studentName.ifNullOrEmpty("--")
        )
        val contentView = getView<TextView>(R.id.tv_content)
        // A null approval count or a null member list both count as 0.
        val approveNum = item.approvalNum ?: 0
        val totalAttend = item.exchangeMeetingMember?.size ?: 0
        // The two formats are chosen by comparing counts. With 5 members and 3 approvals, the
        // first format shows both numbers. With 5 and 5, or with both 0 when the data is missing,
        // the "all" format shows only the total.
        val content = if (approveNum < totalAttend) {
            R.string.student_record_order_exchange_meet_content_format.resString(
                item.meetingDate.dateFormatTry("yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", "--"),
                item.manageName.ifNullOrBlank("--"),
                totalAttend, approveNum,
                resources = contentView.resources
            )
        } else {
            R.string.student_record_order_exchange_meet_content_all_format.resString(
                item.meetingDate.dateFormatTry("yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", "--"),
                item.manageName.ifNullOrBlank("--"),
                totalAttend,
                resources = contentView.resources
            )
        }
        // The colon passed here is the full-width "：", the same separator searched for further
        // down.
        val ssb = SpannableStringUtil.setTitleLineStyle(
            content,
            "：",
            textPaint = contentView.paint
        )
        val end = ssb.length
        // The right-arrow drawable covers the final character of the formatted text, so that
        // character shows as an icon instead of its glyph.
        ssb.setSpan(
            ReplaceDrawableSpan(
                getResDrawable(R.drawable.ic_go_right_16dp_5789ff)
            ),
            end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The position just after the last full-width colon marks where the clickable tail begins.
        // With no colon, lastIndexOf gives -1, index becomes 0, and the check below skips the
        // styling.
        val index = ssb.lastIndexOf("：") + 1
        if (index > 1) {
            ssb.addTextStyle(
                    index,
                    end
            )
            // The click span runs from after the last colon to the end, so it covers the arrow as
            // well.
            ssb.setSpan(
                ViewClickableSpan(
                    childClickListener,
                    false,
                    getResColor(R.color.app_color_blue_66a2fc)
                ),
                index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        contentView.text = ssb
        contentView.movementMethod = LinkMovementMethod.getInstance()
    }
}

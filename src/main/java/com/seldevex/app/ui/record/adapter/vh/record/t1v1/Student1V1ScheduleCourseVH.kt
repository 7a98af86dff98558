package com.seldevex.app.ui.record.adapter.vh.record.t1v1

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentSchedule1V1CourseItemBean
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.other.util.trimZero
import com.seldevex.app.other.widget.span.ViewClickableSpan
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable
import kotlin.math.ceil

/**
 * Renders one student-record card for a scheduled 1V1 course request. setContent builds four
 * titled lines in a StringBuilder: create time, initiator, attached orders and current state. It
 * then walks the full-width colons in that text to style each title. The order of the lines
 * matters: the colon counter in setContent maps the third title to adjustOrders and the fourth to
 * initStateDes. adjustOrders indents the extra order lines so they line up under the first order.
 * initStateDes colours the state text and makes the trailing audit text clickable through
 * childClickListener.
 */
class Student1V1ScheduleCourseVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<StudentSchedule1V1CourseItemBean>(
        parent,
        R.layout.item_student_record_two_tv
    ) {

    init {
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            verticalGradient = true,
            gradient = intArrayOf(
                getResColor(R.color.app_color_e1e8ff)
            ),
            markView = getView(R.id.tv_title)
        )
    }

    override fun setData(item: StudentSchedule1V1CourseItemBean, payloads: List<Any>) {
        // The title joins the student name (or "--") with the course title string and
        // payWayContent through StudentRecordUtil.concatTextWithTip.
        getView<TextView>(R.id.tv_title)
            .text = StudentRecordUtil.concatTextWithTip(
            item.studentName.ifNullOrEmpty("--"),
            getResString(R.string.student_schedule_1v1_course_title), item.payWayContent
        )
        setContent(getView(R.id.tv_content), item)
    }

    private fun setContent(
        textView: TextView,
        data: StudentSchedule1V1CourseItemBean
    ) {
        val sb = StringBuilder(128)
        // Every title ends with the full-width colon "：", whether appended as a string or as a
        // char. ASCII colons in times such as 10:30 are not matched by the search below.
        sb.append(getResString(R.string.student_schedule_1v1_course_create_time))
            .append("：").append(data.createdDate.ifNullOrEmpty("--"))
            .append('\n')
        sb.append(getResString(R.string.student_schedule_1v1_course_initiator))
            .append('：').append(data.createdUserName.ifNullOrEmpty("--"))
        // The initiator code, when present, is appended straight after the name with no separator.
        val code = data.createdUserCode
        if (!code.isNullOrEmpty()) {
            sb.append(code)
        }
        sb.append('\n')
        sb.append(getResString(R.string.student_schedule_course_attach_orders))
            .append('：')
        val oldOrders = data.paymentList ?: emptyList()
        if (oldOrders.isEmpty()) {
            sb.append("--").append('\n')
        } else {
            oldOrders.forEach {
                sb.append(it.payCode.ifNullOrEmpty("--"))
                    .append('\u3000')
                    .append('(')
                    .append(it.classTimesTotal?.trimZero.ifNullOrEmpty("-"))
                    .append("h)\n")
            }
        }
        sb.append(getResString(R.string.student_schedule_current_state))
            .append('：')
        val completeContent = data.applyCompleteContent.ifNullOrEmpty("--")
        // The state line is the last line and has no trailing newline, so the audit suffix runs to
        // the end of the text.
        sb.append(completeContent)
            .append(getResString(R.string.student_schedule_1v1_course_complete_audit))
        val content = sb.toString()
        // LinkMovementMethod is needed for the ViewClickableSpan from initStateDes to respond to
        // taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val ssb = SpannableString(content)
        var index = 0
        // forIndex counts the titles found so far: 0 create time, 1 initiator, 2 orders, 3 state.
        // This mapping holds only while no value before the state title contains a full-width
        // colon.
        var forIndex = 0
        while (true) {
            // index ends up just after the next colon. When none remains, indexOf gives -1, index
            // becomes 0, and the loop ends.
            index = content.indexOf("：", index, false) + 1
            if (index < 1) {
                break
            }
            // start of the line holding the current title
            val lineStart = content.lastIndexOf('\n', index, false).let {
                if (it < 0) 0 else it
            }
            when (forIndex) {
                2 -> {
                    if (oldOrders.size > 1) {
                        adjustOrders(
                            ssb,
                            ceil(
                                textView.paint.measureText(
                                    content,
                                    lineStart + 1,
                                    index
                                )
                            ).toInt(), index, content, oldOrders.size
                        )
                    }
                }
                3 -> {
                    initStateDes(ssb, completeContent, index, data.isComplete, content)
                    // Setting index to the text length makes the bold span below cover the whole
                    // state line. It also makes the next colon search fail, which ends the loop.
                    index = content.length
                }
            }
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                lineStart, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            forIndex += 1
        }
        textView.text = ssb
    }

    /**
     * Highlights the state description and makes the text after it clickable. des is searched from
     * the end of the full text and falls back to the position after the title colon if absent.
     * When complete, for example "Done", des turns green and the click span covers only the audit
     * suffix after it. When not complete, the click span starts at des and covers both des and the
     * suffix.
     */
    private fun initStateDes(
        spannableString: SpannableString, des: String, index: Int, isComplete: Boolean,
        text: String
    ) {
        val desIndex = text.lastIndexOf(des)
        val start = if (desIndex < 0) index else desIndex
        val secondEnd = if (isComplete) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    getResColor(R.color.app_color_4ec652)
                ),
                start,
                start + des.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start + des.length
        } else start
        spannableString.setSpan(
            ViewClickableSpan(
                childClickListener,
                false,
                getResColor(R.color.app_color_blue_66a2fc)
            ), secondEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun adjustOrders(
        spannableString: SpannableString, titleWidth: Int, index: Int, text: String,
        orderSize: Int
    ) {
        // The orders title must follow an earlier line. If no newline precedes index, the layout
        // is not the expected one: debug builds throw, and release builds skip the indent.
        if (text.lastIndexOf('\n', index, false) < 0) {
            throwIllegalStateExceptionInDebug("error format")
            return
        }
        var start = index
        var forIndex = 0
        while (forIndex < orderSize) {
            val end = text.indexOf('\n', start, false) + 1
            if (end < 1) {
                break
            }
            // The first order shares its line with the title, so it already starts after the title
            // and gets no margin.
            if (forIndex != 0) {
                val span = LeadingMarginSpan.Standard(titleWidth)
                spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = end
            forIndex += 1
        }
    }
}

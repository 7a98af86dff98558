/*
 * Fills a two-text row for a class situation registration: a title with the student name, and
 * content listing creation time, initiator, attached orders one per line, and the current state
 * followed by an audit prompt. A scan over the full-width colons then bolds each label, counting
 * labels in order. The third label indents the extra order lines. The fourth colors the state when
 * complete and makes the rest of the last line a click target for childClickListener.
 */
package com.seldevex.app.ui.record.adapter.vh.record.tclass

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
import com.seldevex.app.model.data.record.StudentClassSituationRegisterItemBean
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.other.widget.span.ViewClickableSpan
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.widget.StudentRecordItemDrawable
import kotlin.math.ceil

class StudentClassSituationRegisterVH(
    parent: ViewGroup,
) : BaseStudentRecordViewHolder<StudentClassSituationRegisterItemBean>(
    parent, R.layout.item_student_record_two_tv,
) {

    init {
        itemView.background = StudentRecordItemDrawable(
            corner = getResDimenF(R.dimen.dp_6),
            bgColor = Color.WHITE,
            gradient = intArrayOf(getResColor(R.color.app_color_d4ebff), getResColor(R.color.app_color_eefee5)),
            verticalGradient = true,
            markView = getView(R.id.tv_title),
        )
    }

    override fun setData(item: StudentClassSituationRegisterItemBean, payloads: List<Any>) {
        // 1
        getView<TextView>(R.id.tv_title).text = resString(
            R.string.student_record_student_class_registration_title_format,
            item.studentName.ifNullOrEmpty("--"),
        )

        // 2
        setContent(getView<TextView>(R.id.tv_content), item)
    }

    private fun setContent(textview: TextView, data: StudentClassSituationRegisterItemBean) {
        // A null order list is treated as empty, which prints a single "--" line.
        val list = data.payCodeList ?: emptyList()
        val stateDes = getResString(
            if (data.isComplete) R.string.common_confirm_state_done
            else R.string.common_confirm_state_pending
        )
        StringBuilder(128).apply {
            append(getResString(R.string.student_schedule_1v1_course_create_time))
            append("：")
            append(data.createdDate.ifNullOrEmpty("--"))
            append('\n')
            append(getResString(R.string.student_schedule_1v1_course_initiator))
            append("：")
            append(data.userName.ifNullOrEmpty("--"))
            if (!data.userCode.isNullOrEmpty()) {
                append(data.userCode)
            }
            append('\n')

            append(getResString(R.string.student_schedule_course_attach_orders))
            append("：")
            // Every order, and the "--" placeholder, ends with a newline; adjustOrders relies on
            // this to find where each order line ends.
            if (list.isEmpty()) {
                append("--")
                append('\n')
            } else {
                list.forEach {
                    append(it.ifNullOrEmpty("--"))
                    append("\n")
                }
            }

            append(getResString(R.string.student_schedule_current_state))
            append("：")
            append(stateDes)
            append(getResString(R.string.student_schedule_1v1_course_complete_audit))
        }.toString().also { content ->
            textview.movementMethod = LinkMovementMethod.getInstance()
            // start moves just past each colon. When indexOf finds no colon it returns -1, so
            // start becomes 0 and the loop breaks. index counts labels in order, so 2 is the
            // orders label and 3 the state label; this holds only while no earlier value contains
            // a full-width colon.
            var start = 0
            var index = 0
            val builder = SpannableString(content)
            while (true) {
                start = content.indexOf("：", start) + 1
                if (start < 1) break
                // Searching back from just past the colon finds the newline that ends the previous
                // line, or 0 on the first line, so each bold span starts at that newline.
                val lineStart = content.lastIndexOf('\n', start).let {
                    if (it < 0) 0 else it
                }
                when (index) {
                    2 -> {
                        // A single order needs no indent. The width is the measured
                        // label-plus-colon width rounded up, so 117.3 px becomes 118.
                        if (list.size > 1) {
                            // format multi orders
                            adjustOrders(builder, ceil(textview.paint.measureText(content, lineStart + 1, start)).toInt(), start, content, list.size)
                        }
                    }
                    // Setting start to the content length makes the bold span run to the end of
                    // the text, and the next indexOf from there returns -1, which ends the loop.
                    3 -> {
                        // current state
                        initStateDes(builder, stateDes, start, data.isComplete, content)
                        // the state line is the last one, stop after it
                        start = content.length
                    }
                    else -> {
                    }
                }
                builder.setSpan(StyleSpan(Typeface.BOLD), lineStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index++
            }
            // set value
            textview.text = builder
        }
    }

    /** Colors the state text when complete and makes the rest of the line clickable. */
    private fun initStateDes(
        builder: SpannableString, stateDes: String, start: Int, isComplete: Boolean, content: String,
    ) {
        var start = start
        // Falls back to the colon position when the state text is not found.
        start = content.lastIndexOf(stateDes).let {
            if (it <0 ) start else it
        }
        if (isComplete) {
            // green
            builder.setSpan(
                ForegroundColorSpan(getResColor(R.color.app_color_4ec652)), start, start + stateDes.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When the state is complete, the click span starts after the green state text, so
            // only the audit prompt is clickable. When it is pending, the state text is clickable
            // too.
            start += stateDes.length
        }
        val end = content.length
        builder.setSpan(
            ViewClickableSpan(
                childClickListener, false,
                getResColor(R.color.app_color_blue_66a2fc),
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /** Indents every order line after the first one by the width of the title. */
    private fun adjustOrders(
        builder: SpannableString, width: Int, index: Int, content: String, size: Int,
    ) {
        var start = index
        // assert
        var end = content.lastIndexOf('\n', start)
        // With no newline before the orders label, throwIllegalStateExceptionInDebug is called and
        // no indent is applied.
        if (end < 0) {
            throwIllegalStateExceptionInDebug("error format")
            return
        }
        // adjust
        for (i in 0 until size) {
            end = content.indexOf('\n', start) + 1
            if (end < 1) {
                break
            }
            // The first order sits on the label line and gets no margin. Each later order line,
            // from its start through its newline, is indented by width so that it lines up under
            // the first. With three orders, lines two and three are indented.
            if (i != 0) {
                builder.setSpan(
                    LeadingMarginSpan.Standard(width), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            start = end
        }
    }
}

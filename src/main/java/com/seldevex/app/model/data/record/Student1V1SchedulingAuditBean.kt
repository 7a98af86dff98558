/*
 * Holds one auditor's entry in a 1v1 scheduling audit trail and adapts it to the audit-record
 * contract. The numeric status picks the audit state, and that state decides the action label. The
 * nested name and content pairs are rendered into one styled, multi-line message.
 */
package com.seldevex.app.model.data.record

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import com.seldevex.app.R
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResString

/**
 * 1v1 排班记录 审核状态Item
 */
data class Student1V1SchedulingAuditBean(
    val userId: String?,
    val username: String?,
    val userType: String?,
    val userTypeContent: String?,
    val applyDate: String?,
    val auditStatus: Int?,// 审核状态（0待审核、1已审核）
    val auditStatusContent: String?,
    val list: List<AuditItem>?,
    val proof: String? = null// 凭证
) : IStudentRecordAuditBean {

    override val auditTime: CharSequence? get() = applyDate

    override val auditName: CharSequence? get() = username

    override val auditorIdentity: CharSequence? get() = userTypeContent

    /**
     * An unknown or missing status maps to null, which auditorAction treats as the initiator's
     * entry.
     */
    override val auditState: AuditRecordState? get() = when (auditStatus) {
        1 -> AuditRecordState.PROCESSED
        0 -> AuditRecordState.PENDING
        else -> null
    }

    override val auditorAction: CharSequence? get() {
        if (auditState == null) {
            return getResString(R.string.common_action_initiate_audit)
        }
        return super.auditorAction
    }

    /**
     * Each item yields a label line and a bold, indented content line, so items (Reason, ok) and
     * (Note：, null) give four lines: Reason:, ok, Note：, and a dash.
     */
    override val auditMessage: CharSequence? get() {
        if (list.isNullOrEmpty()) {
            return null
        }
        val sb = SpannableStringBuilder()
        val indent = getResDimen(R.dimen.dp_5)
        list.forEach { listItem ->
            val name = listItem.auditName
            if (name.isNullOrEmpty()) {
                sb.append("-:\n")
            } else {
                // A label that already ends in an ASCII or full-width colon does not get a second
                // one.
                val lastChar = name.last()
                if (lastChar == ':' || lastChar == '：') {
                    sb.append(name).append('\n')
                } else {
                    sb.append(name).append(":\n")
                }
            }
            val content = listItem.auditContent
            // Spans start here so only the content, not the label, becomes bold and indented.
            val start = sb.length
            if (content.isNullOrEmpty()) {
                sb.append("-")
            } else {
                sb.append(content)
            }
            val end = sb.length
            sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(
                LeadingMarginSpan.Standard(indent, indent),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append('\n')
        }
        val length = sb.length
        // The list is non-empty here, so at least one newline was appended, and dropping the last
        // one avoids a trailing blank line.
        sb.delete(length - 1, length)
        return sb
    }

    data class AuditItem(
        val auditName: String?,
        val auditContent: String?
    )
}

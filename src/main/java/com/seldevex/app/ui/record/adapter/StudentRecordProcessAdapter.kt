/*
 * Shows an audit trail for a student record as a vertical list of steps. For each step, getTitle
 * builds a styled title: the auditor's identity in bold, the action, and, when a state is present,
 * a colored bold state label followed by a state icon. convert fills the subtitle and message
 * depending on whether the step is still pending. It also hides the divider under the final row.
 */
package com.seldevex.app.ui.record.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordAuditBean
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan

/**
 * The layout passed in is used for every row, so all steps share one view type.
 */
class StudentRecordProcessAdapter :
    BaseQuickAdapter<IStudentRecordAuditBean, BaseViewHolder>(R.layout.item_student_record_process) {

    /**
     * The title is built in this order: identity, an ideographic space (U+3000), the action, a
     * space, then the optional state part. The spans are attached as each piece is appended.
     */
    private fun getTitle(audit: IStudentRecordAuditBean): CharSequence {
        val builder = SpannableStringBuilder()
            .append(
                ifNullOrEmpty(audit.auditorIdentity, "--"),
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ).append('\u3000')
            .append(audit.auditorAction)
            .append(' ')
        // With a null state, the title ends after the action and its trailing space, with no state
        // text or icon.
        audit.auditState?.let {
            // This `when` is used as an expression over the enum, so it must cover all three
            // states. A new enum constant would have to get a branch here.
            val (drawableId, colorId) = when (it) {
                AuditRecordState.PROCESSED -> R.drawable.ic_academic_matrials_detail_state_pass to R.color.app_color_66c553
                AuditRecordState.DENIED -> R.drawable.ic_academic_matrials_detail_state_denied to R.color.app_color_dd6235
                AuditRecordState.PENDING -> R.drawable.ic_academic_matrials_detail_state_progress to R.color.app_color_f0a31b
            }
            val color = getResColor(colorId)
            // startIndex is captured before the state description is appended. That way the bold
            // span on the next lines covers exactly that text, on top of its color span.
            val startIndex = builder.length
            builder.append(
                audit.auditStateDes,
                ForegroundColorSpan(color),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // "#" is a placeholder rendered as the state icon
            builder.append(
                "#", ReplaceDrawableSpan(getResDrawable(drawableId), getResDimen(R.dimen.dp_3)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The builder is returned as is, with all its spans, as the CharSequence for the title
        // view.
        return builder
    }

    /**
     * Holders are constructed directly as BaseViewHolder from the inflated row view.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseViewHolder(view)
    }

    /**
     * A pending step shows only the auditor name as subtitle and hides the message. Other steps
     * may also show the time and the message.
     */
    override fun convert(holder: BaseViewHolder, item: IStudentRecordAuditBean) {
        // This default is what pending steps keep. The non-pending branch may replace it.
        var subtitle: CharSequence = ifNullOrEmpty(item.auditName, "--")
        val content = if (item.auditState == AuditRecordState.PENDING) {
            null
        } else {
            val message = item.auditMessage
            val auditTime = item.auditTime
            // With a time present, the subtitle becomes the time, U+3000, then the name, for
            // example "09:00", U+3000, "--" when auditName is empty.
            subtitle = if (auditTime.isNullOrEmpty()) {
                ifNullOrEmpty(item.auditName, "--")
            } else {
                SpannableStringBuilder(auditTime)
                    .append('\u3000')
                    .append(subtitle)
            }
            message
        }
        holder.getView<TextView>(R.id.tv_subtitle).text = subtitle
        holder.getView<TextView>(R.id.tv_title).text = getTitle(item)
        holder.getView<TextView>(R.id.tv_content).apply {
            // A null content (pending) and an empty message both hide the message view.
            if (content.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = content
                visibility = View.VISIBLE
            }
        }
        // The divider is hidden only on the row bound at the last position, measured against
        // itemCount.
        holder.getView<View>(R.id.view_divider).visibility =
            if (holder.bindingAdapterPosition == itemCount - 1) View.GONE else View.VISIBLE
    }
}

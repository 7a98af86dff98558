/*
 * Binds each audit record item to one list row, choosing by audit status between a pending row, a
 * completed row with styled text, or a fallback row. For completed rows, convert fills the name
 * line through getRecodeTitle and the reason block through getReasonContent, both of which build
 * spannable text. The reason indent is stored in mReasonTitleLeading, which convert measures once
 * from the reason TextView's paint and reuses for all later rows. That value must be set before
 * getReasonContent runs.
 */
package com.seldevex.app.ui.customer.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.ImpeachAuditRecodeBean.ItemBean
import com.seldevex.app.model.data.ImpeachAuditRecodeBean.RecordDoubt
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resString

/** 审核原因前缀 */
private const val REASON_TITLE_PREFIX = "· "
/** 审核原因后缀 */
private const val REASON_TITLE_SUFFIX = ':'

/**
 * @describe 稽查审核记录适配器
 */
class ImpeachAuditRecodeAdapter :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_impeach_audit_recode) {

    /** 当前用户 */
    var currentUser: TeacherInformationBean? = null
    /** 审核原因标题的缩进值 */
    private var mReasonTitleLeading = -1

    /**
     * 获取记录标题
     *
     * 姓名 + 审核状态的样式化文本
     */
    private fun getRecodeTitle(item: ItemBean): CharSequence {
        // The "me" label applies only when the item has a non-empty userId that equals the current
        // user's. Otherwise the user name and the audit user type are joined with no separator,
        // and each becomes "-" when null or empty.
        var name = if (!item.userId.isNullOrEmpty() && currentUser?.userId == item.userId) {
            getResString(R.string.common_named_me)
        } else {
            "${item.userName.takeUnless { it.isNullOrEmpty() } ?: "-"}" +
                    "${item.auditUserTypeContent.takeUnless { it.isNullOrEmpty() } ?: "-"}"
        }
        var status = "${item.auditStatusContext ?: ""}"
        // The single space means the status starts at offset name.length + 1. The highlight offset
        // below depends on this.
        val text = SpannableString("$name $status")
        name.length.run {
            // 加粗加大
            text.setSpan(StyleSpan(Typeface.BOLD), 0, this, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(RelativeSizeSpan(1.2f), 0, this, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 姓名的前景色
            val color = getResColor(R.color.app_color_ff101010)
            text.setSpan(ForegroundColorSpan(color), 0, this, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The status part is styled only when it is non-empty, auditProcess is not "0", and the
        // status contains the resource prefix.
        if (status.isNotEmpty() && item.auditProcess != "0") {
            val prefix = getResString(R.string.customer_relationship_audit_state_prefix)
            status.indexOf(prefix).takeIf { it >= 0 }?.let {
                // text.length - status.length is the status offset in text, so the span covers
                // what follows the prefix up to the end. For example, name length 2, status length
                // 6 and prefix at 0 with length 3 give text length 9, start 0 + (9 - 6 + 3) = 6
                // and end 9.
                val start = it + (text.length - status.length + prefix.length)
                val end = text.length

                // 加大加粗
                text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 审核状态为 "1" 时为绿色，其他状态为红色
                val color = if (item.auditStatus == "1") {
                    getResColor(R.color.app_color_4ec652)
                } else {
                    getResColor(R.color.app_color_e76230)
                }
                text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    private fun getReasonContent(doubts: List<RecordDoubt>?): CharSequence {
        // A null or empty list yields an empty string, which lets convert hide the reason view.
        if (doubts.isNullOrEmpty()) return ""
        var start = 0
        var text = SpannableStringBuilder()
        doubts.forEach {
            text.append(REASON_TITLE_PREFIX)
            it.doubtTypeContent.takeUnless { it.isNullOrEmpty() }?.let {
                // A title that already ends with the suffix gets no second one. A missing title
                // becomes "-" plus the suffix.
                if (it[it.lastIndex] == REASON_TITLE_SUFFIX) {
                    text.append(it).append("\n")
                } else {
                    text.append(it).append("$REASON_TITLE_SUFFIX\n")
                }
            } ?: run {
                text.append("-$REASON_TITLE_SUFFIX\n")
            }
            // The title line, including the prefix and its newline, is bolded and enlarged. For
            // example, title "A" gives "· A:\n" with a span from 0 to 5, and the body then starts
            // at 5.
            text.length.also {
                // 标题 加粗 加大
                text.setSpan(StyleSpan(Typeface.BOLD), start, it, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(RelativeSizeSpan(1.1f), start, it, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = it
            }
            it.doubtView.takeUnless { it.isNullOrEmpty() }?.let {
                text.append(it)
            } ?: run {
                text.append("-")
            }
            // Only the first line of each body paragraph is indented by the prefix width; wrapped
            // lines get a zero margin.
            text.setSpan(LeadingMarginSpan.Standard(mReasonTitleLeading, 0), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append("\n")
            start = text.length
        }
        // 去除最后的换行符
        text.length.also {
            // A non-empty list always appends at least one trailing newline, so deleting the last
            // character removes exactly that newline.
            text.delete(it - 1, it)
        }
        return text
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        fun setTitle(title: String) {
            holder.setText(R.id.tv_title, title)
        }
        // Every branch sets the visibility of the name, reason and divider views, so a recycled
        // row keeps no state from an earlier item.
        when (item.auditStatus) {
            "0" -> {
                setTitle(R.string.customer_relationship_audit_recode_wait_format.resString(item.auditUserTypeContent ?: "-"))
                holder.setGone(R.id.tv_name, true)
                holder.setGone(R.id.tv_reason, true)
                holder.setGone(R.id.view_divider, true)
            }
            "1", "2" -> {
                setTitle(item.auditDate?.dateFormat("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "-") ?: "-")
                holder.setGone(R.id.view_divider, false)
                holder.getView<TextView>(R.id.tv_name).apply {
                    text = getRecodeTitle(item)
                    visibility = View.VISIBLE
                }

                holder.getView<TextView>(R.id.tv_reason).let { tv ->
                    // 原因内容按前缀宽度缩进
                    if (mReasonTitleLeading < 0) mReasonTitleLeading = tv.paint.measureText(REASON_TITLE_PREFIX).toInt()
                    val content = getReasonContent(item.recordDoubtList)
                    tv.text = content
                    // The reason view is shown only when at least one doubt produced text.
                    tv.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            // 未知状态
            else -> {
                setTitle("-")
                holder.setGone(R.id.tv_name, true)
                holder.setGone(R.id.tv_reason, true)
                holder.setGone(R.id.view_divider, true)
            }
        }
    }
}

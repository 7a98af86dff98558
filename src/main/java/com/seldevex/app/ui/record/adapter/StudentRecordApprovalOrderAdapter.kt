/*
 * Binds approval order rows with an order title and a customer manager line. When the adapter is
 * built with enableAddManager and an order has no manager, the line ends in a clickable
 * distribution link and an arrow icon, and taps on the link go to viewClickListener. Otherwise the
 * line is plain text that names the manager, with "--" as a fallback, or says that none is
 * assigned.
 */
package com.seldevex.app.ui.record.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan
import com.seldevex.app.other.widget.span.ViewClickableSpan

class StudentRecordApprovalOrderAdapter(private val enableAddManager: Boolean): BaseClickableAdapter<Student1v1CourseScheduleOrderBean>(
    R.layout.item_student_record_approval_order) {

    override fun convert(holder: BaseViewHolder, item: Student1v1CourseScheduleOrderBean) {
        holder.setText(R.id.tv_title,"${getResString(R.string.common_order)}${item.payCode}")

        val customerString = getResString(R.string.student_record_customer)
        val customerTextView = holder.getView<TextView>(R.id.tv_name)
        // manageId?.isEmpty() != false is true for a null id, where the call yields null, and for
        // an empty one, so both count as unassigned.
        if (enableAddManager && (item.manageId?.isEmpty() != false)) {
            // LinkMovementMethod is what lets the ViewClickableSpan below receive taps.
            customerTextView.movementMethod = LinkMovementMethod.getInstance()
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(customerString)
            spannableStringBuilder.append('：')
            val distributionString = getResString(R.string.common_to_distribution)
            spannableStringBuilder.append(distributionString,
                ViewClickableSpan(viewClickListener, false, getResColor(R.color.app_color_5789ff)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The "|" placeholder is drawn as the arrow drawable by ReplaceDrawableSpan, which is
            // also given the dp_5 dimension.
            spannableStringBuilder.append("|",
                ReplaceDrawableSpan(getResDrawable(R.drawable.ic_go_right_16dp_5789ff), getResDimen(R.dimen.dp_5)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            customerTextView.text = spannableStringBuilder
        } else {
            // A recycled holder may still carry the link movement method from an earlier bind, so
            // it is cleared before plain text is set.
            if (null != customerTextView.movementMethod) {
                customerTextView.movementMethod = null
            }
            customerTextView.text = customerString + '：' + if (item.manageId?.isEmpty() != false) {
                getResString(R.string.common_not_distribution)
            } else {
                ifNullOrEmpty(item.manageName, "--")
            }
        }
    }
}

/*
 * Shows a checkable list of attached orders, one row per StudentAttachNewOrderBean. Rows are keyed
 * by payId for the checked-state bookkeeping in BaseStudentRecordCheckedAdapter. Click and check
 * listeners are wired once, when a holder is created. convert then refreshes the check state and
 * both texts on every bind.
 */
package com.seldevex.app.ui.record.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString

/**
 * The row layout is fixed, so every item uses the one holder layout passed to the base class.
 */
class StudentRecordNewOrderAdapter :
    BaseStudentRecordCheckedAdapter<StudentAttachNewOrderBean>(R.layout.item_student_new_order_record) {

    /**
     * A null payId becomes an empty string, so the key handed to the base class is never null.
     */
    override val StudentAttachNewOrderBean.primaryKey: String
        get() = payId ?: ""

    /**
     * Listeners are attached once per created holder, not on every bind. getViewOrNull skips
     * either one if the layout lacks that view.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            getViewOrNull<TextView>(R.id.tv_detail)?.setOnClickListener(viewClickListener)
            getViewOrNull<CheckBox>(R.id.cb_check)?.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun convert(holder: BaseViewHolder, item: StudentAttachNewOrderBean) {
        // The check state is reassigned on each bind because holders are recycled between items.
        holder.getView<CheckBox>(R.id.cb_check).isChecked = isChecked(item)
        // A null or empty payCode is shown as "--" inside the order-code format string.
        holder.getView<TextView>(R.id.tv_title).text =
            resString(
                R.string.student_record_order_code_format,
                ifNullOrEmpty(item.payCode, "--")
            )
        // The fallback "-" applies to createContent. The same text is used both inside the
        // formatted string and as the second argument of setStartBold.
        val des = ifNullOrEmpty(item.createContent, "-")
        holder.getView<TextView>(R.id.tv_content).text = SpannableStringUtil.setStartBold(
            resString(R.string.student_record_student_class_registration_attach_order_format, des),
            des.toString()
        )
    }
}

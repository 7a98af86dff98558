/*
 * Binds a title and its content side by side. Only the content can handle link taps, and only when
 * the item allows it.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

/**
 * <pre>
 * desc   : 成长记录 详情-标题-内容（横向排列）
 * </pre>
 */
class HorTwoTextStudentRecordDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<SingleTitleContentStudentRecordDetailItem>(
        parent,
        R.layout.item_student_record_detail_hor_two_text
    ) {

    override fun setData(item: SingleTitleContentStudentRecordDetailItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title).text = item.title
        getView<TextView>(R.id.tv_content).run {
            // Cleared when not clickable so a reused holder does not keep the previous item's link
            // handling.
            if (item.contentClickable) {
                movementMethod = LinkMovementMethod.getInstance()
            } else if (movementMethod != null) {
                movementMethod = null
            }
            text = item.content
        }
    }
}

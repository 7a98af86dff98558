/*
 * Binds one text line and turns link handling on or off for each item.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

/**
 * <pre>
 * desc   : 成长记录列表 - 单一文本
 * </pre>
 */
class SingleTextStudentRecordDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<SingleTextStudentRecordDetailItem>(
        parent,
        R.layout.item_student_record_detail_one_text
    ) {

    /**
     * The movement method is set or cleared on every bind, because holders are reused between
     * clickable and plain items.
     */
    override fun setData(item: SingleTextStudentRecordDetailItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_content).run {
            text = item.text
            if (item.clickable) {
                // 设置移动事件
                movementMethod = LinkMovementMethod.getInstance()
            } else if (movementMethod != null) {
                // 清除移动事件
                movementMethod = null
            }
        }
    }
}

/*
 * Fills three TextViews from one item. A single clickable flag controls whether all three handle
 * link taps.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.ThreeTextStudentRecordDetailItem
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

/**
 * <pre>
 * desc   : 成长档案详情 - 三栏文本
 * </pre>
 */
class HorThreeTextStudentRecordDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<ThreeTextStudentRecordDetailItem>(
        parent,
        R.layout.item_student_record_detail_hor_three_text
    ) {

    override fun setData(item: ThreeTextStudentRecordDetailItem, payloads: List<Any>) {
        // Applies to all three columns together.
        val clickable = item.clickable

        getView<TextView>(R.id.tv_left).run {
            text = item.first
            // LinkMovementMethod makes clickable spans respond to taps. It is cleared only when
            // set, so a holder reused from a clickable item drops its link handling.
            if (clickable) {
                movementMethod = LinkMovementMethod.getInstance()
            } else if (movementMethod != null) {
                movementMethod = null
            }
        }

        getView<TextView>(R.id.tv_center).run {
            text = item.second
            if (clickable) {
                movementMethod = LinkMovementMethod.getInstance()
            } else if (movementMethod != null) {
                movementMethod = null
            }
        }

        getView<TextView>(R.id.tv_right).run {
            text = item.third
            if (clickable) {
                movementMethod = LinkMovementMethod.getInstance()
            } else if (movementMethod != null) {
                movementMethod = null
            }
        }
    }
}

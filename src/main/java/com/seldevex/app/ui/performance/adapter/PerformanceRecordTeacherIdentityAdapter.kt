/*
 * Lists AchievementBean titles and highlights the row whose position equals choosePosition. That
 * row gets one background color and every other row gets another. Assigning choosePosition does
 * not redraw anything by itself, because the colors are applied only in onBindItem. The rows
 * change only after the adapter is notified and they are bound again.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemPerformanceRecordTeacherIdentityBinding
import com.seldevex.app.model.data.AchievementBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

/**
 * 成就记录老师身份列表，高亮显示选中项
 */
class PerformanceRecordTeacherIdentityAdapter(context: Context) :
    BaseBindingAdapter<AchievementBean, ItemPerformanceRecordTeacherIdentityBinding>(context) {

    //当前选中的position
    var choosePosition = 0

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_performance_record_teacher_identity
    }

    override fun onBindItem(
        binding: ItemPerformanceRecordTeacherIdentityBinding?,
        itemData: AchievementBean,
        position: Int,
        holder: BaseBindingViewHolder<out ItemPerformanceRecordTeacherIdentityBinding>
    ) {
        binding?.ctvConfirmTeacherIdentity?.text = itemData.achievement
        // Both branches set a color because a recycled row would otherwise keep the highlight from
        // the position it showed before.
        if (position == choosePosition) {
            binding?.ctvConfirmTeacherIdentity?.setBackgroundColor(
                context.resources.getColor(
                    R.color.app_color_FFCB78
                )
            )
        } else {
            binding?.ctvConfirmTeacherIdentity?.setBackgroundColor(
                context.resources.getColor(
                    R.color.app_color_E2E1DF
                )
            )
        }
        holder.itemView.setOnClickListener {
            // Only the position is reported. Changing the highlight is left to whoever handles the
            // click.
            listener?.onListItemClick(holder.itemView, position)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onListItemLongClick(holder.itemView, position)
            // Consuming the long press stops a click from following it.
            return@setOnLongClickListener true
        }
    }
}

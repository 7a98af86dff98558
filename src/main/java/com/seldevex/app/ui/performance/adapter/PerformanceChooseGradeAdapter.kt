/*
 * Shows grades by their achievement text, coloring the row at choosePosition blue and every other
 * row grey, and passes taps and long presses to the listener from the base adapter.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemGradeListBinding
import com.seldevex.app.model.data.AchievementBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

/**
 * 选择年级列表适配器
 */

class PerformanceChooseGradeAdapter(context: Context) :
    BaseBindingAdapter<AchievementBean, ItemGradeListBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_grade_list
    }

    /**
     * 年级列表选中item
     */
    var choosePosition: Int = 0

    override fun onBindItem(
        binding: ItemGradeListBinding?, itemData: AchievementBean, position: Int,
        holder: BaseBindingViewHolder<out ItemGradeListBinding>
    ) {
        binding?.run {
            binding.ctvItem?.text = itemData.achievement
            if (choosePosition == position) { //选择项目
                binding.ctvItem.setTextColor(context.resources!!.getColor(R.color.app_blue_text_color))
            } else {
                binding.ctvItem.setTextColor(context.resources!!.getColor(R.color.app_black_text_color_666666))
            }
        }
        // Handlers are set again on every bind and capture the position from that bind, so a click
        // reports the row index as of the last bind.
        holder.itemView.setOnClickListener {
            listener?.onListItemClick(holder.itemView, position)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onListItemLongClick(holder.itemView, position)
            // Returning true marks the long press as handled even when listener is null.
            true
        }
    }

}

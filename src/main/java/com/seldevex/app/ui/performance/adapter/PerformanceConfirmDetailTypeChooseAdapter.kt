/*
 * Shows achievement types as text rows and colors the row at choosePosition a stronger blue and
 * the rest a lighter blue. It also hides the divider under the last row and forwards taps to the
 * listener held by the base adapter.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import android.view.View
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemPerformanceConfirmTypeBinding
import com.seldevex.app.model.data.AchievementBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

/**
 * 业绩详情列表适配器
 */

class PerformanceConfirmDetailTypeChooseAdapter(context: Context, val type: String) :
    BaseBindingAdapter<AchievementBean, ItemPerformanceConfirmTypeBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_performance_confirm_type
    }

    /**
     * 列表选中item
     */
    var choosePosition: Int = 0

    override fun onBindItem(
        binding: ItemPerformanceConfirmTypeBinding?, itemData: AchievementBean, position: Int,
        holder: BaseBindingViewHolder<out ItemPerformanceConfirmTypeBinding>
    ) {
        binding?.run {
            binding.ctvPerformanceConfirmType.text = itemData.achievement
            if (position == choosePosition) {
                binding.ctvPerformanceConfirmType.setTextColor(context.resources!!.getColor(R.color.app_text_color_5A96F5))
            } else {
                binding.ctvPerformanceConfirmType.setTextColor(context.resources!!.getColor(R.color.app_text_color_A0BDEF))
            }
            // With 4 items, position 3 hides its divider and positions 0 to 2 show it. The else
            // branch sets VISIBLE again, which restores the divider on a recycled view last bound
            // as the final row.
            if (position == itemCount - 1) {
                binding.viewDivider.visibility = View.GONE
            } else {
                binding.viewDivider.visibility = View.VISIBLE
            }
            // The handler captures this bind's position and does nothing when listener is null.
            holder.itemView.setOnClickListener {
                listener?.onListItemClick(holder.itemView, position)
            }
        }
    }

}

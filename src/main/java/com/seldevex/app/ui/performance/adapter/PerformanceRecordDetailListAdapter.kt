/*
 * Binds each achievement's name and value into one row. Row clicks and long clicks go to the base
 * adapter's listener, along with the position the row had when it was bound.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemPermanceRecordDetailListBinding
import com.seldevex.app.model.data.AchievementListBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

class PerformanceRecordDetailListAdapter(context: Context) :
    BaseBindingAdapter<AchievementListBean, ItemPermanceRecordDetailListBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_permance_record_detail_list
    }

    override fun onBindItem(
        binding: ItemPermanceRecordDetailListBinding?,
        itemData: AchievementListBean,
        position: Int,
        holder: BaseBindingViewHolder<out ItemPermanceRecordDetailListBinding>
    ) {
        binding?.ctvPerformanceDetailName?.text = itemData.name
        binding?.ctvPerformanceDetailValue?.text = itemData.value
        // The position is captured at bind time, so it is only correct until the row is bound
        // again.
        holder.itemView.setOnClickListener {
            listener?.onListItemClick(holder.itemView, position)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onListItemLongClick(holder.itemView, position)
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            return@setOnLongClickListener true
        }
    }
}

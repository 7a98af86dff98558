/*
 * Binds each AchievementListBean to a row of item_confirm_performance_detail_type_one, putting its
 * name and its value into the two text views; when the binding is null the row is left unchanged.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemConfirmPerformanceDetailTypeOneBinding
import com.seldevex.app.model.data.AchievementListBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

/**
 * 确认业绩列表适配器
 */

class ConfirmPerformanceDetailTypeOneAdapter(context: Context) :
    BaseBindingAdapter<AchievementListBean, ItemConfirmPerformanceDetailTypeOneBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_confirm_performance_detail_type_one
    }

    /**
     * Only text is set here, and no click handler is attached, so taps on these rows are not
     * reported through listener.
     */
    override fun onBindItem(
        binding: ItemConfirmPerformanceDetailTypeOneBinding?, itemData: AchievementListBean,
        position: Int, holder: BaseBindingViewHolder<out ItemConfirmPerformanceDetailTypeOneBinding>
    ) {
        binding?.ctvPerformanceDetailName?.text = itemData.name
        binding?.ctvPerformanceDetailValue?.text = itemData.value
    }

}

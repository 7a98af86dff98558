/*
 * Binds each statistics filter condition in a popup list. It sets the condition name, hides the
 * divider under the last row only, and colors the name: the highlight color for conditions
 * containing "全部" or marked usable, and the grey border color for the rest.
 */
package com.seldevex.app.ui.statistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StatisticsPopUpCondition

/**
 * Class name： StatisticsFilterConditionListAdapter
 */
class StatisticsFilterConditionListAdapter(
    layoutResId: Int,
    data: MutableList<StatisticsPopUpCondition>
) : BaseQuickAdapter<StatisticsPopUpCondition, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StatisticsPopUpCondition) {
        helper.setText(R.id.tv_statistics_filter_condition_name, item.conditionName)
        // With four conditions, only position 3 hides its bottom line; every other row shows it
        // again, which resets recycled holders.
        if (helper.adapterPosition == data.size - 1) {
            helper.setVisible(R.id.view_bottom_line, false)
        } else {
            helper.setVisible(R.id.view_bottom_line, true)
        }
        // A name containing "全部" always gets the highlight color, whatever isUsable says.
        val hasAllCondition = item.conditionName?.contains("全部")!!
        // 检查是否包含"全部"字符串，如果包含则设置一种样式
        if (hasAllCondition) {
            helper.setTextColorRes(R.id.tv_statistics_filter_condition_name, R.color.app_text_color_A0BDEF)
        } else {
            // 根据条件是否可用来设置不同的样式
            if (item.isUsable) {
                helper.setTextColorRes(R.id.tv_statistics_filter_condition_name, R.color.app_text_color_A0BDEF)
            } else {
                helper.setTextColorRes(R.id.tv_statistics_filter_condition_name, R.color.app_border_deep_gray_color)
            }
        }
    }
}

/*
 * Binds each revenue row: the formatted value, a color swatch and the product name. The name has
 * the total-class-harvest text and one trailing newline removed. A second swatch appears only when
 * the cleaned name equals the middle-grade string and is hidden for all other rows. Both swatches
 * take their colors through getSafeColor, which parses only #RRGGBB or #AARRGGBB codes and falls
 * back to black for anything else.
 */
package com.seldevex.app.ui.statistics.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.RevenueStatisticsBean
import com.seldevex.app.other.util.getResString
import com.seldevex.base.util.ProportionCalculateUtil

import java.util.regex.Pattern

/**
 * ClassName:      RevenueStatisticsListAdapter
 * Description:    营收统计列表适配器
 */
class RevenueStatisticsListAdapter(layoutResId: Int, data: MutableList<RevenueStatisticsBean>) :
    BaseQuickAdapter<RevenueStatisticsBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Matches exactly 6 or 8 hex digits after '#'. So "#1A2B3C" is parsed, while "#ABC" or a color
     * name that Color.parseColor would accept gets the fallback.
     */
    private val colorPattern: Pattern = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})\$")
    /**
     * These resource strings are read once when the adapter is built and reused for every row.
     */
    private val totalClassHarvest = getResString(R.string.total_class_harvest)
    private val gradeLevelMiddle = getResString(R.string.grade_level_middle)

    // 安全地解析颜色代码，格式不合法时返回默认颜色
    private fun getSafeColor(colorString: String?): Int {
        return if (!colorString.isNullOrEmpty() && colorPattern.matcher(colorString).matches()) {
            Color.parseColor(colorString)
        } else {
            Color.BLACK // 或者其他的默认颜色
        }
    }

    override fun convert(holder: BaseViewHolder, item: RevenueStatisticsBean) {
        holder.setText(R.id.tv_revenue_sum, ProportionCalculateUtil.getStringFromDouble(item.value))
        if (item.oneColorCode?.isNotEmpty() == true) {
            holder.setBackgroundColor(
                R.id.view_diamonds_color, getSafeColor(item.oneColorCode)
            )
        }
        // 去掉名称中的总课收文字及末尾的换行
        val newName = item.name?.replace(totalClassHarvest, "")
        // Removes at most one trailing newline. For example, "abc\n" becomes "abc", while
        // "abc\n\n" keeps one newline. A null name yields "".
        val formattedName = newName?.takeIf { it.lastOrNull() == '\n' }?.substring(0, newName.lastIndex)
            ?: newName ?: ""

        // The name text is written only for non-empty names.
        if (item.name?.isNotEmpty() == true) {
            holder.setText(R.id.tv_revenue_product_name, formattedName)
        }
        if (formattedName == gradeLevelMiddle) {
            // setGone(false) makes the right swatch visible for the middle-grade row.
            holder.setGone(R.id.view_diamonds_color_right, false)
            if (item.secondColorCode?.isNotEmpty() == true) {
                holder.setBackgroundColor(
                    R.id.view_diamonds_color_right, getSafeColor(item.secondColorCode)
                )
            }
        } else {
            holder.setGone(R.id.view_diamonds_color_right, true)
        }
    }
}

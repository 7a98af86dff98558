/*
 * Draws each position of the category chosen in the left column. A selected position gets blue
 * text and a visible tick; any other gets black text with the tick hidden. Nothing here changes
 * isSelected, so the caller updates the flag and redraws.
 */
package com.seldevex.app.ui.manpower.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.IntendedPositionBean

/**
 * 意向岗位（右列）：岗位名与选中标记（选中由调用方的点击监听处理）
 */
class IntendedPositionForPositionAdapter :
    BaseQuickAdapter<IntendedPositionBean, BaseViewHolder>(R.layout.item_intended_position) {

    override fun convert(holder: BaseViewHolder, item: IntendedPositionBean) {
        holder.setText(R.id.txt_name, item.positionName)
        holder.setTextColorRes(R.id.txt_name, if (item.isSelected) R.color.app_text_color_5A96F5 else R.color.app_black_text_color_333333)
        holder.setImageResource(R.id.img_selected_position, R.drawable.icon_selected_right)
        holder.setGone(R.id.img_selected_position, !item.isSelected)
    }
}

/*
 * Fills the shared region-level row layout with a school name and a checked or unchecked icon
 * taken from the item's isSelected flag. A change to that flag shows only after the caller redraws
 * the row.
 */
package com.seldevex.app.ui.manpower.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.GraduateSchoolItemBean

/**
 * 毕业院校列表：校名与选中标记（选中由调用方的点击监听处理）
 */
class GraduateSchoolAdapter : BaseQuickAdapter<GraduateSchoolItemBean, BaseViewHolder>(R.layout.item_region_campus_level) {

    override fun convert(holder: BaseViewHolder, item: GraduateSchoolItemBean) {
        holder.setText(R.id.txt_name, item.collegeName)
        holder.setImageResource(R.id.img_check, if (item.isSelected) R.drawable.icon_more_checked else R.drawable.icon_more_unchecked)
    }
}

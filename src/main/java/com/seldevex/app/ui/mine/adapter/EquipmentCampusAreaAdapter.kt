package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.RegionCampusBean

/**
 * One row per area of the attendance device: the area's name and the campuses under it.
 */
class EquipmentCampusAreaAdapter : BaseQuickAdapter<RegionCampusBean, BaseViewHolder>(R.layout.item_manage_campus) {
    override fun convert(holder: BaseViewHolder, item: RegionCampusBean) {
        val campuses = item.children?.joinToString("、") { it.regName ?: "" }
        holder.setText(R.id.ctv_campus_name, if (campuses.isNullOrEmpty()) item.regName else "${item.regName}：$campuses")
    }
}

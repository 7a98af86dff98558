/*
 * Serves every level of the region picker. A level built with onClick highlights one row, starting
 * at the first row of each new list. A tap moves the highlight and hands the item on, so the
 * caller can fill the next level. A level built without onClick never highlights. In both cases
 * the check shows isSelected or isPartSelected.
 */
package com.seldevex.app.ui.manpower.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.RegionCampusBean

/**
 * 城市、区县、区域、校区各级列表共用：名称与勾选标记（部分选中时半透明）。
 * 传入 onClick 的是级别列表：点中的一项高亮并回调，用来切换下一级的列表。
 */
open class RegionCampusLevelAdapter(private val onClick: ((RegionCampusBean) -> Unit)? = null) :
    BaseQuickAdapter<RegionCampusBean, BaseViewHolder>(R.layout.item_region_campus_level) {

    private var selectedItemPosition = 0

    init {
        if (onClick != null) {
            setOnItemClickListener { _, _, position ->
                getItemOrNull(position)?.let {
                    setSelectedItemPosition(position)
                    onClick.invoke(it)
                }
            }
        }
    }

    fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position
        // Redraws all rows so the old highlight clears.
        notifyDataSetChanged()
    }

    override fun setList(list: Collection<RegionCampusBean>?) {
        // 新的一级数据默认高亮第一项
        selectedItemPosition = 0
        super.setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: RegionCampusBean) {
        val highlighted = onClick != null && holder.bindingAdapterPosition - headerLayoutCount == selectedItemPosition
        holder.setText(R.id.txt_name, item.regName)
        holder.setTextColorRes(R.id.txt_name, if (highlighted) R.color.app_text_color_5A96F5 else R.color.app_black_text_color_333333)
        holder.itemView.setBackgroundResource(if (highlighted) R.color.app_color_white else R.color.app_color_f5f5f5)
        holder.getView<ImageView>(R.id.img_check).apply {
            setImageResource(if (item.isSelected || item.isPartSelected) R.drawable.icon_more_checked else R.drawable.icon_more_unchecked)
            // A selected item shows the checked icon at full opacity. An item that is only partly
            // selected shows it at 0.5. An item that is neither shows the unchecked icon at full
            // opacity.
            alpha = if (!item.isSelected && item.isPartSelected) 0.5f else 1f
        }
    }
}

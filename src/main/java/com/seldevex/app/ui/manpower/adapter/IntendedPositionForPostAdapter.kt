/*
 * Marks one category as current with a white background and blue text, set against grey rows. Blue
 * text also marks any category whose isSelected flag is set, even when it is not current.
 */
package com.seldevex.app.ui.manpower.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.IntendedPositionBean

/**
 * 意向岗位的岗位类别（左列）：点中的一项高亮并回调，用来展示它的岗位
 */
class IntendedPositionForPostAdapter(private val onClick: (IntendedPositionBean) -> Unit) :
    BaseQuickAdapter<IntendedPositionBean, BaseViewHolder>(R.layout.item_intended_position) {

    /**
     * Stays null until the first tap, and until then the first row counts as current. Items are
     * matched with ==, so if a new list holds no item equal to this one, no row is highlighted.
     */
    private var checkedItem: IntendedPositionBean? = null

    init {
        setOnItemClickListener { _, _, position ->
            getItemOrNull(position)?.let {
                checkedItem = it
                // Every row is redrawn, so the previous highlight is cleared before onClick runs.
                notifyDataSetChanged()
                onClick(it)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: IntendedPositionBean) {
        val checked = item == (checkedItem ?: data.firstOrNull())
        holder.setText(R.id.txt_name, item.positionName)
        holder.setTextColorRes(R.id.txt_name, if (checked || item.isSelected) R.color.app_text_color_5A96F5 else R.color.app_black_text_color_333333)
        holder.itemView.setBackgroundResource(if (checked) R.color.app_color_white else R.color.app_color_f5f5f5)
        holder.setGone(R.id.img_selected_position, true)
    }
}

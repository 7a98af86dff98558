/*
 * Shows the overflow tab entries as a list, one row per CheckableTabItemData, using the
 * item_main_bottom_more layout.
 */
package com.seldevex.app.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.CheckableTabItemData

class MainBottomMoreAdapter :
    BaseQuickAdapter<CheckableTabItemData, BaseViewHolder>(R.layout.item_main_bottom_more) {
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseViewHolder(view)
    }

    /**
     * Each row shows only the item's normalIcon and its text; the checked state is never shown
     * here.
     */
    override fun convert(holder: BaseViewHolder, item: CheckableTabItemData) {
        holder.setImageResource(R.id.iv_tab_icon, item.normalIcon)
        holder.setText(R.id.tv_tab_title, item.text)
    }
}

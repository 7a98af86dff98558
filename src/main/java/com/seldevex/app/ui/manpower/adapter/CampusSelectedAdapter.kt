/*
 * Lists the chosen entries as removable tags. A delete tap clears the entry's flags and those of
 * all its descendants, then drops it from the list. Only after that does it call onRemove, so the
 * callback already sees the cleared state.
 */
package com.seldevex.app.ui.manpower.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.RegionCampusBean

/**
 * 已选校区（或整个城市、区域）标签；点删除取消该项及其下级的选中并移出列表，再回调 onRemove 更新上级。
 */
class CampusSelectedAdapter(private val onRemove: (RegionCampusBean) -> Unit) :
    BaseQuickAdapter<RegionCampusBean, BaseViewHolder>(R.layout.item_selected_campus) {

    init {
        addChildClickViewIds(R.id.img_delete)
        setOnItemChildClickListener { _, _, position ->
            getItemOrNull(position)?.let {
                unselect(it)
                remove(it)
                onRemove(it)
            }
        }
    }

    /**
     * Recursion walks the whole subtree, and a null children list ends that branch.
     */
    private fun unselect(bean: RegionCampusBean) {
        bean.isSelected = false
        bean.isPartSelected = false
        bean.children?.forEach { unselect(it) }
    }

    fun removeAll() {
        // Empties the tags without clearing any selection flags on the removed entries.
        setList(null)
    }

    override fun convert(holder: BaseViewHolder, item: RegionCampusBean) {
        holder.setText(R.id.txt_campus_name, item.regName)
        holder.setImageResource(R.id.img_delete, R.drawable.ic_delete_888888_20dp)
    }
}

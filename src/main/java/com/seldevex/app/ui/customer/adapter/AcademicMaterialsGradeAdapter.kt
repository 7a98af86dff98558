/*
 * Lists generic grade entries as checkable rows labeled by toString, and keeps one selected item
 * that is checked by equality. Selection changes redraw rows through the payload convert, which
 * updates only the checked state. On a non-last level each new list auto-selects its first
 * element. A row click selects its item, refreshes the previous row and then reports the click,
 * even when the item was already selected.
 */
package com.seldevex.app.ui.customer.adapter

import android.view.View
import android.widget.CheckedTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.other.util.getViewHolder

class AcademicMaterialsGradeAdapter<T>(
    // 是否不是最后一级
    private val isNotLast: Boolean
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_academic_materials_dict) {
    /**
     * Non-last levels give every created row the parent background.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        if (isNotLast) {
            view.setBackgroundResource(R.drawable.bg_academic_materials_grade_parent)
        }
        return BaseViewHolder(view)
    }

    // Currently selected item, shown as checked
    var currentSelectItem: T? = null
        private set

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.getView<CheckedTextView>(R.id.ctv_title).apply {
            text = item.toString()
            isChecked = item == currentSelectItem
        }
    }

    /**
     * The "" payload used in the notify calls routes rebinds here, so text stays and only
     * isChecked changes.
     */
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        holder.getView<CheckedTextView>(R.id.ctv_title).apply {
            isChecked = item == currentSelectItem
        }
    }

    /**
     * Set the CheckedTextView checked status
     */
    fun setSelectedItem(item: T?) {
        if (currentSelectItem == null && item == null) {
            return
        }
        if (item == currentSelectItem) {
            return
        }
        currentSelectItem = item
        if (data.isNotEmpty()) {
            notifyItemRangeChanged(0, data.size + headerLayoutCount, "")
        }
    }

    override fun setList(list: Collection<T>?) {
        if (isNotLast) {
            // Runs before super.setList binds rows, so the first row appears checked. A null or
            // empty list clears the selection.
            currentSelectItem = list?.firstOrNull()
        }
        super.setList(list)
    }


    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener {
        val viewHolder = getViewHolder(it) ?: return@OnClickListener
        // Subtracts headers to get the data index. getItemOrNull rejects positions outside data.
        val position = viewHolder.bindingAdapterPosition - headerLayoutCount
        val item = getItemOrNull(position) ?: return@OnClickListener

        if (currentSelectItem == item) {
            // 已选中 then return
            setOnItemClick(viewHolder.itemView, position)
            return@OnClickListener
        }

        // 未选中
        val oldSelectedPosition = currentSelectItem?.let { oldItem -> data.indexOf(oldItem) } ?: -1
        currentSelectItem = item
        if (oldSelectedPosition >= 0) {
            // 刷新上一个选中的 item
            notifyItemChanged(oldSelectedPosition+headerLayoutCount, "")
        }
        // The clicked row is rebound directly instead of through a notify call.
        convert(viewHolder, item, emptyList())
        setOnItemClick(viewHolder.itemView, position)
    }
}

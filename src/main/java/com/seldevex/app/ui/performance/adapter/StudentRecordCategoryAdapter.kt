/*
 * A single-choice category list where current holds the selected item. Selections come from row
 * clicks and from the one-argument setList, and both go through notifyItemChecked. That method
 * refreshes the old and new rows with a payload and then calls checkedListener. The two-argument
 * setList sets current and calls the listener itself.
 */
package com.seldevex.app.ui.performance.adapter

import android.view.View
import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StateCountTabCategoryData
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.getViewHolder

class StudentRecordCategoryAdapter(
    private val checkedListener: (item: StateCountTabCategoryData<StudentRecordCategory>) -> Unit
) : BaseQuickAdapter<StateCountTabCategoryData<StudentRecordCategory>, BaseViewHolder>(R.layout.item_student_record_category) {

    var current: StateCountTabCategoryData<StudentRecordCategory>? = null
        private set

    /**
     * 设置列表并指定选中项
     */
    fun setList(
        list: Collection<StateCountTabCategoryData<StudentRecordCategory>>,
        select: StateCountTabCategoryData<StudentRecordCategory>,
    ) {
        // This sets the selection directly. super.setList calls the base implementation, not the
        // override below, so the fallback to the first item is skipped and select need not be in
        // the list.
        current = select
        checkedListener(select)
        super.setList(list)
    }

    override fun setList(list: Collection<StateCountTabCategoryData<StudentRecordCategory>>?) {
        // A null or empty list clears the selection without calling checkedListener.
        if (list.isNullOrEmpty()) {
            current = null
        } else {
            val current: StateCountTabCategoryData<StudentRecordCategory>? = this.current
            // The selection is kept if an equal item is still present. Example: current is B and
            // the new list is [A, C], so A is selected and checkedListener(A) runs. This happens
            // before the base setList installs the new data, which then rebinds every row.
            if (current == null || !list.contains(current)) {
                val first = list.first()
                notifyItemChecked(first, null)
            }
        }
        super.setList(list)
    }

    private var mItemClickListener: View.OnClickListener? = null
    /**
     * One listener is created lazily and shared by every row holder.
     */
    private val itemClickListener: View.OnClickListener
        get() {
            val temp = mItemClickListener
            if (temp != null) return temp
            val tempNew: View.OnClickListener = View.OnClickListener {
                val holder = this@StudentRecordCategoryAdapter.getViewHolder(it)
                // Clicks on views that do not resolve to a BaseViewHolder are ignored.
                if (holder !is BaseViewHolder) return@OnClickListener
                // 获取当前点击Item的位置
                val pos = holder.bindingAdapterPosition - headerLayoutCount
                // 根据位置获取点击的实体类数据
                val item = data.getOrNull(pos) ?: return@OnClickListener
                // The holder is passed so the clicked row is checked at once rather than rebound.
                notifyItemChecked(item, holder)
            }
            mItemClickListener = tempNew
            return tempNew
        }

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.setOnClickListener(itemClickListener)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: StateCountTabCategoryData<StudentRecordCategory>,
        payloads: List<Any>,
    ) {
        // Rebinding with a payload only updates the checked state and leaves the title text alone.
        holder.getView<CheckedTextView>(R.id.ctv_title).isChecked = item == current
    }

    override fun convert(
        holder: BaseViewHolder,
        item: StateCountTabCategoryData<StudentRecordCategory>,
    ) {
        val ctvTitle = holder.getView<CheckedTextView>(R.id.ctv_title)
        ctvTitle.text = item.name
        ctvTitle.isChecked = item == current
    }

    private fun notifyItemChecked(
        item: StateCountTabCategoryData<StudentRecordCategory>,
        curVH: BaseViewHolder?,
    ) {
        val old = current
        current = item
        if (old != null) {
            // Choosing the item that is already selected does nothing, not even a listener call.
            if (item == old) return
            val index = data.indexOf(old)
            if (index >= 0) {
                // Adding headerLayoutCount turns a data index into an adapter position. With one
                // header, data index 2 becomes position 3.
                notifyItemChanged(index + headerLayoutCount, "")
            }
        }
        if (curVH == null) {
            val index = data.indexOf(item)
            if (index >= 0) {
                notifyItemChanged(index + headerLayoutCount, "")
            }
        } else {
            // The visible clicked row is checked directly instead of being refreshed through the
            // adapter.
            curVH.getView<CheckedTextView>(R.id.ctv_title).isChecked = true
        }
        checkedListener(item)
    }
}

/*
 * Shows a list of "label:value" strings, each split on the colon into a name text and a value text
 * through a per-holder data binding.
 */
package com.seldevex.app.ui.statistics.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.databinding.ItemCourseExpendBinding

class CourseExpendDetailAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {


    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = helper.getBinding<ItemCourseExpendBinding>()
        // "Total:12" gives "Total" and "12"; a string with no colon leaves the second text empty,
        // and text after a second colon is dropped.
        val list = item.split(":")
        binding?.tvTypeName?.setText(list.getOrNull(0)?:"")
        binding?.tvType?.setText(list.getOrNull(1)?:"")
    }
}

/*
 * Renders the label and value pairs of a class section's details, one ClassSectionDetailBean per
 * row. Rows get a data binding when created, and convert fills the name and value, puts a
 * placeholder in place of a blank value and picks the value colour from showTargetType.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemCourseDetailBinding
import com.seldevex.app.model.data.ClassSectionDetailBean

class CourseDetailAdapter(layoutId: Int, list: MutableList<ClassSectionDetailBean>) : BaseQuickAdapter<ClassSectionDetailBean, BaseViewHolder>(layoutId, list) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding?>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: ClassSectionDetailBean) {
        val binding: ItemCourseDetailBinding? = helper.getBinding() as ItemCourseDetailBinding?

        binding?.ctvName?.setText(item.showName)
        binding?.ctvValue?.setText(item.showContent)

        // A null or empty showContent is replaced by "暂无", so the value view never stays blank or
        // keeps a recycled row's text.
        if (item.showContent.isNullOrEmpty()) {
            binding?.ctvValue?.setText("暂无")
        }

        val showTargetType = item.showTargetType
        // Only participationNum and absentNum get the highlight colour; any other type, null
        // included, is reset to the normal colour.
        if (showTargetType.equals("participationNum") || showTargetType.equals("absentNum")) {
            binding?.ctvValue?.setTextColor(context.resources.getColor(R.color.app_color_8EB5F5))
        } else {
            binding?.ctvValue?.setTextColor(context.resources.getColor(R.color.app_text_color_4C4C4C))
        }
    }
}

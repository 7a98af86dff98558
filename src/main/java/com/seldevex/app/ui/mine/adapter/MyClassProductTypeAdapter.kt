/*
 * Lists product types from DictBean.Childen entries and colours the row at choosePosition
 * differently. Convert compares that stored index with the holder's adapter position on every
 * bind.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMyClassProductTypeBinding
import com.seldevex.app.model.data.DictBean

class MyClassProductTypeAdapter(layoutResId: Int, data: MutableList<DictBean.Childen>) : BaseQuickAdapter<DictBean.Childen, BaseViewHolder>(layoutResId, data) {

    /**
     * Index of the highlighted row, starting at the first; setting it does not refresh rows, so
     * the adapter must be notified afterwards for the colours to change.
     */
    var choosePosition: Int = 0

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: DictBean.Childen) {
        val binding = holder.getBinding() as ItemMyClassProductTypeBinding?
        if (choosePosition == holder.adapterPosition) {
            binding?.tvName?.setTextColor(context.resources.getColor(R.color.app_text_color_A0BDEF))
        } else {
            binding?.tvName?.setTextColor(context.resources.getColor(R.color.app_black_text_color_666666))
        }
        binding?.tvName?.setText(item.dictName)
    }

}

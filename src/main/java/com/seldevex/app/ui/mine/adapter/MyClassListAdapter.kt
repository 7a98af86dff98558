/*
 * Turns each class into one card, where a class arrives as a list of MyClassBean.Record entries
 * that each pair a showTargetType key with showContent text. Convert walks the records and routes
 * each value to its view by key, and it takes the status tint from the className record. Failures
 * while binding are caught and logged, so one bad card does not crash the list.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMyClassListBinding
import com.seldevex.app.model.data.MyClassBean
import com.seldevex.base.util.LogUtils

class MyClassListAdapter(layoutResId: Int, data: MutableList<List<MyClassBean.Record>>) : BaseQuickAdapter<List<MyClassBean.Record>, BaseViewHolder>(layoutResId, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding?>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: List<MyClassBean.Record>) {
        try {
            val binding: ItemMyClassListBinding? = helper.getBinding() as ItemMyClassListBinding?
            if (binding != null) {
                for (data in item) {
                    // Unknown keys are ignored; a repeated key overwrites the earlier value, so
                    // the last record of that type wins.
                    when (data.showTargetType) {
                        "myClassStatus" -> binding.ctvClassStatus.setText(data.showContent)
                        "className" -> {
                            binding.ctvClassName.setText(data.showContent)
                            // The tint comes from the first showTargetDataList entry:
                            // myClassStatus 1 gives the 97d2f8 drawable, and anything else,
                            // including an empty or null list, gives d8d8d8.
                            if (data.showTargetDataList?.getOrNull(0)?.myClassStatus == 1) {
                                binding.ctvClassStatus.setBackground(context.resources.getDrawable(R.drawable.bg_semicircle_20dp_97d2f8))
                            } else {
                                binding.ctvClassStatus.setBackground(context.resources.getDrawable(R.drawable.bg_semicircle_20dp_d8d8d8))
                            }
                        }
                        "campusName" -> binding.ctvCampusName.setText(data.showContent)
                        "classDate" -> binding.ctvClassDate.setText(data.showContent)
                        "sections" -> binding.ctvClassArrangement.setText(data.showContent)
                        "baseInfo" -> binding.ctvClassDescription.setText(data.showContent)
                    }
                }
            }
        } catch (e: Exception) {
            // The trace goes to standard error and the message goes through LogUtils; the card
            // keeps whatever views were already set.
            e.printStackTrace()
            LogUtils.e(e.toString())
        }
    }
}

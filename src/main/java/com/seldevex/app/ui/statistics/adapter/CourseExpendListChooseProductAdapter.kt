/*
 * Lists first-level class types as choosable rows; the row whose adapter position equals
 * choosePosition is drawn in the highlight colour and the others in grey. Each view holder gets
 * its data binding when created, and convert reads it to fill the name. Selection changes take
 * effect only on rows bound again.
 */
package com.seldevex.app.ui.statistics.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemCourseExpendListChooseBinding
import com.seldevex.app.model.data.CourseExpendParamBean

class CourseExpendListChooseProductAdapter(layoutId: Int, list: MutableList<CourseExpendParamBean.OneClassType>):
    BaseQuickAdapter<CourseExpendParamBean.OneClassType, BaseViewHolder>(layoutId, list) {

    /**
     * Stays at -1 until a row is chosen; that value matches no bound position, so no row is
     * highlighted.
     */
    var choosePosition: Int = -1L.toInt()

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // This bind lets getBinding in convert return the item binding instead of null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CourseExpendParamBean.OneClassType) {
        val binding = helper.getBinding<ItemCourseExpendListChooseBinding>()
        // Both branches set a colour, so a recycled holder never keeps an earlier row's highlight.
        if (choosePosition == helper.adapterPosition){
            binding?.ctvName?.setTextColor(context.resources.getColor(R.color.app_text_color_A0BDEF))
        }else{
            binding?.ctvName?.setTextColor(context.resources.getColor(R.color.app_black_text_color_666666))
        }
        binding?.ctvName?.setText(item.oneClassTypeContent)
    }
}

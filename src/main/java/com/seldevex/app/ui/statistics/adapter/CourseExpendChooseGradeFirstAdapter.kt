/*
 * Lists grade types as selectable rows, with at most one row highlighted: the one whose adapter
 * position equals choosePosition. Each view holder gets a data binding when it is created, and
 * convert fetches that binding to set the text and its colour. Changing choosePosition updates
 * colours only for rows that are bound again.
 */
package com.seldevex.app.ui.statistics.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemCourseExpendListChooseBinding
import com.seldevex.app.model.data.CourseExpendParamBean

class CourseExpendChooseGradeFirstAdapter(layoutId: Int, list: MutableList<CourseExpendParamBean.GradeType>):
    BaseQuickAdapter<CourseExpendParamBean.GradeType, BaseViewHolder>(layoutId, list) {

    /**
     * Starts at -1, which matches no bound row, so nothing is highlighted at first.
     */
    var choosePosition: Int = -1L.toInt()

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the binding to the item view so getBinding in convert can return it; without it
        // the binding is null and every ?. call is skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CourseExpendParamBean.GradeType) {
        val binding = helper.getBinding<ItemCourseExpendListChooseBinding>()
        // Compared with the holder's adapter position, so choosePosition must be counted in those
        // same positions.
        if (choosePosition == helper.adapterPosition){
            binding?.ctvName?.setTextColor(context.resources.getColor(R.color.app_text_color_A0BDEF))
        }else{
            binding?.ctvName?.setTextColor(context.resources.getColor(R.color.app_black_text_color_666666))
        }
        binding?.ctvName?.setText(item.gradeTypeContent)
    }
}

/*
 * Fills a timetable list, one row per MyClassSectionBean.Timetable, through data binding inside
 * BaseQuickAdapter rows. A binding is attached to each row view when its holder is created, and
 * convert later reads it back to fill the date, time range, teacher, section order and a status
 * tag. The binding must be attached first, because otherwise getBinding yields null and every
 * binding?. call does nothing.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemClassSectionBinding
import com.seldevex.app.model.data.MyClassSectionBean
import com.seldevex.app.model.enumdata.ExpendEnum

class ClassSectionAdapter(
    layoutResId: Int,
    list: MutableList<MyClassSectionBean.Timetable>
) : BaseQuickAdapter<MyClassSectionBean.Timetable, BaseViewHolder>(layoutResId, list) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the generated binding once per holder so convert can fetch it with getBinding
        // instead of looking views up on every bind.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MyClassSectionBean.Timetable) {
        var binding: ItemClassSectionBinding? = helper.getBinding() as ItemClassSectionBinding?
        binding?.atvDate?.setText(item.classDate)
        // Joins the two times with a hyphen; for example 08:00 and 09:40 become "08:00-09:40".
        binding?.atvTime?.setText(item.realBeginTime + "-" + item.realEndTime)
        binding?.ctvTeacherName?.setText("教师： " + item.teacherName)
        binding?.ctvSectionName?.setText(item.timetableOrder.toString())

        // Matches against ExpendEnum.IS_EXPEND.type, and any other value takes the else branch;
        // both branches set text and background so a recycled row never keeps the other tag.
        if (item.isExpend == ExpendEnum.IS_EXPEND.type) {
            binding?.ctvExpendFlag?.setText(context.resources.getString(R.string.has_expended))
            binding?.ctvExpendFlag?.setBackgroundResource(R.drawable.bg_right_round_corner_6dp_dddddd)
        } else {
            binding?.ctvExpendFlag?.setText(context.resources.getString(R.string.not_expended))
            binding?.ctvExpendFlag?.setBackgroundResource(R.drawable.bg_right_round_corner_6dp_86bbf5)
        }
    }
}

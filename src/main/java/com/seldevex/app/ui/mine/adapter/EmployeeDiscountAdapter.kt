package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemEmployeeDiscountListBinding
import com.seldevex.app.model.data.TeacherInformationBean
import com.tamsiree.rxkit.RxClipboardTool

/**
 * The teacher's employee discount codes: code, type and state, and the student a used code went
 * to; an available code is shown selected, and its copy button copies the code.
 */
class EmployeeDiscountAdapter :
    BaseQuickAdapter<TeacherInformationBean.EmployeeDiscount, BaseViewHolder>(R.layout.item_employee_discount_list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemEmployeeDiscountListBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: TeacherInformationBean.EmployeeDiscount) {
        val binding = DataBindingUtil.getBinding<ItemEmployeeDiscountListBinding>(holder.itemView) ?: return
        binding.data = item
        binding.flag = item.available && !item.inUse
        binding.llCopy.setOnClickListener { RxClipboardTool.copyText(context, item.code ?: "") }
        binding.executePendingBindings()
    }
}

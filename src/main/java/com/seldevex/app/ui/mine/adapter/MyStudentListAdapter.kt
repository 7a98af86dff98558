/*
 * Shows the student list, one MyStudentBean.RecordsBean per row, with a gender icon, a name and a
 * code. The layout is fixed to item_my_student_list, and the adapter starts with no data, so rows
 * appear only once items are supplied. Bindings are attached when holders are created and read
 * back in convert, where exceptions are caught and logged.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMyStudentListBinding
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.base.util.LogUtils

class MyStudentListAdapter : BaseQuickAdapter<MyStudentBean.RecordsBean, BaseViewHolder>(R.layout.item_my_student_list, null) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MyStudentBean.RecordsBean) {
        try {
            val binding = helper.getBinding() as ItemMyStudentListBinding?
            if (binding != null) {
                if (!item.studentSex.isNullOrEmpty()) {
                    // Sex "0" picks the boy icon and any other non-empty value picks the girl
                    // icon; null or empty clears the image so a recycled row shows no old icon.
                    if (item.studentSex.equals("0")) {
                        binding.ivStudentGender.setImageResource(R.mipmap.icon_mystudents_boy)
                    } else {
                        binding.ivStudentGender.setImageResource(R.mipmap.icon_mystudents_girl)
                    }
                } else {
                    binding.ivStudentGender.setImageDrawable(null)
                }
                // Null or empty fields clear their views, so recycled rows show nothing from a
                // previous record.
                binding.tvStudentName.setText(item.studentName)
                binding.tvStudentNumber.setText(item.studentCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString())
        }
    }
}

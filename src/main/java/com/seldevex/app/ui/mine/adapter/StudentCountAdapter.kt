/*
 * Lists the students of a class, showing name, student code and a sex icon. A binding is attached
 * when each view holder is created and is read back in convert.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemStudentCountBinding
import com.seldevex.app.model.data.MyClassStudentBean
import com.seldevex.app.model.enumdata.SexEnum

class StudentCountAdapter(layoutResId: Int, list: MutableList<MyClassStudentBean>) :
    BaseQuickAdapter<MyClassStudentBean, BaseViewHolder>(layoutResId, list) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the generated binding to the new item view once, so convert does not bind again
        // on every scroll.
        DataBindingUtil.bind<ItemStudentCountBinding?>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MyClassStudentBean) {
        val binding: ItemStudentCountBinding? = helper.getBinding()
        // With no binding attached, the row keeps whatever it showed before.
        if (binding != null) {
            binding.ctvStudentName.text=item.studentName
            binding.ctvStudentNumber.text=item.studentCode
            // studentSex is compared as a string with WOMAN's type turned into a string. Any other
            // value, including null, shows the boy icon.
            if (item.studentSex==SexEnum.WOMAN.type.toString()){
                binding.ivSex.setImageResource(R.mipmap.icon_mystudents_girl)
            }else{
                binding.ivSex.setImageResource(R.mipmap.icon_mystudents_boy)
            }

        }
    }
}

package com.seldevex.app.ui.record.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.other.helper.list.BaseClickableAdapter

/**
 * 学员基本信息：每行一个名称和内容
 */
class StudentBasicInfoAdapter : BaseClickableAdapter<StudentDetailBean>(R.layout.item_common_card) {

    override fun convert(holder: BaseViewHolder, item: StudentDetailBean) {
        holder.setText(R.id.tv_type, item.showName)
        // the view model turns the sex code into the enum's name; the row shows its word
        holder.setText(R.id.tv_type_name, SexEnum.values().firstOrNull { it.name == item.showContent }?.info ?: item.showContent)
    }
}

/*
 * Lists HR staff or interviewers, each with a name, a details line and a check icon taken from
 * isSelect.
 */
package com.seldevex.app.ui.manpower.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean

/**
 * HR / 面试官列表：姓名，校区·部门·岗位，选中标记（选中由调用方的点击监听处理）
 */
class SelectHrAdapter : BaseQuickAdapter<TalentsDictHrItemBean, BaseViewHolder>(R.layout.item_select_hr) {

    override fun convert(holder: BaseViewHolder, item: TalentsDictHrItemBean) {
        holder.setText(R.id.txt_hr_name, item.userName)
        // Null parts are skipped, so campus "A", no department and position "C" give "A · C". An
        // empty string is not null, so it stays in.
        holder.setText(R.id.txt_hr_info, listOfNotNull(item.userCam, item.userDep, item.userPos).joinToString(" · "))
        holder.setImageResource(R.id.img_select, if (item.isSelect) R.drawable.icon_more_checked else R.drawable.icon_more_unchecked)
    }
}

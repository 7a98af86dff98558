/*
 * Binds each TeacherNameListBean to a row showing its userName.
 */
package com.seldevex.app.ui.login.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.TeacherNameListBean

class UserNameListAdapter(layoutResId: Int, data: MutableList<TeacherNameListBean>) :
    BaseQuickAdapter<TeacherNameListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TeacherNameListBean) {
        helper.setText(R.id.tv_teacher_name, item.userName)

        // Visibility depends only on position, so the hook marks the first row whatever item sits
        // there.
        helper.setVisible(R.id.iv_hook, helper.adapterPosition == 0)
    }

}

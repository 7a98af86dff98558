/*
 * Shows each StudentDetailBean as a label and value pair, with showName as the label and
 * showContent as the value, without further formatting.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentDetailBean

/**
 * 学员基本信息
 */
 class StudentDetailAdapter(layoutResId: Int, data: MutableList<StudentDetailBean>):
BaseQuickAdapter<StudentDetailBean,BaseViewHolder>(layoutResId,data){
    /**
     * Both texts are set on every bind, so a recycled row does not keep the previous student's
     * values.
     */
    override fun convert(helper: BaseViewHolder, item: StudentDetailBean) {
        helper.setText(R.id.tv_type,item.showName)
        helper.setText(R.id.tv_type_name,item.showContent)
    }
}

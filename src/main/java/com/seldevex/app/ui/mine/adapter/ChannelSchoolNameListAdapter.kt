/*
 * Binds each school entry to a row by writing its schoolName into the tv_school_name view, once
 * per bind of a recycled row.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentSetConditionSchoolListBean

class ChannelSchoolNameListAdapter(layoutResId: Int, data: MutableList<StudentSetConditionSchoolListBean>) : BaseQuickAdapter<StudentSetConditionSchoolListBean, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: StudentSetConditionSchoolListBean) {
        helper.setText(R.id.tv_school_name,item.schoolName)
    }
}

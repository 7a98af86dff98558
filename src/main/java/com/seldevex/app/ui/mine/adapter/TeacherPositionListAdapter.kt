/*
 * Lists plain strings as teacher names and hides the divider under the last row.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R

class TeacherPositionListAdapter: BaseQuickAdapter<String, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<String>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: String) {

        // An empty string skips setText, so a recycled row keeps its earlier text.
        if (item.isNotEmpty()){
            helper.setText(R.id.tv_teacher_list_teacher_name,item)
        }
        // The divider is gone only where the holder position equals the last data index, e.g.
        // position 4 when there are 5 items.
        helper.setGone(R.id.view_line, helper.position == data.size - 1)

    }


}

/*
 * Toggles decoration views on each cell so that items read as rows of four: a left edge on the
 * first of each four, a right edge instead of a divider line on the fourth, and no bottom line
 * under cells of an unfinished last row. Layout and list come from the caller.
 */
package com.seldevex.app.ui.expend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentSurplusClassBean

class StudentSurplusClassAdapter constructor(layoutResId: Int, data: MutableList<StudentSurplusClassBean>) :
    BaseQuickAdapter<StudentSurplusClassBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: StudentSurplusClassBean) {
        // Example: positions 0, 4 and 8 show the left edge; 3 and 7 show the right edge.
        if ((helper.adapterPosition + 1) % 4 == 1) {
            helper.setVisible(R.id.view_left, true)
        } else {
            helper.setVisible(R.id.view_left, false)
        }
        if ((helper.adapterPosition + 1) % 4 == 0) {
            helper.setVisible(R.id.view_right, true)
            helper.setVisible(R.id.view_right_line, false)
        } else {
            helper.setVisible(R.id.view_right, false)
            helper.setVisible(R.id.view_right_line, true)
        }

        // Example with 10 items: size / 4 is 2, so positions 7, 8 and 9 pass; 7 ends a full row
        // and keeps its line, while 8 and 9 hide it. With 8 items only position 7 passes, so every
        // line stays.
        if ((helper.adapterPosition + 1) / 4 == data.size / 4) {
            if ((helper.adapterPosition + 1) % 4 != 0) {
                helper.setVisible(R.id.view_bottom_line, false)
            } else {
                helper.setVisible(R.id.view_bottom_line, true)
            }
        } else {
            helper.setVisible(R.id.view_bottom_line, true)
        }
    }
}

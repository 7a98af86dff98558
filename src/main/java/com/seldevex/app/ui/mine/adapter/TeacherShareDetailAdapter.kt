/*
 * Binds each CommonFiltrateBean to a row, with filtrateName in tv_type and filtrateCode, shortened
 * when long, in tv_type_name.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.CommonFiltrateBean

class TeacherShareDetailAdapter(layoutResId: Int, data: MutableList<CommonFiltrateBean>) :
    BaseQuickAdapter<CommonFiltrateBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CommonFiltrateBean) {
        helper.setText(R.id.tv_type, item.filtrateName)
        item.filtrateCode?.apply {
            // A code of 18 or more characters shows only its first 16 plus "...", so 18 characters
            // become 19. A code of 17 or fewer shows whole, and a null code leaves tv_type_name
            // unset here.
            if (this.length > 17) {
                val substring = this.substring(0, 16)
                helper.setText(R.id.tv_type_name, "$substring...")
            } else {
                helper.setText(R.id.tv_type_name, this)
            }
        }
    }
}

/*
 * Binds each teacher-share record to a list row. The content becomes the title, and updateTime
 * followed by the 创建 suffix becomes the date text. The picture is either a bundled default
 * drawable or imgUrl loaded through GlideUtils to match the view's width.
 */
package com.seldevex.app.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.TeacherListBean
import com.seldevex.base.util.GlideUtils

//=====================================================教师分享列表数据=======================================================

class TeacherShareListAdapter(layoutResId: Int, data: MutableList<TeacherListBean.RecordsBean>) :
    BaseQuickAdapter<TeacherListBean.RecordsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TeacherListBean.RecordsBean) {
        helper.setText(R.id.tv_qr_title, item.content)
        helper.setText(R.id.tv_usable_date, item.updateTime + "创建")
        // A null or empty imgUrl shows the default drawable and no load is attempted, so the row
        // never keeps an empty image slot.
        if (item.imgUrl.isNullOrEmpty()) {
            helper.setImageResource(R.id.iv_qr_code_picture, R.mipmap.img_default_pormocodlist)
        } else {
            GlideUtils.loadMatchParentWidthPicture(
                context,
                item.imgUrl,
                helper.getView<ImageView>(R.id.iv_qr_code_picture)
            )
        }
    }
}

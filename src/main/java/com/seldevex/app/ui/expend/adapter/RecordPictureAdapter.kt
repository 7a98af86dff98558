/*
 * Shows each LocalMedia item as an image loaded from its path, using the same default image while
 * loading and on error; it is a plain one-layout list with no click handling of its own.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.base.util.loadUrl

class RecordPictureAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_addition_1v1_picture) {

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        holder.getView<ImageView>(R.id.iv_avatar).loadUrl(
            item.path,
            placeholder = R.mipmap.img_default_promocodeimg,
            error = R.mipmap.img_default_promocodeimg,
        )
    }

}

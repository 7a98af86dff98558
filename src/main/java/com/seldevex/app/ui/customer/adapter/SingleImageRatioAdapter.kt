/*
 * Loads each LocalMedia's path into the cell's ImageView, passing the same default mipmap image
 * for both fallback arguments; the rest comes from BaseSingleImageRatioAdapter.
 */
package com.seldevex.app.ui.customer.adapter

import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.base.util.loadUrl

class SingleImageRatioAdapter : BaseSingleImageRatioAdapter<LocalMedia>() {
  override fun load(imageView: ImageView, item: LocalMedia) {
    imageView.loadUrl(
      item.path,
      R.mipmap.img_default_promocodeimg,
      R.mipmap.img_default_promocodeimg
    )
  }
}

/*
 * Binds each String item as an image URL through loadUrl, passing the same default mipmap resource
 * for both of its image-resource arguments.
 */
package com.seldevex.app.ui.record.adapter

import android.widget.ImageView

import com.seldevex.app.R
import com.seldevex.app.ui.customer.adapter.BaseSingleImageRatioAdapter
import com.seldevex.base.util.loadUrl

@Suppress("LeakingThis")
class SingleNetworkImageAdapter() : BaseSingleImageRatioAdapter<String>() {

    override fun load(imageView: ImageView, item: String): Unit = imageView.run {
        loadUrl(
            item,
            R.mipmap.img_default_promocodeimg,
            R.mipmap.img_default_promocodeimg,
        )
    }
}

/*
 * Binds the imageUrl layout attribute to an ImageView, loading the possibly null URL through
 * GlideUtils with R.mipmap.bg1 passed along.
 */
package com.seldevex.base.databindingextension

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.seldevex.app.R
import com.seldevex.base.util.GlideUtils

object ImageExtensions {
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun imageUrl(view: ImageView, url: String?) {
        GlideUtils.loadRectangleImage(view.context, url, view, R.mipmap.bg1)
    }
}

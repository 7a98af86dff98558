/*
 * Data-binding adapter that loads a URL into an ImageView with optional placeholder and error
 * drawables; any subset of the five attributes may be set.
 */
@file:JvmName("GlideBindingAdapterKt")

package com.seldevex.app.other.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.seldevex.base.util.loadUrlDrawable

/**
 * @param loadSource 是否以原图方式加载（目前与普通方式加载相同）
 */
@BindingAdapter(
    value = ["loadUrl", "loadPlaceholder", "loadError", "enableLoad", "loadSource"],
    requireAll = false
)
fun load(
    view: ImageView,
    url: String?,
    placeholder: Drawable?,
    loadError: Drawable?,
    enableLoad: Boolean?,
    loadSource: Boolean?
) {
    // Only an explicit false skips loading; an unset attribute arrives as null and still loads.
    if (enableLoad == false) return
    if (loadSource == true) {
        view.loadUrlDrawable(url, placeholder, loadError)
    } else {
        view.loadUrlDrawable(url, placeholder, loadError)
    }
}

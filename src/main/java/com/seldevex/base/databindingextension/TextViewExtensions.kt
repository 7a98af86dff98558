/*
 * Binds the hideIfNullValue layout attribute to a TextView's visibility.
 */
package com.seldevex.base.databindingextension

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewExtensions {
    /**
     * 在这里对空字符串直接将控件设置为 INVISIBLE
     */
    @JvmStatic
    @BindingAdapter("hideIfNullValue")
    fun hideIfNullValue(view: TextView, value: String?) {
        // INVISIBLE, unlike GONE, keeps the view's layout space; a null value hides it too, and
        // any non-empty value shows it again.
        view.visibility = if (value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}

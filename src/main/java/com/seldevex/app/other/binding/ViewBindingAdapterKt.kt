/*
 * Binding adapters that map boolean attributes onto a View's selection, activation and visibility,
 * plus a setter for a TextView's IME options.
 */
@file:JvmName("ViewBindingAdapterKt")

package com.seldevex.app.other.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("isSelected")
fun isSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

/**
 * Binds android:imeOptions on a TextView through its plain setter.
 */
@BindingAdapter("android:imeOptions")
fun setImeOptions(view: TextView, imeOptions: Int) {
    view.imeOptions = imeOptions
}

@BindingAdapter("isActivated")
fun isActivated(view: View, isActivated: Boolean) {
    view.isActivated = isActivated
}

@BindingAdapter("isGone")
fun isGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * isGone and isVisible are inverses, both switching between GONE and VISIBLE, while isInvisible
 * uses INVISIBLE so the view keeps its layout space.
 */
@BindingAdapter("isVisible")
fun isVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isInvisible")
fun isInvisibility(view: View, isInvisible: Boolean) {
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

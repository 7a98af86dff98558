/*
 * Binding adapters that set an ImageView's drawable level or resource id.
 */
@file:JvmName("ImageViewBindingAdapterKt")

package com.seldevex.app.other.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * A null level is applied as Int.MIN_VALUE rather than skipped.
 */
@BindingAdapter("imageLevel")
fun setImageLevel(view: ImageView, level: Int?) = view.setImageLevel(level ?: Int.MIN_VALUE)

@BindingAdapter("srcId")
fun setImageResource(view: ImageView, @DrawableRes resId: Int) = view.setImageResource(resId)

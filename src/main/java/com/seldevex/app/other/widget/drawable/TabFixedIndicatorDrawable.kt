/*
 * Wraps a drawable so that it keeps its own intrinsic width, centred horizontally inside any wider
 * bounds it is given. All tint and color-filter calls are ignored, so the wrapped drawable keeps
 * its own colors.
 */
package com.seldevex.app.other.widget.drawable

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.graphics.drawable.DrawableWrapper
import com.seldevex.app.other.util.debugRequire

class TabFixedIndicatorDrawable(drawable: Drawable) : DrawableWrapper(drawable) {
    init {
        debugRequire(drawable.intrinsicHeight > 0 && drawable.intrinsicWidth > 0)
        // Before any layout sets real bounds, the drawable starts with zero width and its
        // intrinsic height.
        super.setBounds(0, 0, 0, drawable.intrinsicHeight)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val mIntrinsicWidth = wrappedDrawable.intrinsicWidth
        val boundsWidth = right - left
        // Bounds are narrowed only when the intrinsic width is positive and smaller than the given
        // width; for example, bounds 0..100 with an intrinsic width of 30 give a startX of 35 and
        // final bounds 35..65.
        if (mIntrinsicWidth in 1 until boundsWidth) {
            val startX = (boundsWidth - mIntrinsicWidth) shr 1
            super.setBounds(left + startX, top, right - startX, bottom)
        } else {
            super.setBounds(left, top, right, bottom)
        }
    }

    override fun setTintList(tint: ColorStateList?) = Unit
    override fun setTintMode(tintMode: PorterDuff.Mode?) = Unit
    override fun setTintBlendMode(blendMode: BlendMode?) = Unit
    override fun setTint(@ColorInt tint: Int) = Unit
    override fun clearColorFilter() = Unit
    override fun setColorFilter(cf: ColorFilter?) = Unit
    override fun setColorFilter(color: Int, mode: PorterDuff.Mode) = Unit
}

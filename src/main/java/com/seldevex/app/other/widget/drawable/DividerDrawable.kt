package com.seldevex.app.other.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A divider line of one [color]: [width] x [height] pixels inside the [padding] insets. The
 * intrinsic size includes the padding; the line fills the bounds less the padding.
 */
class DividerDrawable(
    color: Int,
    private val width: Int = 0,
    private val height: Int = 0,
    private val padding: Rect = Rect()
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = color }

    override fun getIntrinsicWidth(): Int = width + padding.left + padding.right

    override fun getIntrinsicHeight(): Int = height + padding.top + padding.bottom

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRect(
            (b.left + padding.left).toFloat(), (b.top + padding.top).toFloat(),
            (b.right - padding.right).toFloat(), (b.bottom - padding.bottom).toFloat(), paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

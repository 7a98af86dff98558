/*
 * Paints a card with a drop shadow. It draws a header band with rounded top corners, sized by an
 * anchor view's bottom, then a body with rounded bottom corners below it, then two shadowless
 * circles near the top corners in the body color. onBoundsChange must run before draw, because
 * draw reads the inset rect it sets. The anchor view is held weakly: once it is gone, the header
 * is skipped and the body starts at the top.
 */
package com.seldevex.app.ui.record.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import java.lang.ref.WeakReference
import kotlin.math.ceil

class StudentRecordDetailItemDrawable constructor(
    private val corners: Float,
    private val topCircleRadius: Float,
    private val shadowRadius: Float,
    @ColorInt
    private val headerColor: Int,
    @ColorInt
    private val bgColor: Int,
    @ColorInt
    private val shadowColor: Int,
    anchorHeaderBottomView: View,
    private val verticalOffset: Int,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val path = Path()
    private val floatArray8 = FloatArray(8)
    /**
     * The caller's alpha is kept apart from paint.alpha, because draw overwrites paint.alpha for
     * each color.
     */
    private var drawAlpha = 255
    private val anchorHeaderBottomView = WeakReference(anchorHeaderBottomView)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Insets every side by the shadow radius so the blur stays inside the bounds.
        rectF.set(bounds)
        rectF.inset(shadowRadius, shadowRadius)
    }

    override fun draw(canvas: Canvas) {
        val floatArray8 = floatArray8
        // Undoes the top inset, so the shapes start at bounds.top. Only left, right and bottom
        // leave room for the shadow, and getPadding matches this.
        var rectY = rectF.top - shadowRadius

        val headerView = anchorHeaderBottomView.get()
        paint.setShadowLayer(
            shadowRadius,
            0F,
            shadowRadius,
            shadowColor
        )

        if (headerView != null) {
            path.reset()
            floatArray8.fill(true)
            // The header height equals the anchor view's bottom coordinate within its parent.
            val rectBottom = rectY + headerView.bottom
            path.addRoundRect(
                rectF.left, rectY,
                rectF.right, rectBottom,
                floatArray8, Path.Direction.CCW
            )
            paint.color = headerColor
            // The color's own alpha is scaled by the caller's alpha; e.g. 200 with setAlpha(128)
            // gives 200 * 128 / 255 = 100.
            paint.alpha = Color.alpha(headerColor) * drawAlpha / 255
            canvas.drawPath(path, paint)
            rectY = rectBottom
        }

        path.reset()
        paint.color = bgColor
        paint.alpha = Color.alpha(bgColor) * drawAlpha / 255
        floatArray8.fill(false)
        path.addRoundRect(
            rectF.left,
            rectY,
            rectF.right,
            rectF.bottom - verticalOffset,
            floatArray8,
            Path.Direction.CCW
        )
        canvas.drawPath(path, paint)

        // The centre lies 2 * topCircleRadius below bounds.top; e.g. radius 6 and shadow 4 gives
        // (top + 4) + 12 - 4 = top + 12.
        val centerY = rectF.top + topCircleRadius * 2 - shadowRadius
        // The circles reuse bgColor from the body pass, without a shadow.
        paint.clearShadowLayer()
        canvas.drawCircle(rectF.left + topCircleRadius * 2, centerY, topCircleRadius, paint)
        canvas.drawCircle(rectF.right - topCircleRadius * 2, centerY, topCircleRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("Deprecation")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getPadding(padding: Rect): Boolean {
        // Rounded up and applied to left, right and bottom only, since nothing is inset at the
        // top.
        val paddingShadow = ceil(shadowRadius).toInt()
        padding.set(paddingShadow, 0, paddingShadow, paddingShadow)
        return true
    }

    /**
     * Fills Path radii in corner order top-left, top-right, bottom-right, bottom-left, each as an
     * x/y pair, so the first four entries round the top corners.
     */
    private fun FloatArray.fill(isTop: Boolean) {
        val topRadius: Float
        val bottomRadius: Float
        if (isTop) {
            topRadius = corners
            bottomRadius = 0F
        } else {
            topRadius = 0F
            bottomRadius = corners
        }

        this[0] = topRadius
        this[1] = topRadius
        this[2] = topRadius
        this[3] = topRadius

        this[4] = bottomRadius
        this[5] = bottomRadius
        this[6] = bottomRadius
        this[7] = bottomRadius
    }

}

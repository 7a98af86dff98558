/*
 * Paints a rounded card in bgColor with a soft shadow and, when a gradient is given, lays a
 * colored region over its top part. onBoundsChange builds the overlay paint. One color gives a
 * solid fill. Two or more give a LinearGradient running top to bottom, or left to right. In the
 * vertical case it ends at markViewHeightRate times the mark view's height when that view has a
 * height. draw fills the inset rect with the base paint, then, only if the overlay paint exists,
 * fills a path from the card top down to the same cut-off.
 */
package com.seldevex.app.ui.record.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import java.lang.ref.WeakReference
import kotlin.math.ceil

class StudentRecordItemDrawable(
    private val corner: Float,
    @ColorInt bgColor: Int,
    private val shadowSize: Float = corner / 3,
    @ColorInt bgShadowColor: Int = Color.argb(0x14, 0, 0, 0), // #14000000
    private val gradient: IntArray? = null,
    private val gradientPositions: FloatArray? = null,
    private val verticalGradient: Boolean = true,
    markView: View? = null,
    private val markViewHeightRate: Float = 1f,
) : Drawable() {
    /**
     * Base paint; its shadow layer and bgColor are set once in init.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markViewWeak: WeakReference<View>? =
        if (markView != null) WeakReference(markView) else null
    /**
     * Despite the name, this is the overlay fill. It exists only once a non-empty gradient has
     * been seen, and draw uses its presence to decide whether to draw the overlay.
     */
    private var shadowPaint: Paint? = null
    private var mTempRectF: RectF? = null
    private var mTempV8Array: FloatArray? = null
    private var tempPath: Path? = null

    init {
        paint.setShadowLayer(shadowSize, 0f, 0f, bgShadowColor)
        paint.color = bgColor
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        gradient?.apply {
            // An empty gradient leaves the overlay paint unset, so nothing is drawn over the card.
            if (isEmpty()) {
                return@apply
            }

            val paint = shadowPaint ?: Paint(Paint.ANTI_ALIAS_FLAG).also { shadowPaint = it }
            // A single color becomes a solid fill, and the method returns before any shader is
            // built.
            if (size < 2) {
                paint.color = this[0]
                return
            }

            paint.shader = if (verticalGradient) {
                // The mark view's height is read only here, so a later height change takes effect
                // after the next bounds change.
                val markViewHeight = markViewWeak?.get()?.height ?: 0
                // e.g. rate 0.5 and a mark view 200 tall end the gradient at y = 100; CLAMP holds
                // the last color beyond that point.
                val end = if (markViewHeight > 0) {
                    markViewHeightRate * markViewHeight
                } else {
                    bounds.bottom.toFloat()
                }
                LinearGradient(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.left.toFloat(),
                    end,
                    this,
                    gradientPositions,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.top.toFloat(),
                    this,
                    gradientPositions,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    override fun draw(canvas: Canvas) {
        val mTempRectF = mTempRectF ?: RectF().also {
            this.mTempRectF = it
        }
        mTempRectF.set(bounds)
        // The inset keeps the shadow blur inside the bounds, matching getPadding.
        mTempRectF.inset(shadowSize, shadowSize)
        canvas.drawRoundRect(mTempRectF, corner, corner, paint)

        val shadowPaint = shadowPaint ?: return
        val path = tempPath ?: Path().also {
            tempPath = it
        }

        val markViewHeight = markViewWeak?.get()?.height ?: 0

        // e.g. inset top 10, rate 1 and a mark view 80 tall give an overlay bottom of 90; with no
        // measured mark view the overlay covers the whole card.
        val bottom = if (markViewHeight > 0) {
            mTempRectF.top + markViewHeightRate * markViewHeight
        } else {
            mTempRectF.bottom
        }
        path.reset()

        if (verticalGradient) {
            val arrays = mTempV8Array ?: FloatArray(8).also {
                mTempV8Array = it
            }

            // Only the top two corners are rounded, so the overlay's lower edge stays straight.
            val radius = corner
            arrays[0] = radius
            arrays[1] = radius
            arrays[2] = radius
            arrays[3] = radius

            arrays[4] = 0F
            arrays[5] = 0F
            arrays[6] = 0F
            arrays[7] = 0F

            path.addRoundRect(
                mTempRectF.left, mTempRectF.top,
                mTempRectF.right, bottom,
                arrays, Path.Direction.CW
            )
        } else {
            // In the horizontal case all four corners of the overlay are rounded.
            path.addRoundRect(
                mTempRectF.left, mTempRectF.top,
                mTempRectF.right, bottom,
                corner, corner, Path.Direction.CW
            )
        }

        canvas.drawPath(path, shadowPaint)
    }

    override fun getPadding(padding: Rect): Boolean {
        // Rounded up on all four sides; e.g. shadowSize 4.5 gives 5.
        val offset = ceil(shadowSize).toInt()
        padding.set(offset, offset, offset, offset)
        return true
    }

    override fun setAlpha(alpha: Int) {
        // Only the base card takes the alpha and color filter; the overlay paint keeps its own.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("Deprecation")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}

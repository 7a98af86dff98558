/*
 * Paints a decorative backdrop: a vertical three-stop gradient fill with five resource drawables,
 * lines and rings, laid over it. onBoundsChange rebuilds the gradient and places each drawable,
 * sizing all of them by one shared integer factor. draw fills the rect, then draws the decorations
 * shifted up by a tenth of the height.
 */
package com.seldevex.app.ui.record.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.seldevex.app.R
import com.seldevex.app.other.util.getResDrawable
import kotlin.math.ceil

class StudentRecordShareDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lightLine: Drawable = getResDrawable(R.drawable.ic_record_share_line_light)
    private var tranceLine: Drawable = getResDrawable(R.drawable.ic_record_share_line_trance)
    private var longLine: Drawable = getResDrawable(R.drawable.ic_record_share_line_longer)
    private var firstRing: Drawable = getResDrawable(R.drawable.ic_record_share_ring_deep)
    private var secondRingShader: Drawable = getResDrawable(R.drawable.ic_record_share_ring)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The gradient runs from y 0 to the bounds height and clamps its last stop below that.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            bounds.height().toFloat(),
            intArrayOf(
                Color.argb(0xFA, 0x68, 0x79, 0xFF),  //6879FF
                Color.argb(0xD4, 0x7B, 0x8D, 0xFF), // 7B8DFF
                Color.argb(0x14, 0xB1, 0xC8, 0xFF), // b1c8ff
            ),
            null,
            Shader.TileMode.CLAMP
        )

        val height = bounds.height()
        val width = bounds.width()
        val left = bounds.left
        val top = bounds.top

        // Picks a whole-number scale so the deep ring is about a fifth of the width or larger;
        // e.g. width 1000 and ring width 60 give ceil(3.33) = 4.
        val scale = ceil(width.toFloat() / 5f / firstRing.intrinsicWidth).toInt()

        tranceLine.setBounds(
            left,
            top,
            left + tranceLine.intrinsicWidth * scale,
            top + tranceLine.intrinsicHeight * scale,
        )

        // The light line starts at 30% of the width, at the top edge.
        val lightStartX = (width * 0.3F).toInt()
        lightLine.setBounds(
            lightStartX,
            top,
            lightStartX + lightLine.intrinsicWidth * scale,
            top + lightLine.intrinsicHeight * scale,
        )

        // The long line and the first ring share a right edge at 98% of the width; the line sits
        // on the bottom edge, and the ring's bottom is at the vertical centre.
        val longEndX = (width * 0.98f).toInt()
        longLine.setBounds(
            longEndX - longLine.intrinsicWidth * scale,
            bounds.bottom - longLine.intrinsicHeight * scale,
            longEndX,
            bounds.bottom,
        )

        firstRing.setBounds(
            longEndX - firstRing.intrinsicWidth * scale,
            bounds.centerY() - firstRing.intrinsicHeight * scale,
            longEndX,
            bounds.centerY(),
        )

        val secondRingStartX = (width * 0.1f).toInt()
        // The second ring starts at 10% of the width and 80% of the height, before the upward
        // shift in draw.
        val secondRingStartY = (height * .8F).toInt()
        secondRingShader.setBounds(
            secondRingStartX,
            secondRingStartY,
            secondRingStartX + secondRingShader.intrinsicWidth * scale,
            secondRingStartY + secondRingShader.intrinsicHeight * scale,
        )
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.drawRect(bounds, paint)

        canvas.save()
        // Moves every decoration up by 10% of the height; e.g. with height 500, the second ring's
        // top goes from 400 to 350. restore keeps later drawing unshifted.
        canvas.translate(0f, -bounds.height() * 0.1F)
        lightLine.draw(canvas)
        tranceLine.draw(canvas)
        longLine.draw(canvas)
        firstRing.draw(canvas)
        secondRingShader.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and color filter reach only the gradient fill, not the decoration drawables.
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

package com.seldevex.app.other.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Shows the covered text as an empty gap [space] pixels wide.
 */
class ReplaceSpaceSpan(private val space: Int) : ReplacementSpan() {

    /**
     * fm is left untouched, so the line height comes from the text.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = space

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
    }
}

/*
 * Draws a text range inside a box at least textWidth wide, plus pixel margins on both sides.
 * getSize reserves that width during layout, and draw measures the text again to place it at the
 * start, centre or end of the box according to gravity.
 */
package com.seldevex.app.other.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.Gravity
import kotlin.math.ceil
import kotlin.math.max

class AdjustAlignTextSpan(
    /** 设定的文本宽度(不是span宽度) */
    private val textWidth: Float,
    /** textWidth宽度的起始方向,现在就暂定起始方向 */
    private val gravity: Int = Gravity.START or Gravity.START,
    /** span左边距--px */
    private val marginStart: Int = 0,
    /** span右边距--px */
    private val marginEnd: Int = 0
) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val measureText = paint.measureText(text, start, end)
        //外宽
        return ceil(max(textWidth, measureText)).toInt() + marginStart + marginEnd
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val measureText = paint.measureText(text, start, end)
        val realTextWidth = max(measureText, textWidth)

        // Each branch gives the offset from x to the drawText anchor, paired with a Paint
        // alignment: the box's right edge for END, its middle for CENTER, else the left edge after
        // marginStart.
        val lineX = when (gravity) {
            Gravity.END or Gravity.END -> {
                paint.textAlign = Paint.Align.RIGHT
                ceil(realTextWidth).toInt() + marginStart
            }
            Gravity.CENTER or Gravity.CENTER -> {
                paint.textAlign = Paint.Align.CENTER
                ceil(realTextWidth / 2).toInt() + marginStart
            }
            Gravity.START or Gravity.START -> {
                marginStart
            }
            else -> {
                marginStart
            }
        }
        val xPos = x + lineX
        canvas.drawText(text, start, end, xPos, y.toFloat(), paint)
    }
}

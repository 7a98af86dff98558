/*
 * Stretches each line the span covers by spacingExtra pixels, growing descent and ascent in
 * proportion to their share of the original height.
 */
package com.seldevex.app.other.widget.span

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * 在文字高度上增加额外行间距
 */
class LineHeightSpanExtra(
    private val spacingExtra: Float
) : LineHeightSpan {
    private var mHeight = 0

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        mHeight = ceil((fm.descent - fm.ascent + spacingExtra).toDouble()).toFloat().toInt()
        //当前段落行高
        val originHeight = fm.descent - fm.ascent
        if (originHeight <= 0) {
            return
        }
        // Example: ascent -40, descent 10 and spacingExtra 6.5 give mHeight 57 and ratio 1.14, so
        // descent becomes 11 and ascent -46; a zero height returns earlier and leaves fm as it
        // was.
        val ratio: Float = mHeight * 1f / originHeight
        //重新设置新的行边距与行高
        fm.descent = (fm.descent.toFloat() * ratio).roundToInt()
        fm.ascent = fm.descent - mHeight
    }
}

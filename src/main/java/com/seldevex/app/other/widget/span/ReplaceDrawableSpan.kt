/*
 * Draws a drawable in place of a text range, reserving its intrinsic width plus side margins. draw
 * shrinks the picture to the text height when it is taller, keeping its aspect ratio. It then
 * centres the picture horizontally in the reserved slot and vertically on the middle of the text.
 */
package com.seldevex.app.other.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import kotlin.math.ceil

class ReplaceDrawableSpan(
    private val drawable: Drawable,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0
) : DynamicDrawableSpan() {

    init {
        // Margins above 1000 pixels are reported through throwIllegalStateExceptionInDebug.
        if (marginLeft > 1000 || marginRight > 1000)
            throwIllegalStateExceptionInDebug("margin value error")
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return marginLeft + drawable.intrinsicWidth + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        //文本高度
        val textHeight = ceil((paint.descent() - paint.ascent()).toDouble()).toFloat().toInt()
        //图片原始宽高
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        //最终绘制的图片的宽高和位置
        var viewDrawWidth = width
        var viewDrawHeight = height

        // Example: a 60 by 100 drawable on 50-pixel text is drawn 30 by 50, then shifted right by
        // 15 so it stays centred in its 60-pixel slot.
        if (height > textHeight) {
            //如果图片比文字高，则对图片进行处理
            viewDrawWidth = ceil(width * 1f / height * textHeight).toInt()
            viewDrawHeight = textHeight
        }
        // transY is the text's vertical middle: with baseline y 100, ascent -40 and descent 10 it
        // is 100 minus 15, or 85, halfway between 60 and 110.
        val transY: Int = ceil(y - ((paint.descent() - paint.ascent()) / 2F - paint.descent())).toInt()

        var transX = ceil(marginLeft + x).toInt()
        if (viewDrawWidth < width) {
            //绘制的宽，小于原宽，动态修改起点位置，使图片看起来是水平居中
            transX += (width - viewDrawWidth) / 2
        }

        val pictureTop = transY - viewDrawHeight / 2
        val pictureBottom = transY + viewDrawHeight / 2
        val pictureLeft = transX
        val pictureRight = transX + viewDrawWidth

        drawable.setBounds(
            pictureLeft,
            pictureTop,
            pictureRight,
            pictureBottom
        )
        drawable.draw(canvas)
    }

    override fun getDrawable() = drawable
}

/*
 * Draws each day cell of a month calendar. It picks a text paint by state (selected, today, this
 * month, other month) and fills a circle behind the selected day or today. It then centres the day
 * number, or a fixed label for today, in the cell, and puts a marker drawable under the circle for
 * days with a scheme. onPreviewHook must run before drawing so the cell size is set and stale
 * baselines are dropped. The FontMetrics buffer is shared with the month view, which also fills
 * it.
 */
package com.seldevex.app.ui.manpower.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.SparseIntArray
import com.haibin.calendarview.Calendar
import com.seldevex.app.R
import com.seldevex.app.other.util.resColor
import com.seldevex.app.other.util.resDrawable
import kotlin.math.roundToInt

class ManpowerScheduleDrawDelegate(
    context: Context,
    // 底图
    private val selectedPaint: Paint,
    // 选中日期字体
    private val selectTextPaint: Paint,
    // 选中农历, 不使用
    private val selectedLunarTextPaint: Paint,
    // 今天字体
    private val curDayTextPaint: Paint,
    // 今天农历, 不使用
    private val curDayLunarTextPaint: Paint,
    // 本月日期字体
    private val curMonthTextPaint: Paint,
    // 本月农历, 不使用
    private val curMonthLunarTextPaint: Paint,
    // 其他月日期字体
    private val otherMonthTextPaint: Paint,
    // 其他月农历, 不使用
    private val otherMonthLunarTextPaint: Paint,
) {
    private val selectTextBg = R.color.app_color_36d682.resColor(context)
    private val currentTextBg = R.color.app_color_e5f6ef.resColor(context)
    private val schemeMarker = R.drawable.icon_hr_mark.resDrawable(context)

    private var mFontMetrics: Paint.FontMetrics? = null
    /**
     * Created once and reused as scratch space, so its values hold only right after the latest
     * getFontMetrics call.
     */
    val fMetrics: Paint.FontMetrics
        get() = mFontMetrics ?: Paint.FontMetrics().also { mFontMetrics = it }

    private val baselineArray = SparseIntArray()

    /**
     * Offset from the cell's vertical centre down to the text baseline, cached by the paint's hash
     * code. For example, ascent -30 and descent 8 give 38/2 - 8 = 11, so the text sits 11 px below
     * centre. A result of zero or less is not served from the cache.
     */
    private val Paint.baseline: Int
        get() {
            val fromCache = baselineArray.get(hashCode(), -1)
            if (fromCache > 0) return fromCache
            fMetrics.apply {
                getFontMetrics(this)
            }.run {
                val baseline = ((descent - ascent) / 2 - descent).roundToInt()
                baselineArray.put(this@baseline.hashCode(), baseline)
                return baseline
            }
        }

    fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        checkState()
        return false
    }

    fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        checkState()
    }

    // 用于重置itemWidth, height
    private var mItemWidth: Int = 0
    private var mItemHeight: Int = 0

    /**
     * Clearing the cache makes baselines be recomputed against the paints' current text sizes.
     */
    fun onPreviewHook(itemWidth: Int, itemHeight: Int) {
        mItemWidth = itemWidth
        mItemHeight = itemHeight
        baselineArray.clear()
    }

    fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        checkState()

        val isCurrentDay = calendar.isCurrentDay
        // Branch order sets priority: selected beats today, and today beats current month.
        val textPaint = when {
            isSelected -> {
                selectTextPaint
            }
            isCurrentDay -> {
                curDayTextPaint
            }
            calendar.isCurrentMonth -> {
                curMonthTextPaint
            }
            else -> {
                otherMonthTextPaint
            }
        }

        val cy = y + mItemHeight / 2f
        val cx = x + mItemWidth / 2f
        val baseline = cy + textPaint.baseline
        // The radius is 0.85 of the text height, so the circle's diameter is 1.7 times the glyph
        // height.
        val radius = (textPaint.descent() - textPaint.ascent()) * .85f

        if (isSelected) {
            selectedPaint.color = selectTextBg
            canvas.drawCircle(cx, cy, radius, selectedPaint)
        } else if (isCurrentDay) {
            selectedPaint.color = currentTextBg
            canvas.drawCircle(cx, cy, radius, selectedPaint)
        }

        val text = if (isCurrentDay) "今" else calendar.day.toString()
        canvas.drawText(text, cx, baseline, textPaint)

        if (hasScheme) {
            // The marker's top edge touches the bottom of the circle, and the marker is
            // horizontally centred at its intrinsic size.
            val top = cy + radius
            val halfIntervalX = schemeMarker.intrinsicWidth / 2f
            val left = cx - halfIntervalX
            val right = cx + halfIntervalX
            schemeMarker.setBounds(
                left.roundToInt(),
                top.roundToInt(),
                right.roundToInt(),
                (top + schemeMarker.intrinsicHeight).roundToInt()
            )
            schemeMarker.draw(canvas)
        }
    }

    private fun checkState() {
    }
}

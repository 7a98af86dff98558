/*
 * A calendar month page that hands day-cell drawing to ManpowerScheduleDrawDelegate and paints the
 * month number large behind the grid. The number's alpha follows the enclosing CalendarLayout's
 * scroll. Attached views add themselves to a set kept as a tag on that layout. One listener per
 * layout, made on the first attach, finds the view for the shown or selected month and updates its
 * alpha. onSizeChanged sizes the number, and onDraw paints it before the cells.
 */
package com.seldevex.app.ui.manpower.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.collection.ArraySet
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarViewHelper
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.addMonthChangeListener
import com.haibin.calendarview.addScrollListener
import com.seldevex.app.R
import com.seldevex.app.other.util.resColor
import kotlin.math.roundToInt

/**
 * 自定义日历View
 */
class ManpowerScheduleMonthView(context: Context) : MonthView(context) {

    private val delegate = ManpowerScheduleDrawDelegate(
        context,
        mSelectedPaint,
        mSelectTextPaint,
        mSelectedLunarTextPaint,
        mCurDayTextPaint,
        mCurDayLunarTextPaint,
        mCurMonthTextPaint,
        mCurMonthLunarTextPaint,
        mOtherMonthTextPaint,
        mOtherMonthLunarTextPaint
    )

    /**
     * Text size is set in onSizeChanged and alpha in onCalendarScroll.
     */
    private val monthNumTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = R.color.app_color_f5f6fc.resColor(context)
        isFakeBoldText = true
    }

    /**
     * Reused bounds buffer, created on the first two-digit month draw.
     */
    private var tmpRect: Rect? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach(this)
    }

    /**
     * Starts at a text size equal to the view height, then shrinks it proportionally if the text
     * is taller than all rows but one. E.g. h=600, 6 lines of 100: fullHeight 500; a 700 px text
     * height gives size 600*500/700 ≈ 428.6.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val maxTextHeight = h.toFloat()
        val fullHeight = (mLineCount - 1) * mItemHeight.toFloat()

        val fontMetrics = delegate.fMetrics
        monthNumTextPaint.textSize = maxTextHeight
        monthNumTextPaint.getFontMetrics(fontMetrics)

        val currentTextHeight = fontMetrics.bottom - fontMetrics.top
        if (currentTextHeight > fullHeight) {
            monthNumTextPaint.textSize = maxTextHeight * (fullHeight / currentTextHeight)
        }
    }

    /**
     * Maps a scroll value to alpha 0–255. E.g. 0.5 gives 128. The listener passes 1 or 1 +
     * percent, and any value of 1 or more gives full opacity.
     */
    private fun onCalendarScroll(percent: Float) {
        val alpha: Int = (255 * percent + .5f).roundToInt()
        monthNumTextPaint.alpha = alpha.coerceAtMost(255)
        invalidate()
    }

    /**
     * The month number is drawn first so the day cells paint over it.
     */
    override fun onDraw(canvas: Canvas) {
        drawMonthText(canvas)
        super.onDraw(canvas)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        return delegate.onDrawSelected(canvas, calendar, x, y, hasScheme)
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        delegate.onDrawScheme(canvas, calendar, x, y)
    }

    override fun onPreviewHook() {
        super.onPreviewHook()
        delegate.onPreviewHook(mItemWidth, mItemHeight)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        delegate.onDrawText(canvas, calendar, x, y, hasScheme, isSelected)
    }

    private fun drawMonthText(canvas: Canvas) {
        val centerY = height / 2f
        val centerX = width / 2f
        val fontMetrics = delegate.fMetrics

        monthNumTextPaint.getFontMetrics(fontMetrics)
        // Places the baseline so the text's top-to-bottom box is vertically centred in the view.
        val baseline = centerY + ((fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom)

        // Single-digit months are centred. For 10–12, a "1" and the second digit are drawn apart
        // from each other.
        if (mMonth < 10) {
            monthNumTextPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(mMonth.toString(), centerX, baseline, monthNumTextPaint)
        } else {
            val rect = tmpRect ?: Rect().also { tmpRect = it }

            val secondNum = (mMonth - 10).toString()
            monthNumTextPaint.getTextBounds("1", 0, 1, rect)
            val tWidth = rect.width()
            val tLeft = rect.left
            // Only the first character's bounds are measured; for months 10–12, secondNum is one
            // digit.
            monthNumTextPaint.getTextBounds(secondNum, 0, 1, rect)

            val sWidth = rect.width()
            val sumText = tWidth + sWidth

            // Half the span between the digits' outer ink edges. E.g. width 700 with glyph widths
            // 100 and 120: (220 + 480*0.15)/2 = 146. The "1" ink starts at centerX-146, and the
            // right-aligned digit's ink ends at centerX+146.
            val interval = (sumText + (width - sumText) * .15f) / 2f

            monthNumTextPaint.textAlign = Paint.Align.LEFT
            canvas.drawText("1", centerX - interval - tLeft, baseline, monthNumTextPaint)

            monthNumTextPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(
                secondNum,
                centerX + interval + monthNumTextPaint.measureText(secondNum) - rect.right,
                baseline,
                monthNumTextPaint
            )
        }
    }

    /**
     * One instance per CalendarLayout, kept alive by the layout's tag. It forwards month changes
     * and scroll progress to the matching registered month view.
     */
    private class OnMonthChangeListener(private val cv: CalendarView, private val cl: CalendarLayout) :
        CalendarView.OnMonthChangeListener,
        CalendarLayout.CalenderScrollListener {
        private val helper = CalendarViewHelper(cv)

        /**
         * Registers itself on creation, so creating it is enough to start receiving events.
         */
        init {
            cv.addMonthChangeListener(this)
            cl.addScrollListener(this)
        }

        /**
         * A newly shown month gets its number at full opacity.
         */
        override fun onMonthChange(year: Int, month: Int) {
            val monthView = getMonthViews(cl).find {
                it.mMonth == month && it.mYear == year
            }
            monthView?.onCalendarScroll(1f)
        }

        /**
         * Matches by the selected calendar's month, not the visible page.
         */
        override fun onScrollPercent(percent: Float) {
            val current = cv.selectedCalendar
            val month = current.month
            val year = current.year

            val monthView = getMonthViews(cl).find {
                it.mMonth == month && it.mYear == year
            }
            monthView?.onCalendarScroll(1 + percent)
        }
    }

    companion object {
        /**
         * Walks up the parents until both a CalendarLayout and a CalendarView are found. It caches
         * the pair on this view's tag and returns null if either is absent.
         */
        private fun getLayout(view: ManpowerScheduleMonthView): Pair<CalendarLayout, CalendarView>? {
            val fromCache = view.getTag(R.id.id_calendar_layout_month_views)
            if (fromCache is Pair<*, *>) {
                return fromCache as Pair<CalendarLayout, CalendarView>
            }

            var cl: CalendarLayout? = null
            var cv: CalendarView? = null

            var parent = view.parent
            while (parent is View) {
                if (parent is CalendarLayout) cl = parent
                else if (parent is CalendarView) cv = parent

                if (cl != null && cv != null) {
                    val pair = cl to cv
                    view.setTag(R.id.id_calendar_layout_month_views, pair)
                    return pair
                }

                parent = parent.parent
            }

            return null
        }

        /**
         * Returns the layout's registered month views, creating and storing an empty set on first
         * use.
         */
        private fun getMonthViews(calendarLayout: CalendarLayout): ArraySet<ManpowerScheduleMonthView> {
            val fromCache = calendarLayout.getTag(R.id.id_calendar_layout_month_views)
            val existMonthViews = if (fromCache is ArraySet<*>) {
                fromCache as ArraySet<ManpowerScheduleMonthView>
            } else null

            if (existMonthViews != null) return existMonthViews
            return ArraySet<ManpowerScheduleMonthView>().also {
                calendarLayout.setTag(R.id.id_calendar_layout_month_views, it)
            }
        }

        /**
         * Does nothing without both ancestors or if the view is already registered. It installs
         * the layout's listener only once.
         */
        private fun attach(view: ManpowerScheduleMonthView) {
            val pair = getLayout(view) ?: return

            val cl = pair.first
            val array = getMonthViews(cl)

            if (array.contains(view)) return

            // Drops the pair just cached by getLayout, so later lookups walk the hierarchy again.
            view.setTag(R.id.id_calendar_layout_month_views, null)

            if (cl.getTag(R.id.id_calendar_layout_listener) == null) {
                cl.setTag(
                    R.id.id_calendar_layout_listener,
                    OnMonthChangeListener(pair.second, cl)
                )
            }

            array.add(view)
        }

        /**
         * Removes the view from its layout's set, if one is found, and clears any cached pair.
         */
        private fun detach(view: ManpowerScheduleMonthView) {
            val pair = getLayout(view)
            pair?.first?.let { getMonthViews(it)?.remove(view) }
            view.setTag(R.id.id_calendar_layout_month_views, null)
        }
    }

}

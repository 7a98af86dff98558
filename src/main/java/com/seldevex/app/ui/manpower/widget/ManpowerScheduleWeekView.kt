/*
 * Draws one week row of the manpower schedule calendar by forwarding each per-day drawing callback
 * of the calendar library's WeekView to a ManpowerScheduleDrawDelegate. The delegate gets the
 * view's paints once at construction and the cell size from onPreviewHook.
 */
package com.seldevex.app.ui.manpower.widget

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

/**
 * 人力排班表日历周视图
 */
class ManpowerScheduleWeekView(context: Context) : WeekView(context) {
    /**
     * Built from the paints inherited from WeekView, so the delegate draws with the paint objects
     * the library configures.
     */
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

    override fun onPreviewHook() {
        super.onPreviewHook()
        // Hands the current cell width and height to the delegate after the library's own preview
        // step.
        delegate.onPreviewHook(mItemWidth, mItemHeight)
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        // A week view has a single row, so y is always 0 and only x, the day cell's left edge,
        // varies; the delegate's result goes back to the library unchanged.
        return delegate.onDrawSelected(canvas, calendar, x, 0, hasScheme)
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        delegate.onDrawScheme(canvas, calendar, x, 0)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        delegate.onDrawText(canvas, calendar, x, 0, hasScheme, isSelected)
    }
}

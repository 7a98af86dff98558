/*
 * Exposes the private delegate of a CalendarView so outside views can read its range, selection
 * and listeners, and drive it directly. The constructor reads the delegate through the mDelegate
 * field. When no delegate comes back, it builds a fresh delegate that is not attached to the view,
 * so later changes reach nothing shown. Helper methods bind week bars and month views to the
 * delegate, set ranges and selections, and mark a date as current.
 */
package com.haibin.calendarview

import com.seldevex.app.other.util.setCheckAccessible
import com.seldevex.app.other.util.throwInDebug
import java.lang.reflect.Field

open class CalendarViewHelper(calendarView: CalendarView) {
    companion object {
        private var calendarViewDelegateField: Field? = null
    }

    internal val calendarDelegate: CalendarViewDelegate

    init {
        // CalendarView keeps its delegate private, so it is read via reflection
        var calendarViewDelegateField = Companion.calendarViewDelegateField
        if (calendarViewDelegateField == null) {
            try {
                calendarViewDelegateField = CalendarView::class.java.getDeclaredField("mDelegate")
                calendarViewDelegateField.setCheckAccessible(true)
            } catch (e: Throwable) {
                e.throwInDebug()
            }
        }
        // A null field or a value of another type both end in the detached fallback delegate.
        calendarDelegate = calendarViewDelegateField?.get(calendarView) as? CalendarViewDelegate ?: CalendarViewDelegate(calendarView.context, null)
    }

    val schemeDatesMap: Map<String, Calendar> get() = calendarDelegate.mSchemeDatesMap

    val minYearMonth get() = calendarDelegate.minYearMonth

    val minYear get() = calendarDelegate.minYear

    val maxYearMonth get() = calendarDelegate.maxYearMonth

    val maxYear get() = calendarDelegate.maxYear

    val selectedCalendar: Calendar get() = calendarDelegate.mSelectedCalendar

    var onCalendarRangeSelectListener
        get() = calendarDelegate.mCalendarRangeSelectListener
        set(value) {
            calendarDelegate.mCalendarRangeSelectListener = value
        }

    var monthChangeListener
        get() = calendarDelegate.mMonthChangeListener
        set(value) {
            calendarDelegate.mMonthChangeListener = value
        }

    val weekStart get() = calendarDelegate.weekStart

    fun isCalendarInRange(calendar: Calendar) = CalendarUtil.isCalendarInRange(calendar, calendarDelegate)

    fun setup(view: WeekBar) {
        view.setup(calendarDelegate)
        // Runs after setup so the bar receives the delegate's week start right away.
        view.onWeekStartChange(calendarDelegate.weekStart)
    }

    fun initMonthWithDate(view: BaseMonthView, year: Int, month: Int) {
        view.initMonthWithDate(year, month)
        // Runs after initMonthWithDate so the freshly built month shows the current selection.
        view.setSelectedCalendar(calendarDelegate.mSelectedCalendar)
    }

    fun setRange(min: Calendar, max: Calendar) {
        calendarDelegate.setRange(min.year, min.month, min.day, max.year, max.month, max.day)
    }

    fun setSelected(begin: Calendar, end: Calendar): Boolean {
        // Both ends must lie inside the delegate's range, or nothing is stored and false is
        // returned. Whether begin comes before end is not checked.
        if (CalendarUtil.isCalendarInRange(begin, calendarDelegate) && CalendarUtil.isCalendarInRange(end, calendarDelegate)) {
            calendarDelegate.mSelectedStartRangeCalendar = begin
            calendarDelegate.mSelectedEndRangeCalendar = end
            return true
        }
        return false
    }

    fun setCurrent(calendar: Calendar) {
        // Flags the day as today only when it equals the delegate's current day, and fills in
        // lunar data before it becomes both the index and the selected date.
        calendar.setCurrentDay(calendar == calendarDelegate.getCurrentDay())
        LunarCalendar.setupLunarCalendar(calendar)
        calendarDelegate.mIndexCalendar = calendar
        calendarDelegate.mSelectedCalendar = calendar
        // Runs last so it works on the newly selected date.
        calendarDelegate.updateSelectCalendarScheme()
    }
}

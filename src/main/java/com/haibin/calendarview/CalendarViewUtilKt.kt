/*
 * Converts between the library's Calendar and java.util.Calendar. It also lets several listeners
 * share a CalendarLayout's single scroll callback or a CalendarView's single month change
 * callback. Each add call finds or creates a fan-out object kept in the view's tag, installs it as
 * the view's one listener, and adds the caller to its set. The fan-out remembers the last value it
 * passed on and replays it to newly added listeners, so late subscribers start in sync. Removal
 * only drops the listener from the set; the fan-out stays installed.
 */
@file:JvmName("CalendarViewUtilKt")

package com.haibin.calendarview

import androidx.collection.ArraySet
import com.seldevex.app.other.util.getDiffDays
import com.seldevex.app.R
import java.util.Calendar as jCalendar

val Calendar.toJCalendar: jCalendar
    get() = jCalendar.getInstance().apply {
        // clear() wipes the current time, so the result is midnight of the given date; the month
        // is shifted back to zero-based, so month 3 becomes 2 (March).
        clear()
        set(jCalendar.YEAR, year)
        set(jCalendar.MONTH, month - 1)
        set(jCalendar.DATE, day)
    }

/** The call form of [toJCalendar] that some callers use. */
@JvmName("toJCalendarOf")
fun Calendar.getToJCalendar(): jCalendar = toJCalendar

/**
 * Both dates become midnight java.util.Calendars before the java.util.Calendar getDiffDays helper
 * is applied.
 */
fun Calendar.getDiffDays(end: Calendar) = toJCalendar.getDiffDays(end.toJCalendar)

// Fans one scroll callback out to several listeners; new listeners get the last known percent
private class ScrollListener : CalendarLayout.CalenderScrollListener {
    private val array = ArraySet<CalendarLayout.CalenderScrollListener>()
    private var currentPercent = Float.NaN
    fun add(listener: CalendarLayout.CalenderScrollListener) {
        // ArraySet.add returns false for a duplicate, so a listener already present gets no second
        // replay; NaN means no scroll has arrived yet.
        if (array.add(listener) && !currentPercent.isNaN()) {
            listener.onScrollPercent(currentPercent)
        }
    }

    fun remove(listener: CalendarLayout.CalenderScrollListener) {
        array.remove(listener)
    }

    override fun onScrollPercent(percent: Float) {
        currentPercent = percent
        for (listener in array) {
            listener.onScrollPercent(percent)
        }
    }
}

fun CalendarLayout.addScrollListener(listener: CalendarLayout.CalenderScrollListener) {
    val scrollListener = (getTag(R.id.id_calendar_layout_scroll_listener) as? ScrollListener)
            ?: ScrollListener().also {
                setTag(R.id.id_calendar_layout_scroll_listener, it)
            }
    // Set on every add, so the fan-out is installed again even if something else replaced the
    // layout's listener.
    setCalenderScrollListener(scrollListener)
    scrollListener.add(listener)
}

fun CalendarLayout.removeScrollListener(listener: CalendarLayout.CalenderScrollListener) {
    (getTag(R.id.id_calendar_layout_scroll_listener) as? ScrollListener)?.let {
        it.remove(listener)
    }
}

// Fans one month change callback out to several listeners; new listeners get the last known month
private class MonthChangeListener : CalendarView.OnMonthChangeListener {
    private val array = ArraySet<CalendarView.OnMonthChangeListener>()

    private var curYear = -1

    private var curMonth = -1

    fun add(listener: CalendarView.OnMonthChangeListener) {
        // A year of -1 means no month has arrived yet; duplicates are skipped by ArraySet, so each
        // listener gets at most one replay.
        if (array.add(listener) && curYear > 0) {
            listener.onMonthChange(curYear, curMonth)
        }
    }

    fun remove(listener: CalendarView.OnMonthChangeListener) {
        array.remove(listener)
    }

    override fun onMonthChange(year: Int, month: Int) {
        curYear = year
        curMonth = month
        for (listener in array) {
            listener.onMonthChange(year, month)
        }
    }
}

fun CalendarView.addMonthChangeListener(listener: CalendarView.OnMonthChangeListener) {
    val monthChangeListener = (getTag(R.id.id_calendar_calendar_month_change_listener) as? MonthChangeListener)
            ?: MonthChangeListener().also {
                setTag(R.id.id_calendar_calendar_month_change_listener, it)
            }
    // Set on every add, like the scroll case, so the fan-out is the view's month change listener
    // after this call.
    setOnMonthChangeListener(monthChangeListener)
    monthChangeListener.add(listener)
}

fun CalendarView.removeMonthChangeListener(listener: CalendarView.OnMonthChangeListener) {
    (getTag(R.id.id_calendar_calendar_month_change_listener) as? MonthChangeListener)?.let {
        it.remove(listener)
    }
}

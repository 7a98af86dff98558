/*
 * Converts a java.util.Calendar into the library's Calendar, shifting the zero-based month to
 * one-based, so January (0) becomes 1.
 */
package com.haibin.calendarview

import java.util.Calendar as jCalendar

object CalendarViewUtil {
    fun toCalendar(jCalendar: jCalendar): Calendar {
        return Calendar().apply {
            year = jCalendar.get(java.util.Calendar.YEAR)
            month = jCalendar.get(java.util.Calendar.MONTH) + 1
            day = jCalendar.get(java.util.Calendar.DATE)
        }
    }
}

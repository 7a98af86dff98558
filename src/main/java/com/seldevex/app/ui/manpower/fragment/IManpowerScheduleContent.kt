/*
 * Declares the calendar events a schedule content view receives: range changes, date selection and
 * vertical scroll progress.
 */
package com.seldevex.app.ui.manpower.fragment

import com.haibin.calendarview.Calendar

interface IManpowerScheduleContent {
    fun onCalendarRangeChange(begin: Calendar, end: Calendar)

    fun onCalendarSelected(calendar: Calendar)

    fun onCalendarVerticalScroll(percent: Float)
}

/*
 * Declares how callers scroll a schedule calendar to a date and read back its selected date.
 */
package com.seldevex.app.ui.manpower.fragment

import java.util.Calendar

interface IManpowerScheduleCalendar {
    fun scrollToCalendar(to: Calendar, notify: Boolean)

    fun getSelectedCalendar(): Calendar
}

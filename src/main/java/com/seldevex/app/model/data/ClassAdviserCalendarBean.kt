/*
 * Adapts one timetable entry to ICalendarMonthData by returning its date string as the month and
 * its detail list as the days.
 */
package com.seldevex.app.model.data

data class ClassAdviserCalendarBean(val timetableDate: String?, val expendFlag: Int?, val timetableDetailList: List<TimetableDetail>?) :
    ICalendarMonthData<TimetableDetail> {

    override val month: String? get() {
        return timetableDate
    }

    override val days: List<TimetableDetail>? get() {
        return timetableDetailList
    }
}

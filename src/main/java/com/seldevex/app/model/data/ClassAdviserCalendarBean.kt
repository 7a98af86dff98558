package com.seldevex.app.model.data

data class ClassAdviserCalendarBean(val timetableDate: String?, val expendFlag: Int?, val timetableDetailList: List<TimetableDetail>?) :
    ICalendarMonthData<TimetableDetail> {

    /**
     * The timetable date serves as the month for the calendar interface.
     */
    override fun getMonth(): String? {
        return timetableDate
    }

    /**
     * Each timetable detail is one day entry; this may be null.
     */
    override fun getDays(): List<TimetableDetail>? {
        return timetableDetailList
    }
}

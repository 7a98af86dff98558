/*
 * Maps a Calendar's DAY_OF_WEEK field to a short Chinese weekday label, and returns an empty
 * string for any value outside Monday to Sunday.
 */
package com.seldevex.app.ui.manpower.util

object WeekUtils {

    fun getWeek(calendar: java.util.Calendar): String = when (calendar[java.util.Calendar.DAY_OF_WEEK]) {
        java.util.Calendar.MONDAY -> "周一"
        java.util.Calendar.TUESDAY -> "周二"
        java.util.Calendar.WEDNESDAY -> "周三"
        java.util.Calendar.THURSDAY -> "周四"
        java.util.Calendar.FRIDAY -> "周五"
        java.util.Calendar.SATURDAY -> "周六"
        java.util.Calendar.SUNDAY -> "周日"
        else -> ""
    }

}

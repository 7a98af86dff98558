/*
 * Holds one timetable date's course records, split into one-to-one details and timetable details,
 * with a nullable integer flag alongside.
 */
package com.seldevex.app.model.data

@Suppress("unused")
class ExpendCourseBean(
    var expendFlag: Int?,
    var oneToOneDetailList: List<OneToOneDetail>?,
    var timetableDate: String?,
    var timetableDetailList: List<TimetableDetail>?
) {
    override fun toString(): String {
        return "ExpendCourseBean(expendFlag=$expendFlag, oneToOneDetailList=$oneToOneDetailList, timetableDate=$timetableDate, timetableDetailList=$timetableDetailList)"
    }
}

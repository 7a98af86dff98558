/*
 * Holds a paged list of course sessions, with counts for the current page, page size and total.
 * Both it and its nested records implement Serializable, so the whole object can be serialized.
 */
package com.seldevex.app.model.data

import java.io.Serializable

class CourseExpendBean(var current : Int? , var records : List<Record>? , var size : Int? , var total : Int?) : Serializable {

    /**
     * The records appear field by field because Record is a data class with a generated toString.
     */
    override fun toString(): String {
        return "CourseExpendBean(current=$current, records=$records, size=$size, total=$total)"
    }

    /**
     * One session: campus, grade, subject, start and end times, and attendance counts. Every field
     * is nullable.
     */
    data class Record (
            var absentNum : Int? ,
            var campusName : String? ,
            var classType : Int? ,
            var classTypeContent : String? ,
            var detailList : List<String>?,
            var expenseCampusName : String? ,
            var gradeName : String?,
            var id : String? ,
            var name : String? ,
            var participationNum : Int? ,
            var realEndTime : String? ,
            var realStartTime : String? ,
            var shouldClassNum : Int? ,
            var subName : String? ,
            var timetableDate : String? ,
            var totalNum : Int?
    ) : Serializable
}

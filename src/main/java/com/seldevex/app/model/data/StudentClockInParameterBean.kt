/*
 * Carries the clock-in request fields; toString builds a JSON object from them by hand.
 */
package com.seldevex.app.model.data

class StudentClockInParameterBean(ttId: String, expendStudents: String, absentStudents: String) {
    var ttId = ttId
    var expendStudents = expendStudents
    var absentStudents = absentStudents

    override fun toString(): String {
        // Every field, ttId included, is written as a quoted JSON string.
        return "{\"ttId\":\"$ttId\",\"expendStudents\":\"$expendStudents\",\"absentStudents\":\"$absentStudents\"}"
    }
}

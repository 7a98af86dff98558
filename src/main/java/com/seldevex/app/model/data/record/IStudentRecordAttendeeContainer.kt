/*
 * Supplies a record's attendee list, a state flag and an optional title that defaults to null.
 */
package com.seldevex.app.model.data.record

interface IStudentRecordAttendeeContainer {
    val statefulAttendee: Boolean
    val attendeeTitleName:CharSequence?
            get() = null

    val attendeeRecodeList: List<IStudentRecordAttendeeBean>?
}

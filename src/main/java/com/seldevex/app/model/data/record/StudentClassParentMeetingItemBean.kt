/*
 * Parent-meeting list item that maps its nullable fields onto the record contract, with ampmdcId
 * as the key, editFlag as the edit state and attendees parsed from memberNames.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

open class StudentClassParentMeetingItemBean : BaseStudentRecordItemBean(),
    IStudentRecordAttendeeContainer {
    val ampmdcId: String? = null
    val place: String? = null
    val meetingDate: String? = null
    val createdUserId: String? = null
    val createdUserName: String? = null
    val memberNum: Int? = null
    val memberNames: String? = null
    val manageName: String? = null
    val learnSituation: String? = null
    val teacherAdvice: String? = null
    val parentFeedback: String? = null
    val improveMeasures: String? = null

    val editFlag: Boolean? = null

    val manageId: String? = null

    val className: String? = null
    val createdDate: String? = null

    val cosuId: String? = null


    override val primaryKey: String get() = ampmdcId ?: ""

    override val editable: Boolean? get() = editFlag

    /**
     * Splits on commas into confirmed attendees, so "A,B" gives two; a null value gives an empty
     * list, but an empty string yields one attendee with an empty name.
     */
    override val attendeeRecodeList: List<IStudentRecordAttendeeBean>
        get() = memberNames?.split(",")?.map { StudentRecordAttendeeBean(true, it) } ?: listOf()

    override val statefulAttendee: Boolean get() = false

    override val category: StudentRecordCategory
        get() = StudentRecordCategory.PARENTS_MEETING
}

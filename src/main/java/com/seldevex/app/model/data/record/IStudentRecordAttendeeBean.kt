/*
 * Minimal view of one attendee, as listed by IStudentRecordAttendeeContainer.
 */
package com.seldevex.app.model.data.record

/**
 * 描述：学生记录项中参与人员的名字和是否已经确认
 */
interface IStudentRecordAttendeeBean {
    val name: String?
    val isConfirm: Boolean
}

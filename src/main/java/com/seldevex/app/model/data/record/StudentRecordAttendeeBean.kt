/*
 * Immutable attendee with a confirmation flag and an optional name.
 */
package com.seldevex.app.model.data.record

data class StudentRecordAttendeeBean(override val isConfirm: Boolean, override val name: String?) : IStudentRecordAttendeeBean

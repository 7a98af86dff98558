/*
 * Immutable pair of string identifiers, where only studentId may be null.
 */
package com.seldevex.app.model.form

data class StudentClassParentMeetingDetailForm(
    val ampmdcId: String,
    val studentId: String?,
)

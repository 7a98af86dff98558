/*
 * Unpaged attendee form whose fields are all nullable, with userCode defaulting to null.
 */
package com.seldevex.app.model.form

data class StudentAttendeeForm(
    val userId: String?,
    val userName: String?,
    val userCode: String? = null
)

/*
 * Pairs a nullable course id with its nullable course name.
 */
package com.seldevex.app.model.data.record

data class StudentSemesterItemBean(
    val courseId: String?,
    val courseName: String?,
)

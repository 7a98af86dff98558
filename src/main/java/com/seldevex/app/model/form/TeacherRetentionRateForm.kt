/*
 * Bundles a class date, a course id and a flag, all as required strings.
 */
package com.seldevex.app.model.form

data class TeacherRetentionRateForm(
    val classDate: String,
    val courseId: String,
    val dynamicFlag: String
)

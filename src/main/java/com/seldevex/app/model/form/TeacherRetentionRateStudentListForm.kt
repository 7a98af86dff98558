/*
 * Pairs a student type, a course id and a class date string with paging numbers.
 */
package com.seldevex.app.model.form

data class TeacherRetentionRateStudentListForm(
    val studentType: String,
    val courseId: String,
    val classDate: String,
    val pageNumber: Int,
    val pageSize: Int
)

/*
 * Paged list of students for a make-up lesson in one ttId, with optional name and payCode filters;
 * it declares its own paging fields and does not implement IPageDataRequestForm.
 */
package com.seldevex.app.model.form

data class MakeUpLessonStudentListRequestForm(
    val pageNumber: Int,
    val pageSize: Int,
    val studentName: String?,
    val ttId: String,
    val payCode: String?,
)

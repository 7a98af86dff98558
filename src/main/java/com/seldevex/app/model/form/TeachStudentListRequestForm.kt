/*
 * Holds a page number, a page size and a nullable student name for listing students.
 */
package com.seldevex.app.model.form

data class TeachStudentListRequestForm(
    val pageNumber: Int,
    val pageSize: Int,
    val studentName: String?
)

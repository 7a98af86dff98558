/*
 * Carries a paged request for one student's exam scores, with optional exam type, way and
 * date-range filters.
 */
package com.seldevex.app.model.form

data class StudentScoreDbExamForm(
    val studentId: String,
    override val pageNumber: Int,
    override val pageSize: Int,
    val examType: String? = null,
    val examWay: String? = null,
    val examDateStart: String? = null,
    val examDateEnd: String? = null,
) : IPageDataRequestForm

/*
 * Carries a paged request for one student's scores in the subject named by sub; its exam filters
 * have no defaults, so callers pass each, even as null.
 */
package com.seldevex.app.model.form

data class StudentScoreDbSubjectForm(
    val sub: String,
    val studentId: String,
    override val pageNumber: Int,
    override val pageSize: Int,
    val examType: String?,
    val examWay: String?,
    val examDateStart: String?,
    val examDateEnd: String?,
) : IPageDataRequestForm

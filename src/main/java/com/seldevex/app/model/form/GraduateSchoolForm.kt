/*
 * Paged search for graduate schools, optionally filtered by college type and a keyword.
 */
package com.seldevex.app.model.form

data class GraduateSchoolForm(
    val collegeType: Int?,
    override val pageNumber: Int,
    override val pageSize: Int,
    val keyword : String?

) : IPageDataRequestForm

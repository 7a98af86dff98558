/*
 * Paged request form keyed by schoolName; every field is required and non-null.
 */
package com.seldevex.app.model.form

data class StudentRecordSchoolForm(val schoolName: String, override val pageNumber: Int, override val pageSize: Int) :
    IPageDataRequestForm

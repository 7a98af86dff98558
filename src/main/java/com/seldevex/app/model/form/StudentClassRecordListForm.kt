/*
 * Paged request keyed by cosuId, with page fields from IPageDataRequestForm.
 */
package com.seldevex.app.model.form

data class StudentClassRecordListForm(
    val cosuId: String,
    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm

/*
 * Paging-only request with page number and size and no filter fields.
 */
package com.seldevex.app.model.form

data class StudentForgetClockInRecordsListForm(
    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm

/*
 * Paged attendee list form; the name, code and camId filters are nullable and have no defaults.
 */
package com.seldevex.app.model.form

data class StudentAttendeeListForm(
    val userName: String?,
    val userCode: String?,
    val camId: String?,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm

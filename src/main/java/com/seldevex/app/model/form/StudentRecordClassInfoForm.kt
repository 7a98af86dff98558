/*
 * Paged request form carrying a cosuId and an optional atilpcId.
 */
package com.seldevex.app.model.form

data class StudentRecordClassInfoForm(
    val cosuId: String?,
    val atilpcId: String? = null,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm

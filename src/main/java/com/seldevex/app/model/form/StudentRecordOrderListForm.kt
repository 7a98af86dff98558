/*
 * Paged request keyed by studentId, with optional payCode, isOnline and searchBegin/searchEnd
 * filters that default to null.
 */
package com.seldevex.app.model.form

data class StudentRecordOrderListForm(
    var studentId:String,
    var payCode: String? = null,
    var isOnline: String? = null,
    var searchBegin: String? = null,
    var searchEnd: String? = null,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm

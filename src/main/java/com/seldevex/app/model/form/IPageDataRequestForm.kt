/*
 * Shared contract for paged requests: every form that implements it supplies a page number and a
 * page size.
 */
package com.seldevex.app.model.form

interface IPageDataRequestForm {
    val pageNumber: Int
    val pageSize:Int
}

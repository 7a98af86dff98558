/*
 * Contract for one page of results, plus flags for end of data and for refresh.
 */
package com.seldevex.app.model.data

interface IPageResponseResult<T> {
    val responseList: List<T>
    val isNoMore: Boolean
    val isRefresh: Boolean
}

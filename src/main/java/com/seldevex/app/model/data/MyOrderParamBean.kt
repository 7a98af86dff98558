/*
 * Carries the paging for an order list, fixed by the constructor. studentId, payCode, isOnline and
 * the searchBegin/searchEnd range stay null until they are assigned.
 */
package com.seldevex.app.model.data

import java.io.Serializable

class MyOrderParamBean(
    var pageNumber: Int,
    var pageSize: Int
) : Serializable {
    var studentId: String? = null
    var payCode: String? = null
    var isOnline: String? = null

    //签课时间段（填充）
    var searchBegin: String? = null
    var searchEnd: String? = null

    override fun toString(): String {
        return "MyOrderParamBean(pageNumber=$pageNumber, pageSize=$pageSize, studentId=$studentId, payCode=$payCode, isOnline=$isOnline, searchBegin=$searchBegin, searchEnd=$searchEnd)"
    }
}

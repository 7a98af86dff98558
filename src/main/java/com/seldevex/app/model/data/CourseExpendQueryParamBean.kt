/*
 * Holds optional filter values and paging settings for a query; unset filters stay null, and
 * paging defaults to page 1 with 10 items per page.
 */
package com.seldevex.app.model.data

class CourseExpendQueryParamBean(
    var beginDate:String? = null,
    var endDate:String? = null,
    var expenseTlevld:String? = null,
    var subId:String? = null,
    var gradeType:Int? = null,
    var gradeIndex:Int? = null,
    var oneClassType:Int? = null,
    var pageSize:Int = 10,
    var pageNumber:Int = 1,
    var orderType:Int? = null
){
    /**
     * This is a plain class, not a data class, so without this override toString would print only
     * the type name and hash code.
     */
    override fun toString(): String {
        return "CourseExpendQueryParamBean(beginDate=$beginDate, endDate=$endDate, expenseTlevld=$expenseTlevld, subId=$subId, gradeType=$gradeType, gradeIndex=$gradeIndex, oneClassType=$oneClassType, pageSize=$pageSize, pageNumber=$pageNumber, orderType=$orderType)"
    }
}

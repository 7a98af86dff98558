/*
 * Carries the paging and filter values for a class query. The class is Serializable so it can be
 * passed whole, and MyClassSetConditionBean wraps it together with place names. Apart from the
 * page values and classDate, every parameter has no default, so callers must pass each one, even
 * if only as null.
 */
package com.seldevex.app.model.data

import java.io.Serializable
import java.util.Calendar

class MyClassQueryParamBean(
    var pageNumber: Int = 1,
    var pageSize: Int = 10,
    var campusId: String?,
    var cityId: String?,
    var classType: Int?,
    var districtId: String?,
    var myClassStatus: Int?,
    var provinceId: String?,
    var classDate: String? = Calendar.getInstance().get(Calendar.YEAR).toString(),
    var searchBeginDate: String?,
    var searchClassName: String?,
    var searchEndDate: String?
) : Serializable {
    override fun toString(): String {
        return "MyClassQueryParamBean(pageNumber=$pageNumber, pageSize=$pageSize, campusId=$campusId, cityId=$cityId, classType=$classType, districtId=$districtId, myClassStatus=$myClassStatus, provinceId=$provinceId, classDate=$classDate, searchBeginDate=$searchBeginDate, searchClassName=$searchClassName, searchEndDate=$searchEndDate)"
    }
}

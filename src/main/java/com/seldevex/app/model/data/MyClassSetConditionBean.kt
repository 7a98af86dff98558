/*
 * Pairs a query parameter bean with the city, district and campus names that go with the IDs it
 * holds. Every field defaults to null, and both classes are Serializable.
 */
package com.seldevex.app.model.data

import java.io.Serializable

/**
 * 我的班课查询条件
 */
class MyClassSetConditionBean(
    var queryParamBean: MyClassQueryParamBean? = null,
    var cityName: String? = null,
    var districtName: String? = null,
    var campusName: String? = null
) : Serializable {

    override fun toString(): String {
        return "MyClassSetConditionBean(queryParamBean=$queryParamBean, cityName=$cityName, districtName=$districtName, campusName=$campusName)"
    }
}

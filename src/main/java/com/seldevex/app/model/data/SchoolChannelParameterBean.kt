/*
 * Holds query parameters for school channels: school name, province id, city id and school nature.
 */
package com.seldevex.app.model.data

/**
 * 报名渠道（学校）查询参数
 */
class SchoolChannelParameterBean {
    var schoolName: String? = null
    var provinceId: String? = null
    var cityId: String? = null
    var schoolNature: String? = null
}

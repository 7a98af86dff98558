/*
 * Holds the fields that describe a QR code to create; Int and Boolean fields default to 0 and
 * false, and the rest default to null.
 */
package com.seldevex.app.model.data

/**
 * 二维码的创建条件（由 attribute 字符串解析）
 */
class QrCodeCreateBean {
    var courseName: String? = null
    var courseEducationalType: Int = 0
    var gradeIndex: Int = 0
    var isLiveFlag: Boolean = false
    var classTypeContent: String? = null
    var subName: String? = null
    var typeName: String? = null
    var showClassName: String? = null
    /**
     * The price bounds are nullable Doubles, so an unset bound stays null instead of 0.
     */
    var minPresentPrice: Double? = null
    var maxPresentPrice: Double? = null
    var beginDate: String? = null
    var endDate: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var districtName: String? = null
    var campusName: String? = null
    var durationTime: Int = 0
    var recommendCode: String? = null
}

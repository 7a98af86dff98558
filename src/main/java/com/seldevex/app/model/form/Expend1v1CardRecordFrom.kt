package com.seldevex.app.model.form

/**
 * @param beginDate 签卡开始时间
 * @param endDate 签卡结束时间
 */
data class Expend1v1CardRecordFrom(
    val beginDate: String,
    val endDate: String
)

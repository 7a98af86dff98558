package com.seldevex.app.model.form

/**
 * @param orId orId-排课id（教务）
 * @param beginTime beginTime-排课开始时间（教务）,格式:HH:ss
 * @param endTime endTime-排课结束时间（教务）,格式:HH:ss
 */
class CheckDirectorLtClockStatusForm (
    val orId:String,
    val beginTime:String?,
    val endTime:String?
)

package com.seldevex.app.model.form

/**
 * @param ttId ttId
 * @param startTime startTime
 * @param endTime endTime
 * @param studentList studentList
 * @param remark remark
 */
data class CheckMakeUpLessonRequestForm(
    val ttId: String,
    val startTime: String,
    val endTime: String,
    val studentList: List<String>,
    val remark: String? = null
)

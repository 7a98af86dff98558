package com.seldevex.app.model.data

/**
 * 一对一学员详情的参数类
 */
data class StudentConsume1v1Info(
    val studentId: String?,
    val studentCode: String?,
    val studentName: String?,
    val location: String?,
    val phone: CharSequence?,
    val courseInfo: String?
)

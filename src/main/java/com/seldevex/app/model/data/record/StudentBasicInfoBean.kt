/*
 * Minimal student identity: id, code, name and sex, all nullable.
 */
package com.seldevex.app.model.data.record

data class StudentBasicInfoBean(
    val studentId: String?,
    val studentCode: String?,
    val studentName: String?,
    val studentSex: String?
)

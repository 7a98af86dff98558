/*
 * A data holder for one registration order's details, and every field is a nullable String.
 */
package com.seldevex.app.model.data.record

data class StudentRegistrationOrderDetailBean(
    val stcoId: String?,
    val courseTypeContext: String?,
    val gradeName: String?,
    val subName: String?,
    val signClassTimes: String?,
    val className: String?,
)

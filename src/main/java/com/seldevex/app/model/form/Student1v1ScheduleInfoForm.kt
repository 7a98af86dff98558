/*
 * Unpaged form pairing a student id with a pay way, both plain strings.
 */
package com.seldevex.app.model.form

data class Student1v1ScheduleInfoForm(
    val studentId:String,
    val payWay:String,
)

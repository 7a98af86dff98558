/*
 * Flat record of one schedule application form with all fields nullable, reusing the 1v1
 * AttachOrder type for its payment list.
 */
package com.seldevex.app.model.data.record

data class StudentScheduleFormItemBean(
    val acspaId: String?,
    val applyDate: String?,
    val studentAnalysis: String?,
    val userName: String?,
    val userCode: String?,
    val createdDate: String?,
    val payCodeStr: String?,
    val planApplyPayments: List<StudentSchedule1V1CourseItemBean.AttachOrder>?,
    val studentId: String?,
    val studentName: String?,
)

package com.seldevex.app.model.data.manpower

/**
 * 人力日程（面试安排）详情
 */
data class ManpowerCalendarBean(
    val scheduleId: String? = null,
    val scheduleType: Int? = null,
    val scheduleTypeName: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val applicantId: String? = null,
    val applicantName: String? = null,
    val positionName: String? = null,
    val regId: String? = null,
    val regName: String? = null,
    val interviewerId: String? = null,
    val interviewerName: String? = null,
    val interviewType: Int? = null,
    val processResult: Int? = null,
    val imageRemark: String? = null,
    val communicateRemark: String? = null,
    val abilityRemark: String? = null,
    val processRemark: String? = null,
    val haveNext: Int? = null,
    val gsResume: Int? = null,
    val isCurrentHr: Int? = null,
    val allowEdit: Int? = null,
)

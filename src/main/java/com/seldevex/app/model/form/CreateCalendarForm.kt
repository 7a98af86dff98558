package com.seldevex.app.model.form

/**
 * 新建面试安排日程Form
 * @param scheduleType 日程类型
 * @param startTime 面试开始时间
 * @param endTime 面试结束时间
 * @param applicantId 应聘人Id
 * @param interviewerId 面试官Id
 * @param regId 应聘人Id
 * @param interviewType 面试形式
 */
data class CreateCalendarForm(
    val scheduleType: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val applicantId: String? = null,
    val interviewerId: String? = null,
    val regId: String? = null,
    val interviewType:Int? = null,
)

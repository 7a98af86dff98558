package com.seldevex.app.model.form

/**
 * Every field defaults to null, so a caller names only the fields it sets and leaves the rest
 * null.
 */
data class UpdateCalendarForm(
    val scheduleId: String? = null, //	日程id
    val scheduleType: Int? = null,// 日程类型

    val startTime: String? = null,//	面试开场时间
    val endTime: String? = null,//	面试结束时间
    val applicantId: String? = null,// 候选人id
    val interviewerId: String? = null,// 面试官id
    val regId: String? = null,//	面试候选人录取id
    val interviewType: Int? = null, // 面试类型

    val processResult: Int? = null,// 面试处理结果
    val imageRemark: String? = null,// 形象备注
    val communicateRemark: String? = null,// 沟通备注
    val abilityRemark: String? = null,// 能力备注
    val processRemark: String? = null,//其他备注
    val haveNext: Int? = null,//     是否有下一轮面试

) {
}

package com.seldevex.app.model.data.record

/**
 * 周次对应的时间预排课
 */
data class StudentClassCourseTimeBean(
    val ttId: String?,
    val teacherName: String?,
    val timetableOrder: String?,
    val timetableDate: String?,
    val realBeginTime: String?,
    val realEndTime: String?,

    /**
     * 创建课表标志
     *
     * 0=未创建
     */
    val createFlag: Int?
) {
    /**
     * 是否是未创建课表的
     */
    val isNotCreated: Boolean
        get() = createFlag != null && createFlag == 0
}

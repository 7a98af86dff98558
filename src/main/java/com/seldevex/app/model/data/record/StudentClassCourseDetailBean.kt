package com.seldevex.app.model.data.record

/**
 * 排课详细
 */
data class StudentClassCourseDetailBean(
    /**
     * 排课ID
     */
    val atilpcId: String?,
    val cosuId: String?,
    /**
     * 班级名称
     */
    val className: String?,
    val camId: String?,
    /**
     * 教学点名称
     */
    val campusName: String?,
    /**
     * 科目ID
     */
    val subId: String?,
    /**
     * 科目名称
     */
    val subName: String?,
    /**
     * 授课老师ID
     */
    val teacherId: String?,
    /**
     * 授课老师姓名
     */
    val teacherName: String?,
    /**
     * 班主任ID
     */
    val manageId: String?,
    /**
     * 班主任姓名
     */
    val manageName: String?,
    /**
     * 年级ID
     */
    val gradeId: String?,
    /**
     * 年级名称
     */
    val gradeName: String?,
    /**
     * 课程名称
     */
    val courseName: String?,
    /**
     * 上课日期
     */
    val classDate: String?,
    /**
     * 节次
     */
    val unitTime: String?,
    /**
     * 排课时间
     */
    val schDate: String?,

    /**
     * 创建课表状态
     */
    val createFlag: String?,
    /**
     * 创建课表状态内容
     */
    val createContent: String?,
    /**
     * 创建课表状态已创建数量
     */
    val createNum: String?,

    /**
     * 应排课时
     */
    val sections: String?,
    /**
     * 已排课时
     */
    val arrangeSections: String?,
    /**
     * 差异课时
     */
    val expendSections: String?,

    /**
     * 班级类型
     */
    val classType: String?,
    /**
     * 教育类型
     */
    val educationalType: String?,
    /**
     * 教育类型内容
     */
    val educationalTypeContent: String?
)

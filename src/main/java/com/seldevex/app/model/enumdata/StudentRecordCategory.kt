/*
 * Lists nine student record sections, from registration, schedule changes and order exchange to
 * the score database, parent meetings, syllabus, teaching plans, exam analysis and lecture
 * records.
 */
package com.seldevex.app.model.enumdata

enum class StudentRecordCategory {
    /**
     * 报名
     */
    REGISTRATION,

    /**
     * 调课
     */
    COURSE_SCHEDULING,

    /**
     * 调订
     */
    ORDER_EXCHANGE,

    /**
     * 分数库
     */
    SCORE_DATABASE,

    /**
     * 家长会
     */
    PARENTS_MEETING,

    /**
     * 存档教纲
     */
    ARCHIVE_SYLLABUS,

    /**
     * 阶段教案
     */
    STAGE_TEACHING_PLAN,

    /**
     * 考试分析
     */
    EXAMINE_ANALYSIS,

    /**
     * 听课记录
     */
    LECTURE_RECORD
}

/*
 * Holds the student roster for one scheduled lesson, split into separate lists by state: waiting,
 * transferred, transfer target, truant, supplementary and already consumed. The class defines no
 * equals or hashCode, so instances and their nested StudentBean entries compare by identity.
 */
package com.seldevex.app.model.data

class StudentListTestBean {
    /**
     * 排课计划id
     */
    var ttId: String? = null

    /**
     * 上课开始时间
     */
    var realBeginTime: String? = null

    /**
     * 上课结束时间
     */
    var realEndTime: String? = null

    /**
     * 生消方式
     */
    var teacherClassExpendMode = 0

    /**
     * 待操作学生列表
     */
    var awaitStudentList: List<StudentBean>? = null

    /**
     * 换班学生
     */
    var timetableTransferStudentList: List<StudentBean>? = null

    /**
     * 换班目标学生
     */
    var transferTargetStudentList: List<StudentBean>? = null

    /**
     * 旷课学生列表
     */
    var truantedStudentList: List<StudentBean>? = null

    /**
     * 补课列表
     */
    var supplementStudentList: List<StudentBean>? = null

    /**
     * 已消耗的学生
     */
    var expendedStudentList: List<StudentBean>? = null

    class StudentBean {
        /**
         * 学生id
         */
        var studentId: String? = null

        /**
         * 学生编号
         */
        var studentCode: String? = null

        /**
         * 学生姓名
         */
        var studentName: String? = null

        /**
         * 是否已生消
         */
        var consumeState: Boolean? = null

        /**
         * 转班标识
         */
        var shiftclassFlag: Boolean? = null
    }
}

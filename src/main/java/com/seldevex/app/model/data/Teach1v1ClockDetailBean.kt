/*
 * Mutable holder for one 1v1 teaching clock record, covering its dates, student, course, online
 * mode, attachments and flags. Every field is nullable and starts as null, so readers must
 * null-check each one.
 */
package com.seldevex.app.model.data

class Teach1v1ClockDetailBean {
    var onlineRecordContent: String? = null//对应开关状态内容
    var clockTypeContent: String? = null//对应类型内容
    var educationalSystemContent: String? = null//对于培养制度：春季、秋季、寒假、暑假

    var recordDate: String? = null
    var studentCode: String? = null
    var studentId: String? = null
    var confirmTime: String? = null
    var studentName: String? = null
    var subName: String? = null//框中，已选择课程：xxxxx
    var gradeName: String? = null//框中，Text年级 gradeIndex="年级"
    var recordStatus: Int? = null
    var beginDate: String? = null//yyyy-MM-dd
    var endDate: String? = null//yyyy-MM-dd
    /**
     * Per the comment: 0 means offline, 1 partly online and partly offline, 2 fully online.
     */
    var isOnline: Int? = null//对于某个系统		0：线下1：部分线上，部分线下2：全线上
    var clockType: Int? = null//对应学生unique		0：线下1：部分线上，部分线下2：全线上
    var hours: String? = null//课程时长N小时
    /**
     * Attachments appear both as a list here and as a single string in fileUrlStr; nothing here
     * keeps the two in sync.
     */
    var fileList: MutableList<String>? = null//附件列表
    var campusName: String? = null//校区
    var fileUrlStr: String? = null//附件字符串
    var studentClockFlag: Boolean? = null
    var teacherWhiteFlag: Boolean? = null
    var makeupFlag: Boolean? = null
    var teacherClockFlag: Boolean? = null
    var gradeIndex: String? = null
    var payCode: String? = null//缴费编码
}

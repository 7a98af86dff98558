/*
 * Holds the switch values that turn home tabs and feature modules on or off, plus a page link and
 * a count of allowed make-up clock-ins. Most switches are strings, and the field comments give '1'
 * for on and '0' for off. Two switches are nullable booleans. The bean is Serializable, and its
 * one derived value, reissueCardDays, is parsed from recordBackupTimes the first time it is read
 * and then cached.
 */
package com.seldevex.app.model.data

import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so the bean can be built with no arguments. The
 * generated equals, hashCode, copy and toString cover only these constructor properties, never
 * reissueCardDays. The first eight properties are var and may change after construction; the rest
 * are read-only.
 */
data class HomeTabEnableBean(
    /**
     * 待确认是否开启确认 '1'开启，'0'不开启
     */
    var confirm: String? = null,
    /**
     * 个人中心是否开启 '1'开启，'0'不开启
     */
    var userInfo: String? = null,
    /**
     * 课表 '1'开启，'0'不开启
     */
    var timetable: String? = null,
    /**
     * tab页统计项 '1'开启，'0'不开启
     */
    var statistics: String? = null,
    /**
     * tab页我的班级项  '1'开启，'0'不开启
     */
    var myDeanClass: String? = null,
    /**
     * tab页我的学生项  '1'开启，'0'不开启
     */
    var myStudents: String? = null,

    /**
      * 安装推荐人页面链接
     */
    var recommendUrl :String? = null,
    /**
     * 续费学生tab页开关
     */
    var renewStudent :String? = null,

    /**
      *一对一支出、报销
     */
    val oneExpend:String?=null,
    /**
      *一对一课表
     */
    val oneTimetable:String?=null,
    /**
     *  待确认是否开启确认 '1'开启，'0'不开启
     */
    val confirmOne: String? = null,

    /**
     *签到开关
     */
    val clockedLocation :Boolean?=null,

    /**
     * 财务审批
     */
    val financeAudit :String?=null,

    /**
     * 老师提交的忘打卡审批
     */
    val  forgetClockApproval :String?=null,

    /**
     * 老师提交的请假审核
     */
    val  ltClockApproval :String?=null,
    
    /**
     * 补卡次数
     */
    val recordBackupTimes: String?=null,

    /**
     * 是否展示手机号
     */
    val displayPhoneNum: Boolean?=null,

    /**
     * tab页班级管理项  '1'开启，'0'不开启
     */
    val deanClassManage: String? = null,

    /**
     * 教材管理（教材库存）   '1'开启，'0'不开启
     */
    val textbookManage :String? = null,

    /**
     * 调拨审核
     */
    val textbookTransferAudit :String? = null,

    /**
     * 一对一答疑申请审核
     */
    val oneDoubtAudit :String? = null,
    /**
     * 调拨审核详情-教务
     */
    val textbookTransferAuditByDean :String? = null,
    /**
     * 调拨审核详情-财务
     */
    val textbookTransferAuditByFinance :String? = null,
    /**
     * 备课本计划
     */
    val studentLessonPlan :String? = null,
    /**
     *
     * 人才库   '1'开启，'0'不开启
     */
    val hrmsTalentsReserve: String? = null,
    /**
     *
     * 日历   '1'开启，'0'不开启
     */
    val hrCalendar: String? = null,
    /**
     *
     * 排课日历  '1'开启，'0'不开启
     */
    val scheduleCalendar: String? = null,
    /**
     *
     * 追课老师签到功能开启状态  '1'开启，'0'不开启
     */
    val ltClockSwitch: String? = null,
    /**
     * 老师工资显示开关
     */
    val teacherSalary: String? = null,
    /**
     * 老师学生签到、打卡两端展示开关
     */
    val teacherStudentLtClock: String? = null,
    /**
     * 老师查看学生是否在读休学开关校验
     */
    val checkTeacherStudentStatusSwitch: String? = null,
    /**
     * 员工端全员折扣优惠展示开关'1'开启展示，'0'不开启展示
     */
    val employeeDiscountDisplaySwitch: String? = null,
) : Serializable {
    //忘打卡次数，由recordBackupTimes解析，为空或无法解析时为0；Int.MIN_VALUE表示尚未计算
    @Transient
    var reissueCardDays: Int = Int.MIN_VALUE
        get() {
            // Int.MIN_VALUE marks a value that has not been computed yet, so parsing runs on the
            // first read only.
            if (field == Int.MIN_VALUE) {
                // toIntOrNull gives null for a null or non-numeric string, which becomes 0. For
                // example, "3" gives 3, while "abc" and null both give 0.
                field = recordBackupTimes?.toIntOrNull() ?: 0
            }
            // Later reads return this cached number without parsing again.
            return field
        }
        private set
}

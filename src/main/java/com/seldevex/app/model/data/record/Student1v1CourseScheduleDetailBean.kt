/*
 * Carries the full detail of a one-to-one course schedule on top of the schedule list item. It
 * adds campus, school, class, student and staff fields, three director audit trails and the list
 * of ordered courses. Every added property is nullable, starts as null and has a private setter.
 * The detail-contract members read the creator name and date inherited from the list item.
 */
package com.seldevex.app.model.data.record

/**
 * <pre>
 *  desc  : 一对一上课安排详细信息Bean
 * </pre>
 */
class Student1v1CourseScheduleDetailBean : StudentSchedule1V1CourseItemBean(),
    IStudentRecordDetailBean {

    var camId: String? = null
        private set

    var campusName: String? = null
        private set

    var schoolId: String? = null
        private set

    var schoolName: String? = null
        private set

    var gradeId: String? = null
        private set

    var gradeName: String? = null
        private set

    var classId: String? = null
        private set

    var className: String? = null
        private set

    /**
     * Paired with studentSexContent, and this class does not derive either value from the other.
     */
    var studentSex: Int? = null
        private set

    var studentSexContent: String? = null
        private set

    var manageId: String? = null
        private set

    var manageName: String? = null
        private set

    var phoneNumFirst: String? = null
        private set

    var phoneNumSecond: String? = null
        private set

    var acsiId: String? = null
        private set

    var consultId: String? = null
        private set

    var consultName: String? = null
        private set

    var consultDirectorId: String? = null
        private set

    var consultDirectorName: String? = null
        private set

    /**
     * Each director stage stores its id, name, status and date as separate strings, and nothing
     * here checks that they agree.
     */
    var consultDirectorAuditStatus: String? = null
        private set

    var consultDirectorAuditDate: String? = null
        private set

    var selfStudy: String? = null
        private set

    var allowPlanTime: String? = null
        private set

    var finallyPlanDate: String? = null
        private set

    var finallyPlanArrangement: String? = null
        private set

    var teachDirectorId: String? = null
        private set

    var teachDirectorName: String? = null
        private set

    var teachDirectorAuditStatus: String? = null
        private set

    var teachDirectorAuditDate: String? = null
        private set

    var managerDirectorId: String? = null
        private set

    var managerDirectorName: String? = null
        private set

    var managerDirectorAuditStatus: String? = null
        private set

    var managerDirectorAuditDate: String? = null
        private set

    /**
     * payIds is held as a single string, and this class does not split it into a list.
     */
    var payIds: String? = null
        private set

    var delFlag: String? = null
        private set

    var studentAnalysis: String? = null
        private set

    var available: String? = null
        private set

    var remark: String? = null
        private set

    /**
     * Null when no list was supplied, which is a different state from an empty list.
     */
    var courseList: List<Student1V1CourseScheduleOrderDetailBean>? = null
        private set

    /**
     * createdUserName and createdDate come from StudentSchedule1V1CourseItemBean, not from this
     * class.
     */
    override val recordCreatorName: String? get() = createdUserName

    override val recordCreateDate: String? get() = createdDate
}

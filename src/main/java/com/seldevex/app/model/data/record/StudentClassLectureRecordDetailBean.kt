/*
 * Adds headcount, campus, teacher, manager and creation fields to a listen-record item. It meets
 * IStudentRecordDetailBean by mapping the creator name to the inherited userName and the create
 * date to createdDate.
 */
package com.seldevex.app.model.data.record

/**
 * 班级交接班 上课记录详情
 */
class StudentClassLectureRecordDetailBean : StudentClassListenRecordItemBean(), IStudentRecordDetailBean {

    /**
     * 实到人数
     */
    var actualArrive: String? = null
        /**
         * Like every field below, this is a nullable string with a private setter, so counts such
         * as shouldArrive and actualArrive are not numbers here.
         */
        private set

    /**
     * 教学点ID
     */
    var camId: String? = null
        private set

    /**
     * 教学点名称
     */
    var campusName: String? = null
        private set

    /**
     * 课堂情况
     */
    var classFeedback: String? = null
        private set

    /**
     * 班级管理人员ID
     */
    var classManageId: String? = null
        private set

    /**
     * 班级管理人员名称
     */
    var classManageName: String? = null
        private set

    /**
     * 课程ID
     */
    var cosuId: String? = null
        private set

    /**
     * 创建日期
     */
    var createdDate: String? = null
        private set

    /**
     * 创建人ID
     */
    var createdUserId: String? = null
        private set

    /**
     * 应到人数
     */
    var shouldArrive: String? = null
        private set

    /**
     * 老师ID
     */
    var teacherId: String? = null
        private set

    /**
     * 老师姓名
     */
    var teacherName: String? = null
        private set

    /**
     * The name comes from userName, not from a name paired with createdUserId, because this class
     * has no creator-name field of its own.
     */
    override val recordCreatorName: String?
        get() = userName

    override val recordCreateDate: String?
        get() = createdDate

}

/*
 * Holds one syllabus-progress entry from a class archive as nullable strings plus an edit flag. It
 * plugs into BaseStudentRecordItemBean through three overrides: editable reads editFlag,
 * primaryKey reads atilpcId, and category is a constant. Only atilpcId has a public setter.
 */
package com.seldevex.app.model.data.record

import com.google.gson.annotations.Expose
import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 班级交接班 班级档案 课程进度
 */
open class StudentClassArchiveSyllabusItemBean : BaseStudentRecordItemBean() {

    /**
     * 课程ID
     */
    var atilpcId: String? = null

    /**
     * 教学点ID
     */
    var camId: String? = null
        /**
         * From here on, every property has a private setter, so only code inside this class can
         * assign it, and subclasses cannot. Each value stays null unless it is set that way.
         */
        private set

    /**
     * 教学点名称
     */
    var campusName: String? = null
        private set

    /**
     * 班级名称
     */
    var className: String? = null
        private set

    /**
     * 班级类型
     */
    var classType: String? = null
        private set

    /**
     * 方式
     */
    var commitType: String? = null
        private set

    /**
     * 方式内容
     */
    var commitTypeContent: String? = null
        private set

    /**
     * 课程ID
     */
    var cosuId: String? = null
        private set

    /**
     * 创建时间
     */
    var createdDate: String? = null
        private set

    /**
     * 建档人ID
     */
    var createdUserId: String? = null
        private set

    /**
     * 建档人
     */
    var createdUserName: String? = null
        private set

    /**
     * 可编辑标志
     */
    var editFlag: Boolean? = null
        private set

    /**
     * 教育类型
     */
    var educationalType: String? = null
        private set

    /**
     * 教育类型内容
     */
    var educationalTypeContent: String? = null
        private set

    /**
     * 年级字符值
     */
    var gradeIndex: String? = null
        private set

    /**
     * 年级字符值内容
     */
    var gradeIndexContent: String? = null
        private set

    /**
     * 年级名称
     */
    @Expose(deserialize = false)
    var gradeName: String? = null
        private set

    /**
     * 管理人员ID
     */
    var manageId: String? = null
        private set

    /**
     * 管理人员名称
     */
    var manageName: String? = null
        private set

    /**
     * 未审核标志
     */
    var notAuditFlag: String? = null
        private set

    /**
     * 课程日期
     */
    var schDate: String? = null
        private set

    /**
     * 科目名称
     */
    var subName: String? = null
        private set

    /**
     * 教师ID
     */
    var teacherId: String? = null
        private set

    /**
     * 教师名称
     */
    var teacherName: String? = null
        private set

    /**
     * 课时数
     */
    var unitTime: String? = null
        private set

    /**
     * Passes editFlag through unchanged, so it is null when no flag was set.
     */
    override val editable: Boolean?
        get() = editFlag

    /**
     * 主键，为空时返回空字符串
     */
    override val primaryKey: String
        get() = atilpcId ?: ""

    /**
     * Returns the same category for every instance, whatever its field values.
     */
    override val category: StudentRecordCategory
        get() = StudentRecordCategory.ARCHIVE_SYLLABUS

}

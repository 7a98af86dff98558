/*
 * Holds one 1v1 course-scheduling application as nullable fields and derives the record properties
 * its base type and interfaces expect. The application ID serves as both primary key and audit ID,
 * and two integer flags drive completion and editability. The category overrides fix the record
 * under the course-scheduling classification. Payment orders are nested AttachOrder values.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

open class StudentSchedule1V1CourseItemBean : BaseStudentRecordItemBean(), IStudentRecordAuditIdOwner {
    /**
     * 1v1排课申请ID
     */
    val acspaId:String? = null

    /**
     * A null acspaId becomes an empty string, so the key itself is never null.
     */
    override val primaryKey: String get() {
        return acspaId.orEmpty()
    }

    /**
     * 审核ID
     */
    override val auditRecordId: String get() {
        // Reuses primaryKey, so the audit ID always equals the acspaId-based key.
        return primaryKey
    }

    val createdDate: String? = null

    val applyDate: String? = null

    val createdUserId:String? = null

    val createdUserCode: String? = null

    val createdUserName: String? = null

    /**
     * 是否排课完成：1-是
     */
    val applyComplete: Int? = null

    val applyCompleteContent: String? = null

    /**
     * Only 1 counts as complete; null or any other value gives false.
     */
    val isComplete : Boolean
        get() = applyComplete == 1

    val notAuditFlag: Int? = null

    /**
     * notAuditFlag 为 1 时不能编辑和删除，其他值时可以编辑和删除
     */
    override val editable: Boolean? get() {
        // Has three states: null when notAuditFlag is null, false for 1, and true for any other
        // value (0 gives true).
        return notAuditFlag?.let { it != 1 }
    }

    /**
     * 支付方式
     */
    val payWay:Int? = null

    val payWayContent: String? = null

    val paymentList:List<AttachOrder>? = null

    override val category: StudentRecordCategory get() {
        return StudentRecordCategory.COURSE_SCHEDULING
    }
    /**
     * Files the record under the 1v1 class section, while secondCategory repeats category.
     */
    override val firstCategory: StudentPresentInformationCategory?
        get() = StudentPresentInformationCategory.STUDENT_CLASS1V1

    override val secondCategory: StudentRecordCategory?
        get() = StudentRecordCategory.COURSE_SCHEDULING

    data class AttachOrder(
        override val payId: String? = null,
        override val payCode: String? = null,
        val financeId: String? = null,
        override val financeName: String? = null,
        val manageId : String? = null,
        override val manageName: String? = null,
        val classTimesTotal : String? = null,
        val classIndex : String? = null,
        val classIndexContent : String? = null,
        val gradeIndex : String? = null,
        val gradeIndexContent : String?=null
    ) :IStudent1v1CourseScheduleOrder
}

/*
 * Holds one class-situation registration record as returned by the server, with every field
 * nullable, and adapts it to the shared student-record interfaces. Its approvals list is exposed
 * as the attendee list, and each Approvals entry acts as both an attendee and an audit entry. Its
 * confirmation, role label and audit state are all derived from string codes. The primary key
 * falls back to an empty string when acsidcId is missing.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.R
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.getResString

/**
 * 描述：学生档案-班主任班级学生登记信息实体
 */
class StudentClassSituationRegisterItemBean : BaseStudentRecordItemBean(), IStudentRecordAttendeeContainer {
    val acsidcId: String? = null
    val approvals: List<Approvals>? = null
    val className: String? = null
    val classRank: String? = null
    val createdDate: String? = null
    val createdUserId: String? = null
    val departmentRank: String? = null
    val gradeName: String? = null
    val isHide: Boolean? = null
    val modifiedDate: String? = null
    val modifiedUserId: String? = null
    val payCodeList: List<String>? = null
    val schoolName: String? = null
    val signPicUrl: String? = null
    val status: Int? = null
    val studentBirthday: String? = null
    val studentSex: Int? = null
    val userCode: String? = null
    val userName: String? = null

    override val category: StudentRecordCategory get() = StudentRecordCategory.REGISTRATION
    override val primaryKey: String get() = acsidcId ?: ""

    // Editable only when not hidden; unknown when the hide flag is missing
    override val editable: Boolean? get() = isHide?.not()
    /**
     * Only a status of exactly 1 counts as complete, so a null or any other code gives false.
     */
    val isComplete: Boolean
        get() = status == 1

    data class Approvals(
        val userName: String?,
        val userType: String?,
        val status: String?
    ) : IStudentRecordAttendeeBean, IStudentRecordAuditBean {
        /**
         * Only the string "1" confirms, so a null status reads as not confirmed.
         */
        override val isConfirm: Boolean get() = status == "1"
        override val name: String? get() = userName
        override val auditName: CharSequence? get() = userName
        /**
         * Maps the type code to a localized role label: "1" gives counselor, "2" class adviser and
         * "3" teacher, while any other value, including null, gives no label.
         */
        override val auditorIdentity: CharSequence? get() = when (userType) {
            "1" -> getResString(R.string.common_counselor)
            "2" -> getResString(R.string.student_record_class_adviser)
            "3" -> getResString(R.string.common_teacher)
            else -> null
        }

        override val auditState: AuditRecordState? get() = AuditRecordState.Companion.codeOf(status)
        override val auditMessage: CharSequence? get() = null
        override val auditTime: CharSequence? get() = null
    }

    /**
     * A missing approvals list becomes an empty list, so callers never see null.
     */
    override val attendeeRecodeList: List<IStudentRecordAttendeeBean> get() = approvals ?: emptyList()
    override val statefulAttendee: Boolean get() = true
}

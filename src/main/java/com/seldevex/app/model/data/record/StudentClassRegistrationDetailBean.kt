/*
 * Class registration detail that extends the 1v1 registration detail with staff, remarks and
 * approvals, keys itself by acsidcId and exposes the approvals as attendees whose state matters.
 */
package com.seldevex.app.model.data.record

class StudentClassRegistrationDetailBean : Student1v1RegistrationDetailBean(),
    IStudentRecordAttendeeContainer{

    val acsidcId: String? = null
    val modifiedDate: String? = null
    val consultName: String? = null
    val teacherName: String? = null
    val headTeacherName: String? = null
    val approvals: List<StudentClassSituationRegisterItemBean.Approvals>? = null
    val isHide: Boolean? = null
    val payCodeList: List<String>? = null

    val orderCommunication: String? = null
    val consultRemark: String? = null
    val teacherRemark: String? = null
    val headTeacherRemark: String? = null

    val teacherId: String? = null
    val headTeacherId: String? = null
    val consultId: String? = null
    val modifiedBy: String? = null
    val createdBy: String? = null
    val delFlag: String? = null

    override val primaryKey: String get() = acsidcId ?: ""

    /**
     * Editable is the inverse of isHide and stays null when isHide is null.
     */
    override val editable: Boolean? get() = isHide?.not()

    /**
     * Approval items serve as attendees directly; a null list becomes empty.
     */
    override val attendeeRecodeList: List<IStudentRecordAttendeeBean>
        get() = approvals ?: listOf()

    override val statefulAttendee: Boolean get() = true
}

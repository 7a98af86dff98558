/*
 * Extends the parent-meeting list item with the detail text fields and participant list, and
 * fulfils the detail contract by reusing the inherited creator name and creation date.
 */
package com.seldevex.app.model.data.record

/**
 * 1v1家长会详情
 */

class Student1V1ParentMeetingDetailBean : Student1V1ParentMeetingItemBean(),
    IStudentRecordDetailBean {

    val improveMeasures: String? = null
    val learnSituation: String? = null
    val meetUserList: List<MeetUserList>? = null
    val meetUserNames: String? = null
    val parentFeedback: String? = null
    val parentSignature: String? = null
    val teacherAdvice: String? = null

    override val recordCreatorName: String? get() = createdUserName
    override val recordCreateDate: String? get() = createdDate

    data class MeetUserList(
        val ampmId: String?,
        val userId: String?,
        val userName: String?,
        val auditStatus: String?,
        val auditDate: String?,
    ) : IStudentRecordAttendeeBean {

        override val name: String? get() = userName
        /**
         * Every meeting user reports as confirmed, whatever auditStatus holds.
         */
        override val isConfirm: Boolean get() = true
    }
}

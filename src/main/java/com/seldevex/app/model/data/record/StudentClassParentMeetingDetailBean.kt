/*
 * Detail view of a parent meeting that extends the meeting list item with campus, meeting users
 * and per-student notes, and fills the detail contract's creator name and date from
 * createdUserName and createdDate.
 */
package com.seldevex.app.model.data.record

class StudentClassParentMeetingDetailBean : StudentClassParentMeetingItemBean(),
    IStudentRecordDetailBean{

    val campusName: String? = null

    val meetUserList: List<MeetUserList>? = null

    val userInfoList: List<UserInfo>? = null

    data class MeetUserList(
        val userId: String?,
        val userName: String?
    ): IStudentRecordAttendeeBean{
        override val name: String? get() = userName
        /**
         * Every meeting user counts as confirmed.
         */
        override val isConfirm: Boolean get() = true
    }

    data class UserInfo(
        val studentId: String?,
        val studentName: String?,
        val studentCode: String?,
        val learnSituation: String?,
        val teacherAdvice: String?,
        val parentFeedback: String?,
        val improveMeasures: String?
    )

    override val recordCreatorName: String? get() = createdUserName

    override val recordCreateDate: String? get() = createdDate

}

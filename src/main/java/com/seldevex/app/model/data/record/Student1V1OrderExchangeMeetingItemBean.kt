/*
 * Maps a 1v1 exchange-meeting booking record onto the shared student-record item type and the
 * attendee-container contract, turning nullable fields into the non-null values that contract
 * needs and exposing each member as an attendee.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 1v1预约交流会Item
 */
open class Student1V1OrderExchangeMeetingItemBean : BaseStudentRecordItemBean(),
    IStudentRecordAttendeeContainer {

    val amemId: String? = null
    val approvalNum: Int? = null
    val createdUserId: String? = null
    val editFlag: Boolean? = null
    val exchangeMeetingMember: List<ExchangeMeetingMember>? = null
    val manageId: String? = null
    val manageName: String? = null
    val meetingDate: String? = null
    val userCode: String? = null

    /**
     * Only an explicit true counts, so a null or false flag makes the record read-only.
     */
    override val editable: Boolean get() = editFlag == true
    override val primaryKey: String get() = amemId ?: ""
    override val category: StudentRecordCategory get() = StudentRecordCategory.ORDER_EXCHANGE

    override val attendeeRecodeList: List<IStudentRecordAttendeeBean> get() {
        // A missing member list becomes an empty list, so callers never get null.
        return exchangeMeetingMember ?: emptyList()
    }

    override val statefulAttendee: Boolean get() = true

    data class ExchangeMeetingMember(
        val amemmId: String?,
        val amemId: String?,
        val userId: String?,
        val userName: String?,
        val applyStatus: Int?,// 1：是,0：否
        val applyTime: String?
    ) : IStudentRecordAttendeeBean {

        override val name: String? get() = userName

        /**
         * Only status 1 confirms; 0, null or any other value reads as unconfirmed.
         */
        override val isConfirm: Boolean get() = applyStatus == 1
    }
}

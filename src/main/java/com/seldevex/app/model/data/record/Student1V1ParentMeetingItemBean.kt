/*
 * Describes one 1v1 parent-meeting row, deriving its key, category and edit permission from the
 * raw fields.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 1v1家长会Item
 */
open class Student1V1ParentMeetingItemBean : BaseStudentRecordItemBean() {

    val ampmId: String? = null
    val createdDate: String? = null
    val createdUserId: String? = null
    val createdUserName: String? = null
    val manageCode: String? = null
    val manageId: String? = null
    val manageName: String? = null
    val meetingDate: String? = null
    val notAuditFlag: Int? = null
    val place: String? = null
    val userNum: Int? = null

    /**
     * Stays null when notAuditFlag is null; otherwise the record is editable unless the flag is 1,
     * so 0 gives true and 1 gives false.
     */
    override val editable: Boolean? get() = notAuditFlag?.let { it != 1 }
    override val primaryKey: String get() = ampmId ?: ""
    override val category: StudentRecordCategory get() = StudentRecordCategory.PARENTS_MEETING
}

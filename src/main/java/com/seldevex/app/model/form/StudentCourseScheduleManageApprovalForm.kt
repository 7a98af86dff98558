/*
 * Approval form that adds a list of Payment entries to the base id and status.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.StudentRecordApprovalState

class StudentCourseScheduleManageApprovalForm(
    acspaId: String,
    auditStatus: StudentRecordApprovalState,
    val paymentList: List<Payment>,
) : StudentRecordApprovalForm(acspaId, auditStatus) {
    /**
     * Each entry pairs an acspapId with a manageId and is compared by value.
     */
    data class Payment(
        val acspapId: String,
        val manageId: String,
    )
}

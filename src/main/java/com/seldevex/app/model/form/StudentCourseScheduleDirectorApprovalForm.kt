/*
 * Approval form that adds final arrangement text and a plan date, passing the id and status to the
 * base.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.StudentRecordApprovalState
import com.seldevex.app.other.util.format
import java.util.Date

class StudentCourseScheduleDirectorApprovalForm(
    acspaId: String,
    auditStatus: StudentRecordApprovalState,
    planDate: Date,
    val finallyPlanArrangement: String,
) : StudentRecordApprovalForm(acspaId, auditStatus) {

    /**
     * Computed once at construction, so later changes to planDate don't alter it.
     */
    val finallyPlanDate = planDate.format("yyyy-MM-dd")
}

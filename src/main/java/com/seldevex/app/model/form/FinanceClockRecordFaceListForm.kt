/*
 * Paged filter for face-based clock records in finance review. It passes the page values to
 * PageDataRequestForm and stores the optional text filters as its own properties. The audit state
 * is marked transient, so only the approvalStatus derived from it is meant to be sent.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AuditRecordState

class FinanceClockRecordFaceListForm(
    @Transient val auditRecordState: AuditRecordState? = null,
    pageNumber: Int,
    pageSize: Int,
    userCode: String? = null,
    teacherName: String? = null,
    applyDate: String? = null,
    studentCode: String? = null,
    studentName: String? = null
) : PageDataRequestForm(pageNumber, pageSize) {
    val userCode: String? = userCode
    val teacherName: String? = teacherName
    val applyDate: String? = applyDate
    val studentCode: String? = studentCode
    val studentName: String? = studentName
    /**
     * When no state is given, null.toString() yields the four-letter string "null" rather than a
     * null value.
     */
    val approvalStatus = auditRecordState?.code.toString()
}

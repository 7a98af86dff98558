/*
 * Paged filter for forgotten-clock records by student name or code, class and date range, with an
 * optional audit state that is marked transient.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AuditRecordState

class FinanceForgetClockRecordListForm(
    @Transient val auditRecordState: AuditRecordState? = null,
    pageNumber: Int,
    pageSize: Int,
    studentName: String? = null,
    studentCode: String? = null,
    beginDate: String? = null,
    endDate: String? = null,
    className: String? = null
) : PageDataRequestForm(pageNumber, pageSize) {
    val studentName: String? = studentName
    val studentCode: String? = studentCode
    val beginDate: String? = beginDate
    val endDate: String? = endDate
    val className: String? = className
    /**
     * This works as in the face list form: a missing state becomes the text "null", and any other
     * code becomes its string form.
     */
    val approvalStatus = auditRecordState?.code.toString()
}

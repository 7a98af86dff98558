/*
 * Paged filter for finance clock records over optional date and time ranges, with a required audit
 * state.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AuditRecordState

class FinanceClockRecordListForm(
    @Transient val auditRecordState: AuditRecordState,
    pageNumber: Int,
    pageSize: Int,
    beginDate: String? = null,
    endDate: String? = null,
    beginTime: String? = null,
    endTime: String? = null,
) : PageDataRequestForm(pageNumber, pageSize) {
    val beginDate: String? = beginDate
    val endDate: String? = endDate
    val beginTime: String? = beginTime
    val endTime: String? = endTime
    /**
     * Unlike in the face and forget-clock forms, the state here cannot be null, and its code is
     * kept as is rather than turned into a string.
     */
    val auditRecordStatus = auditRecordState.code
}

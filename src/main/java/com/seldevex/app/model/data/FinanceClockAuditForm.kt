/*
 * Builds the finance audit submission, keeping only the state's code string and checking the state
 * is PROCESSED or DENIED.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.debugRequire

/**
 * 财务审核提交请求参数
 */
class FinanceClockAuditForm(
    val orId: String,
    state: AuditRecordState,
    val financeAuditView: String? = null
) {
    /**
     * The state parameter is not a property, so only this code string stays on the object.
     */
    val financeAuditStatus: String = state.code

    init {
        debugRequire(state == AuditRecordState.PROCESSED || state == AuditRecordState.DENIED)
    }
}

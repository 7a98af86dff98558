/*
 * Holds a decision on a transfer request; only PASS or REJECT is accepted, and its enum ordinal
 * becomes the numeric applyStatus.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AcademicTransferApprovalState

/**
 * @param transferId 申请转出Id
 * @param state 审批流
 */
data class AcademicTransferAuditForm(
    val transferId: String,
    @Transient
    val state: AcademicTransferApprovalState
){
    /**
     * 审批转出状态
     */
    val applyStatus: Int
    /**
     * Any other state makes require throw IllegalArgumentException, so no form exists with an
     * unapproved state.
     */
    init {
        // 参数检验
        require(state == AcademicTransferApprovalState.PASS || state == AcademicTransferApprovalState.REJECT)
        // The value follows the declaration order of AcademicTransferApprovalState, so reordering
        // its constants changes the number sent.
        applyStatus = state.ordinal
    }
}

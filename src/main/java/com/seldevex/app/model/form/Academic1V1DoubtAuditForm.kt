package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.enumdata.TeachingMethods

/**
 * 1v1 审核疑问 表单
 * @param manageAuditView String 审核信息
 * @param stcoId String? 学生课的标识
 * @param auditState AcademicTransferApprovalState 审核状态, 只能是通过或未通过(PASS,REJECT)
 * @param orId String 直播单元信息
 * @property manageAuditStatus Int
 */
data class Academic1V1DoubtAuditForm(
    val orId: String,
    val auditState: AcademicTransferApprovalState,
    val manageAuditView: String,
    val stcoId: String? = null,

    /** 教法类型 */
    @Transient
    val teachingMethod: TeachingMethods? = null,

    /** 教室的标识 */
    val camId: String? = null,

    /** 上课开始时间 */
    val beginTime: String? = null,

    /** 上课结束时间 */
    val endTime: String? = null
) {

    /**
     * Only PASS or REJECT may be passed. Any other state throws IllegalArgumentException when the
     * form is built.
     */
    init {
        require(auditState == AcademicTransferApprovalState.REJECT || auditState == AcademicTransferApprovalState.PASS)
    }

    /**
     * This relies on the enum's declaration order, so reordering AcademicTransferApprovalState
     * changes the status sent.
     */
    val manageAuditStatus: Int = auditState.ordinal

    /**
     * Null when no teaching method is given. Otherwise it is the TeachingMethods ordinal.
     */
    val isOnline: Int? = teachingMethod?.let { it.ordinal }
}

package com.seldevex.app.model.form

/**
 * 审批忘打卡
 */
class CustomerApprovalForgetClockForm(
    val fcId: String,
    val approvalStatus: Int,// 审批状态 1：通过, 2：拒绝
    val approvalContent: String? = null
)

package com.seldevex.app.model.form

/**
 * 补寄审核
 * @param approvalId 项目ID
 * @param approvalStatus 审批状态 1：通过, 2：拒绝
 * @param approvalRemark 审批内容
 */
class CustomerApprovalLtClockFaceForm(
    val approvalId: String,
    val approvalStatus: Int,// 审批状态 1：通过, 2：拒绝
    val approvalRemark: String? = null
)

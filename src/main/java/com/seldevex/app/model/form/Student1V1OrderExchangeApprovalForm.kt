package com.seldevex.app.model.form

/**
 * 1v1（小课）订单换班审批表单
 */
data class Student1V1OrderExchangeApprovalForm(
    /**
     * 换课审批id
     */
    val amemmId: String
)

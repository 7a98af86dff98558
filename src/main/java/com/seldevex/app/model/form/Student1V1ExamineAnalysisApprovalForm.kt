package com.seldevex.app.model.form

/**
 * 1v1（小课）期中期末考试分析报告 聚合审批表单
 */
data class Student1V1ExamineAnalysisApprovalForm(
    /**
     * 审批记录id
     */
    val atpaId: String
)

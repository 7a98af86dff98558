package com.seldevex.app.model.form

/**
 * 员工招聘流程表单
 */
data class RecruitmentProcessForm(

    /**
     * 招聘单号
     */
    val applicantId: String,

    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm

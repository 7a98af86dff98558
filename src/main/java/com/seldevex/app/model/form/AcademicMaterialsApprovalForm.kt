/*
 * Holds the query criteria for a paged approval list of material applications: a required date and
 * class ID, optional filters, and the page number and size that IPageDataRequestForm requires.
 */
package com.seldevex.app.model.form

/**
 * The filter fields are private, so pageNumber and pageSize are the only properties other code can
 * access. The nullable filters have no defaults, so every caller must pass each one, even as null.
 */
data class AcademicMaterialsApprovalForm(
    /**
     * 日期
     */
    private val classDate: String,
    /**
     * 班级 ID
     */
    private val courseId: String,
    /**
     * 学习中心ID
     */
    private val camId: String?,
    /**
     * 班级类型
     */
    private val classType: String?,
    /**
     * 应用类型
     */
    private val educationalType: String?,
    /**
     * 班级等级
     */
    private val classGradeIndex: String?,
    /**
     * 年级
     */
    private val subId: String?,
    /**
     * 申领类型
     */
    private val tbType: String?,
    /**
     * 申领状态
     */
    private val applyStatus: String?,

    override val pageNumber: Int,
    override val pageSize: Int
): IPageDataRequestForm {
}

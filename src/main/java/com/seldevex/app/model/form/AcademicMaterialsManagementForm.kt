package com.seldevex.app.model.form

/**
 * 教务资料查询
 * @param classDate 课程时间
 * @param courseId 课程分类ID
 * @param classType 课程类型（试听课、体验课、正式课、补课）
 * @param educationalType 教学模式（小班、1v1）
 * @param classGradeIndex 年级
 * @param subId 科目
 * @param camId 非智能资料classroomId，智能资料ttId
 * @param tbType 智能资料类型
 */
data class AcademicMaterialsManagementForm(
    private val classDate: String,
    private val courseId: String,
    private val camId: String?,
    private val classType: String?,
    private val educationalType: String?,
    private val classGradeIndex: String?,
    private val subId: String?,
    private val tbType: String?,
    override val pageNumber: Int,
    override val pageSize: Int
):IPageDataRequestForm {
}

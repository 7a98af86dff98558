package com.seldevex.app.model.form

/**
 * Every filter defaults to null; only the paging fields must be supplied.
 */
data class Student1v1CourseConsumeList(
    val unitId: String? = null, //unit_id 服务单元ID
    val atilpId: String? = null, //atilp_id 学生订单明细ID,主键ID,自增
    val studentId: String? = null, //student_id 学生ID
    val orId: String? = null, //or_id 学生账户所属老师排课订单关联（课时管理）ID
    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm

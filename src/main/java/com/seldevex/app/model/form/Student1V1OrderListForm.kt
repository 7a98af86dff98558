package com.seldevex.app.model.form

/**
 * 一对一-课程订单列表 form
 * @property studentName String 学生名
 * @property orId String 课程订单id
 * @property payCode String? 学生订单编号
 * @property pageNumber Int 页码
 * @property pageSize Int 页码大小
 * @constructor
 */
data class Student1V1OrderListForm(
    val studentName: String,
    val orId: String,
    val payCode: String?,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm

/*
 * Holds nullable list filters plus the required pageNumber and pageSize that satisfy
 * IPageDataRequestForm.
 */
package com.seldevex.app.model.form

data class TalentsListForm(
    val keyword: String?,//姓名
    val startTime: String?,//开始时间
    val endTime: String?,//截止时间
    val posId: String?,//岗位
    val collegeType: Int?,//院校类型
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm

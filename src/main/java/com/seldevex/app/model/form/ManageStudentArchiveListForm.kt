/*
 * Carries the student-archive list filters, any of which may be null, plus the page number and
 * size that IPageDataRequestForm requires.
 */
package com.seldevex.app.model.form

data class ManageStudentArchiveListForm(
    val beginDate: String?,       //约课开始时间
    val endDate: String?,         //上课结束时间
    val studentName: String?,     //学生名称
    val studentCode: String?,     //学号
    val camId: String?,            //校区id

    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm

/*
 * Collects the filters for a paged student search. It starts at page 1 with 20 rows per page, and
 * every filter is null until the caller sets it.
 */
package com.seldevex.app.model.data

import java.io.Serializable

class MyStudentQueryParamBean : Serializable {
    var pageNumber: Int = 1//页数
    var pageSize: Int = 20//每页条数

    var studentName: String? = null//学生姓名
    var studentCode: String? = null//学号
    var oneClassStudentStatus: String? = null
    var deanClassStudentStatus: String? = null// 是否是班主任班级学生
    var studentSex: String? = null//性别
    var educationalSystemId: String? = null//学制
    var classGradeIndex: String? = null//年级
    var schoolProvinceId: String? = null//学校所属省
    var schoolCityId: String? = null//学校所属市
    var schoolNature: String? = null//学校性质
    var schoolName: String? = null//学校名称
    var provinceId: String? = null//籍贯省
    var cityId: String? = null//籍贯市
    var disId: String? = null//籍贯区
    var campusId: String? = null//校区

    var schoolDisId: String? = null//学校所属区

    var queryType: String? = null//选择了其他条件后就-1 (我关注的不参与选择)

    /**
     * The no-argument constructor keeps pageNumber 1 and pageSize 20 from the property
     * initializers.
     */
    constructor()

    /**
     * Replaces only the paging values and leaves every filter null. For example, (3, 10) asks for
     * the third page of ten.
     */
    constructor(pageNumber: Int, pageSize: Int) {
        this.pageNumber = pageNumber
        this.pageSize = pageSize
    }

    /**
     * Prints the paging values and all filters in declaration order, except queryType.
     */
    override fun toString(): String {
        return "MyStudentQueryParamBean(pageNumber=$pageNumber, pageSize=$pageSize, studentName=$studentName, studentCode=$studentCode, oneClassStudentStatus=$oneClassStudentStatus, deanClassStudentStatus=$deanClassStudentStatus, studentSex=$studentSex, educationalSystemId=$educationalSystemId, classGradeIndex=$classGradeIndex, schoolProvinceId=$schoolProvinceId, schoolCityId=$schoolCityId, schoolNature=$schoolNature, schoolName=$schoolName, provinceId=$provinceId, cityId=$cityId, disId=$disId, campusId=$campusId, schoolDisId=$schoolDisId)"
    }
}

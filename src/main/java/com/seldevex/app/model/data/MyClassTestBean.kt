/*
 * Holds one page request of class-student filters. pageNumber and pageSize must be given, and each
 * other filter is paired with a same-named Remark string. Int filters default to 0 and String
 * filters to null, so a filter that was never set still shows up as 0 or null.
 */
package com.seldevex.app.model.data

/**
 * A plain class rather than a data class, so instances compare by reference. Unlike the other
 * beans in this package, it does not implement Serializable.
 */
class MyClassTestBean(
    var pageNumber: Int,
    var pageSize: Int,
    var studentCode: String? = null,
    var studentCodeRemark: String? = null,
    var oneClassStudentStatus: Int = 0,
    var oneClassStudentStatusRemark: String? = null,
    var deanClassStudentStatus: Int = 0,
    var deanClassStudentStatusRemark: String? = null,
    var studentSex: Int = 0,
    var studentSexRemark: String? = null,
    var educationalSystemId: String? = null,
    var educationalSystemIdRemark: String? = null,
    var classGradeIndex: Int = 0,
    var classGradeIndexRemark: String? = null,
    var schoolName: String? = null,
    var schoolNameRemark: String? = null,
    var provinceId: String? = null,
    var provinceIdRemark: String? = null,
    var cityId: String? = null,
    var cityIdRemark: String? = null,
    var disId: String? = null,
    var disIdRemark: String? = null,
    var campusId: String? = null,
    var campusIdRemark: String? = null
) {
    /**
     * Lists every constructor property in declaration order. A property added to the constructor
     * must also be added here to appear in the text.
     */
    override fun toString(): String {
        return "MyClassTestBean(pageNumber=$pageNumber, pageSize=$pageSize, studentCode=$studentCode, studentCodeRemark=$studentCodeRemark, oneClassStudentStatus=$oneClassStudentStatus, oneClassStudentStatusRemark=$oneClassStudentStatusRemark, deanClassStudentStatus=$deanClassStudentStatus, deanClassStudentStatusRemark=$deanClassStudentStatusRemark, studentSex=$studentSex, studentSexRemark=$studentSexRemark, educationalSystemId=$educationalSystemId, educationalSystemIdRemark=$educationalSystemIdRemark, classGradeIndex=$classGradeIndex, classGradeIndexRemark=$classGradeIndexRemark, schoolName=$schoolName, schoolNameRemark=$schoolNameRemark, provinceId=$provinceId, provinceIdRemark=$provinceIdRemark, cityId=$cityId, cityIdRemark=$cityIdRemark, disId=$disId, disIdRemark=$disIdRemark, campusId=$campusId, campusIdRemark=$campusIdRemark)"
    }
}

/*
 * Holds a set of student query values as nullable strings, most of them paired with a matching
 * ...Remark string, and is Serializable so that a filled instance can be written out and read back
 * whole. Callers either build it empty and assign fields one by one, or pass nearly every value to
 * the long constructor. toString renders the stored values as one line of text.
 */
package com.seldevex.app.model.data

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or renaming a field makes streams written under the old shape unreadable.
 */
class MyStudentQueryTransmitBean:Serializable{
    /**
     * studentName is not a constructor parameter, so it stays null unless assigned after
     * construction.
     */
    var studentName:String?=null

    var studentCode:String?=null
    var studentCodeRemark:String?=null

    var oneClassStudentStatus:String?=null
    var oneClassStudentStatusRemark:String?=null

    var deanClassStudentStatus:String?=null
    var deanClassStudentStatusRemark:String?=null

    var studentSex:String?=null
    var studentSexRemark:String?=null

    var educationalSystemId:String?=null
    var educationalSystemIdRemark:String?=null

    var classGradeIndex:String?=null
    var classGradeIndexRemark:String?=null

    /**
     * The school-prefixed province, city and district fields and the plain provinceId, cityId and
     * disId fields further down are two separate location sets, filled independently by the
     * constructor.
     */
    var schoolProvinceId:String?=null//省市区
    var schoolProvinceIdRemark:String?=null

    var schoolCityId:String?=null
    var schoolCityIdRemark:String?=null

    var schoolDisId:String?=null
    var schoolDisIdRemark:String?=null

    var schoolNature:String?=null
    var schoolNatureRemark:String?=null

    var schoolName:String?=null
    var schoolNameRemark:String?=null

    var provinceId:String?=null//省市区
    var provinceIdRemark:String?=null
    var cityId:String?=null
    var cityIdRemark:String?=null
    var disId:String?=null
    var disIdRemark:String?=null



    var campusId:String?=null
    var campusIdRemark:String?=null

    /**
     * queryTypeRemark has no constructor parameter, so only a direct assignment sets it.
     */
    var queryType:String?=null
    var queryTypeRemark:String?=null

    /**
     * Leaves every field null for callers that fill values one at a time.
     */
    constructor()
    /**
     * Arguments are positional and all String?, so the compiler cannot catch two swapped values.
     * The order follows the field declarations, each value before its ...Remark, with queryType
     * last; for example, passing cityId where provinceId belongs silently stores it as provinceId.
     */
    constructor(
        studentCode: String?,
        studentCodeRemark: String?,
        oneClassStudentStatus: String?,
        oneClassStudentStatusRemark: String?,
        deanClassStudentStatus: String?,
        deanClassStudentStatusRemark: String?,
        studentSex: String?,
        studentSexRemark: String?,
        educationalSystemId: String?,
        educationalSystemIdRemark: String?,
        classGradeIndex: String?,
        classGradeIndexRemark: String?,
        schoolProvinceId: String?,
        schoolProvinceIdRemark: String?,
        schoolCityId: String?,
        schoolCityIdRemark: String?,
        schoolDisId: String?,
        schoolDisIdRemark: String?,
        schoolNature: String?,
        schoolNatureRemark: String?,
        schoolName: String?,
        schoolNameRemark: String?,
        provinceId: String?,
        provinceIdRemark: String?,
        cityId: String?,
        cityIdRemark: String?,
        disId: String?,
        disIdRemark: String?,
        campusId: String?, campusIdRemark: String?,
        queryType:String?
    ) {
        this.studentCode = studentCode
        this.studentCodeRemark = studentCodeRemark
        this.oneClassStudentStatus = oneClassStudentStatus
        this.oneClassStudentStatusRemark = oneClassStudentStatusRemark
        this.deanClassStudentStatus = deanClassStudentStatus
        this.deanClassStudentStatusRemark = deanClassStudentStatusRemark
        this.studentSex = studentSex
        this.studentSexRemark = studentSexRemark
        this.educationalSystemId = educationalSystemId
        this.educationalSystemIdRemark = educationalSystemIdRemark
        this.classGradeIndex = classGradeIndex
        this.classGradeIndexRemark = classGradeIndexRemark
        this.schoolProvinceId = schoolProvinceId
        this.schoolProvinceIdRemark = schoolProvinceIdRemark
        this.schoolCityId = schoolCityId
        this.schoolCityIdRemark = schoolCityIdRemark
        this.schoolDisId = schoolDisId
        this.schoolDisIdRemark = schoolDisIdRemark
        this.schoolNature = schoolNature
        this.schoolNatureRemark = schoolNatureRemark
        this.schoolName = schoolName
        this.schoolNameRemark = schoolNameRemark
        this.provinceId = provinceId
        this.provinceIdRemark = provinceIdRemark
        this.cityId = cityId
        this.cityIdRemark = cityIdRemark
        this.disId = disId
        this.disIdRemark = disIdRemark
        this.campusId = campusId
        this.campusIdRemark = campusIdRemark
        this.queryType = queryType
    }

    /**
     * Output covers studentName through campusIdRemark in declaration order; queryType and
     * queryTypeRemark do not appear in it.
     */
    override fun toString(): String {
        return "MyStudentQueryTransmitBean(studentName=$studentName, studentCode=$studentCode, studentCodeRemark=$studentCodeRemark, oneClassStudentStatus=$oneClassStudentStatus, oneClassStudentStatusRemark=$oneClassStudentStatusRemark, deanClassStudentStatus=$deanClassStudentStatus, deanClassStudentStatusRemark=$deanClassStudentStatusRemark, studentSex=$studentSex, studentSexRemark=$studentSexRemark, educationalSystemId=$educationalSystemId, educationalSystemIdRemark=$educationalSystemIdRemark, classGradeIndex=$classGradeIndex, classGradeIndexRemark=$classGradeIndexRemark, schoolProvinceId=$schoolProvinceId, schoolProvinceIdRemark=$schoolProvinceIdRemark, schoolCityId=$schoolCityId, schoolCityIdRemark=$schoolCityIdRemark, schoolDisId=$schoolDisId, schoolDisIdRemark=$schoolDisIdRemark, schoolNature=$schoolNature, schoolNatureRemark=$schoolNatureRemark, schoolName=$schoolName, schoolNameRemark=$schoolNameRemark, provinceId=$provinceId, provinceIdRemark=$provinceIdRemark, cityId=$cityId, cityIdRemark=$cityIdRemark, disId=$disId, disIdRemark=$disIdRemark, campusId=$campusId, campusIdRemark=$campusIdRemark)"
    }


}

/*
 * Holds a teacher's account and campus details, with a list of employee discount codes, each one a
 * nested EmployeeDiscount. Every field is mutable and either nullable or given a default, so an
 * instance can be created empty and then filled in field by field. EmployeeDiscount compares by
 * value over all seven of its fields. The outer class does not override equals, so it compares by
 * reference, and it only overrides toString, which prints each discount through that discount's
 * own toString.
 */
package com.seldevex.app.model.data

/**
 * @Description: 老师信息
 *
 */
class TeacherInformationBean {
    var userId: String? = null
    var userName: String? = null
    var userCode: String? = null
    var userStatus = 0
    var isLoginLimit = false
    var camId: String? = null
    var campusName: String? = null
    var recommendCode: String? = null
    var phoneNum: Any? = null
    var fullTimeTeacherStatus: Boolean? = null
    var posName: String? = null

    var manageCampusNameList: List<String>? = null
    var employeeDiscountList: List<EmployeeDiscount>? = null


    class EmployeeDiscount{
        var code: String? = null
        var codeType: Int? = null
        var codeTypeContent: String? = null
        /**
         * inUse starts false and available starts true, so a newly built discount reads as unused
         * and available.
         */
        var inUse = false
        var available = true
        var studentCode: String? = null
        var studentName: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmployeeDiscount) return false

            if (code != other.code) return false
            if (codeType != other.codeType) return false
            if (codeTypeContent != other.codeTypeContent) return false
            if (inUse != other.inUse) return false
            if (available != other.available) return false
            if (studentCode != other.studentCode) return false
            if (studentName != other.studentName) return false

            return true
        }

        /**
         * Hashes a list of the same seven fields that equals compares, so equal discounts always
         * get equal hashes; null entries in the list are allowed.
         */
        override fun hashCode(): Int {
            return listOf(code, codeType, codeTypeContent, inUse, available, studentCode, studentName).hashCode()
        }

        override fun toString(): String {
            return "EmployeeDiscount(code=$code, codeType=$codeType, codeTypeContent=$codeTypeContent, inUse=$inUse, available=$available, studentCode=$studentCode, studentName=$studentName)"
        }


    }

    override fun toString(): String {
        return "TeacherInformationBean(userId=$userId, userName=$userName, userCode=$userCode, userStatus=$userStatus, isLoginLimit=$isLoginLimit, camId=$camId, campusName=$campusName, recommendcode=$recommendCode, phoneNum=$phoneNum, fullTimeTeacherStatus=$fullTimeTeacherStatus, posName=$posName, manageCampusNameList=$manageCampusNameList, employeeDiscountList=$employeeDiscountList)"
    }


}

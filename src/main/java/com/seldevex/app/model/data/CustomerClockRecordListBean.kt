/*
 * Holds one record's fields as nullable mutable properties, each null until a caller sets it.
 * getTeachingMethods turns the isOnline text into a TeachingMethods value. equals and hashCode
 * both cover the same fixed subset of the string fields, so any field added to one must be added
 * to the other.
 */
package com.seldevex.app.model.data

import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.model.enumdata.TeachingMethods

/**
 * Because the class is open and equals checks with is, a subclass instance compares equal to a
 * plain instance whenever the compared fields match.
 */
open class CustomerClockRecordListBean {
    /**
     * The four Boolean flags take no part in equals or hashCode, so records that differ only in
     * them compare equal.
     */
    var makeupFlag: Boolean? = null
    var teacherWhiteFlag: Boolean? = null
    var studentClockFlag: Boolean? = null
    var teacherClockFlag: Boolean? = null


    var orId: String? = null
    var payId: String? = null
    var payCode: String? = null
    var studentName: String? = null
    var teacherName: String? = null
    var studentCode: String? = null
    var subName: String? = null
    var recordDate: String? = null
    var confirmTime: String? = null
    var beginDate: String? = null
    var endDate: String? = null
    var hours: String? = null
    var campusName: String? = null
    var gradeIndex: String? = null
    var gradeName: String? = null
    var educationalSystemContent: String? = null

    var realReamingTotalTime: String? = null

    var fileUrlStr: String? = null

    /**
     * Like the flags, this list is left out of equals and hashCode.
     */
    var fileUrlStrList: List<String>? = null

    fun getLocalFileUrlStrList(): List<LocalMedia>? {
        return localFileUrlStrList
    }

    /**
     * Stores the caller's list reference as is, so later changes to a mutable list passed in show
     * through the getter.
     */
    fun setLocalFileUrlStrList(localFileUrlStrList: List<LocalMedia>?) {
        this.localFileUrlStrList = localFileUrlStrList
    }

    private var localFileUrlStrList: List<LocalMedia>? = null
    var manageAuditStatus: String? = null
    var manageAuditView: String? = null
    var manageAuditDate: String? = null
    var phone: String? = null

    /**
     * 1 线上
     */
    var isOnline: String? = null
    /**
     * onlineRecordContent, clockType and clockTypeContent are also left out of equals and
     * hashCode.
     */
    var onlineRecordContent: String? = null
    var clockType: Int? = null
    var clockTypeContent: String? = null

    /**
     * Only the exact string "1" gives ONLINE; null, empty or any other value, such as "0" or " 1",
     * falls to OFFLINE.
     */
    fun getTeachingMethods(): TeachingMethods {
//        1 线上
        return if (isOnline == "1") {
            TeachingMethods.ONLINE
        } else {
            TeachingMethods.OFFLINE
        }
    }

    /**
     * Compares orId through isOnline one by one with null-safe !=, returning false at the first
     * difference; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerClockRecordListBean) return false
        if (orId != other.orId) return false
        if (payId != other.payId) return false
        if (payCode != other.payCode) return false
        if (studentName != other.studentName) return false
        if (teacherName != other.teacherName) return false
        if (studentCode != other.studentCode) return false
        if (subName != other.subName) return false
        if (recordDate != other.recordDate) return false
        if (confirmTime != other.confirmTime) return false
        if (beginDate != other.beginDate) return false
        if (endDate != other.endDate) return false
        if (hours != other.hours) return false
        if (campusName != other.campusName) return false
        if (gradeIndex != other.gradeIndex) return false
        if (gradeName != other.gradeName) return false
        if (educationalSystemContent != other.educationalSystemContent) return false
        if (realReamingTotalTime != other.realReamingTotalTime) return false
        if (fileUrlStr != other.fileUrlStr) return false
        if (manageAuditStatus != other.manageAuditStatus) return false
        if (manageAuditView != other.manageAuditView) return false
        if (manageAuditDate != other.manageAuditDate) return false
        if (phone != other.phone) return false
        if (isOnline != other.isOnline) return false
        return true
    }

    /**
     * Folds the same fields as equals, in the same order, counting null as 0, so equal records
     * always share a hash. A record with every compared field null hashes to 0. If orId is the
     * only non-null field, the result is orId.hashCode() multiplied by 31 twenty-two times, with
     * Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = orId?.hashCode() ?: 0
        result = 31 * result + (payId?.hashCode() ?: 0)
        result = 31 * result + (payCode?.hashCode() ?: 0)
        result = 31 * result + (studentName?.hashCode() ?: 0)
        result = 31 * result + (teacherName?.hashCode() ?: 0)
        result = 31 * result + (studentCode?.hashCode() ?: 0)
        result = 31 * result + (subName?.hashCode() ?: 0)
        result = 31 * result + (recordDate?.hashCode() ?: 0)
        result = 31 * result + (confirmTime?.hashCode() ?: 0)
        result = 31 * result + (beginDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (hours?.hashCode() ?: 0)
        result = 31 * result + (campusName?.hashCode() ?: 0)
        result = 31 * result + (gradeIndex?.hashCode() ?: 0)
        result = 31 * result + (gradeName?.hashCode() ?: 0)
        result = 31 * result + (educationalSystemContent?.hashCode() ?: 0)
        result = 31 * result + (realReamingTotalTime?.hashCode() ?: 0)
        result = 31 * result + (fileUrlStr?.hashCode() ?: 0)
        result = 31 * result + (manageAuditStatus?.hashCode() ?: 0)
        result = 31 * result + (manageAuditView?.hashCode() ?: 0)
        result = 31 * result + (manageAuditDate?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (isOnline?.hashCode() ?: 0)
        return result
    }


}

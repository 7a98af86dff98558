/*
 * Holds one forget-to-clock-in application: the scheduled lesson it refers to, the applicant, the
 * approval fields and the students it covers. Only the nested StudentBean implements Parcelable,
 * so a single student entry can travel through a Parcel or Bundle, but the whole record cannot.
 * Both classes define value equality over their fields. The record's equals compares studentList
 * through List equality, which calls StudentBean.equals on each element in order.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

class StudentForgetClockInRecordsBean {
    /**
     * 忘记打卡申请id
     */
    var fcId: String? = null

    /**
     * 排课计划id
     */
    var ttId: String? = null

    /**
     * 申请人id
     */
    var applyUserId: String? = null

    /**
     * 课程安排主题
     */
    var className: String? = null

    /**
     * 班级类型
     */
    var classType: Int? = null

    /**
     * 班级类型描述
     */
    var classTypeContent: String? = null

    /**
     * 上课日期
     */
    var timetableDate: String? = null

    /**
     * 上课开始时间
     */
    var beginTime: String? = null

    /**
     * 上课结束时间
     */
    var endTime: String? = null

    /**
     * 申请日期
     */
    var applyTime: String? = null

    /**
     * 审批人id
     */
    var approvalUserId: String? = null

    /**
     * 审批时间
     */
    var approvalTime: String? = null

    /**
     * 审批内容
     */
    var approvalContent: String? = null

    /**
     * 审批状态
     */
    var approvalStatus: Int? = null

    /**
     * 审批状态描述
     */
    var approvalStatusContent: String? = null

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 忘记打卡申请学生列表
     */
    var studentList: List<StudentBean>? = null

    /**
     * The primary no-argument constructor leaves every field null. The Parcel constructor below
     * fills the fields after delegating to it.
     */
    class StudentBean() : Parcelable {
        /**
         * 忘记打卡申请id
         */
        var fcId: String? = null

        /**
         * 排课忘记打卡申请学生id
         */
        var fcdId: String? = null

        /**
         * 学生id
         */
        var studentId: String? = null

        /**
         * 学生姓名
         */
        var studentName: String? = null

        /**
         * 学号
         */
        var studentCode: String? = null

        /**
         * 打卡图
         */
        var fileUrl: String? = null

        /**
         * Reads the six strings in exactly the order writeToParcel writes them. Adding, removing
         * or reordering a field on only one side shifts every later value into the wrong property.
         * Null strings come back as null, because writeString and readString carry null.
         */
        constructor(parcel: Parcel) : this() {
            fcId = parcel.readString()
            fcdId = parcel.readString()
            studentId = parcel.readString()
            studentName = parcel.readString()
            studentCode = parcel.readString()
            fileUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fcId)
            parcel.writeString(fcdId)
            parcel.writeString(studentId)
            parcel.writeString(studentName)
            parcel.writeString(studentCode)
            parcel.writeString(fileUrl)
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static CREATOR field to rebuild beans from a
         * Parcel. newArray returns an array of the requested size with every slot null.
         */
        companion object CREATOR : Parcelable.Creator<StudentBean> {
            override fun createFromParcel(parcel: Parcel): StudentBean {
                return StudentBean(parcel)
            }

            override fun newArray(size: Int): Array<StudentBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Two students are equal only when all six fields match, where null matches only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is StudentBean) return false

            if (fcId != other.fcId) return false
            if (fcdId != other.fcdId) return false
            if (studentId != other.studentId) return false
            if (studentName != other.studentName) return false
            if (studentCode != other.studentCode) return false
            if (fileUrl != other.fileUrl) return false

            return true
        }

        /**
         * Uses only fields that equals compares, so equal beans always get the same hash. A bean
         * whose fields are all null hashes to 0, because every null contributes 0.
         */
        override fun hashCode(): Int {
            var result = (fcId?.hashCode() ?: 0)
            result = 31 * result + (fcId?.hashCode() ?: 0)
            result = 31 * result + (fcdId?.hashCode() ?: 0)
            result = 31 * result + (studentId?.hashCode() ?: 0)
            result = 31 * result + (studentName?.hashCode() ?: 0)
            result = 31 * result + (studentCode?.hashCode() ?: 0)
            result = 31 * result + (fileUrl?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * Compares the lesson, applicant, class, timing and approval-status fields plus studentList.
     * approvalUserId, approvalTime, approvalContent and remark take no part, so two records that
     * differ only in those fields count as equal. A null studentList is not equal to an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StudentForgetClockInRecordsBean) return false

        if (fcId != other.fcId) return false
        if (ttId != other.ttId) return false
        if (applyUserId != other.applyUserId) return false
        if (className != other.className) return false
        if (classType != other.classType) return false
        if (classTypeContent != other.classTypeContent) return false
        if (classTypeContent != other.classTypeContent) return false
        if (timetableDate != other.timetableDate) return false
        if (beginTime != other.beginTime) return false
        if (endTime != other.endTime) return false
        if (applyTime != other.applyTime) return false
        if (approvalStatus != other.approvalStatus) return false
        if (approvalStatusContent != other.approvalStatusContent) return false
        if (studentList != other.studentList) return false

        return true
    }

    /**
     * Folds in the fields in the same order as equals with the usual 31 multiplier, but leaves out
     * studentList. Records that differ only in their students therefore share a hash, which still
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = fcId?.hashCode() ?: 0
        result = 31 * result + (ttId?.hashCode() ?: 0)
        result = 31 * result + (applyUserId?.hashCode() ?: 0)
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (classType?.hashCode() ?: 0)
        result = 31 * result + (classTypeContent?.hashCode() ?: 0)
        result = 31 * result + (timetableDate?.hashCode() ?: 0)
        result = 31 * result + (beginTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (applyTime?.hashCode() ?: 0)
        result = 31 * result + (approvalStatus?.hashCode() ?: 0)
        result = 31 * result + (approvalStatusContent?.hashCode() ?: 0)
        return result
    }


}

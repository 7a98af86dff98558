/*
 * Holds one student's course selection as a card for batch class attendance, with a selection flag
 * and connection fields. It travels between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, since a
 * Parcel carries no field names.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 批量上课选择的学生卡片
 * */
class CardTeachStudentBean() : Parcelable {

    // 学生选课id
    var stcoId: String? = null

    // 学生id
    var studentId: String? = null

    // 收费代号
    var payCode: String? = null

    // 学生姓名
    var studentName: String? = null

    // 学生代号
    var studentCode: String? = null

    // 年级
    var gradeIndex: String? = null

    // 年级描述
    var gradeName: String? = null

    // 教学体系
    var educationalSystemContent: String? = null

    // 科目描述
    var subName: String? = null

    // 剩余课消
    var realRemainingClassTimes: String? = null

    // 是否选中
    var selected = false

    // 连线相关--学生头像
    var photoPath: String? = null

    // 连线相关--是否上课闯
    var ltClockFlag: Boolean = false

    /**
     * Each boolean comes back from a single byte: any nonzero value reads as true, matching the 1
     * or 0 written below.
     */
    constructor(parcel: Parcel) : this() {
        stcoId = parcel.readString()
        studentId = parcel.readString()
        payCode = parcel.readString()
        studentName = parcel.readString()
        studentCode = parcel.readString()
        gradeIndex = parcel.readString()
        gradeName = parcel.readString()
        educationalSystemContent = parcel.readString()
        subName = parcel.readString()
        realRemainingClassTimes = parcel.readString()
        selected = parcel.readByte() != 0.toByte()
        photoPath = parcel.readString()
        ltClockFlag = parcel.readByte() != 0.toByte()
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * later field reads shifted data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stcoId)
        parcel.writeString(studentId)
        parcel.writeString(payCode)
        parcel.writeString(studentName)
        parcel.writeString(studentCode)
        parcel.writeString(gradeIndex)
        parcel.writeString(gradeName)
        parcel.writeString(educationalSystemContent)
        parcel.writeString(subName)
        parcel.writeString(realRemainingClassTimes)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(photoPath)
        parcel.writeByte(if (ltClockFlag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which the companion's name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<CardTeachStudentBean> {
        override fun createFromParcel(parcel: Parcel): CardTeachStudentBean {
            return CardTeachStudentBean(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<CardTeachStudentBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares every field except selected, so ticking or unticking a card does not change whether
     * it equals another.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardTeachStudentBean) return false

        if (stcoId != other.stcoId) return false
        if (studentId != other.studentId) return false
        if (payCode != other.payCode) return false
        if (studentName != other.studentName) return false
        if (studentCode != other.studentCode) return false
        if (gradeIndex != other.gradeIndex) return false
        if (gradeName != other.gradeName) return false
        if (educationalSystemContent != other.educationalSystemContent) return false
        if (subName != other.subName) return false
        if (realRemainingClassTimes != other.realRemainingClassTimes) return false
        if (photoPath != other.photoPath) return false
        if (ltClockFlag != other.ltClockFlag) return false

        return true
    }

    /**
     * Hashes only five of the fields that equals compares. Equal cards still get equal hashes,
     * while cards that differ only in, say, payCode collide.
     */
    override fun hashCode(): Int {
        var result = stcoId?.hashCode() ?: 0
        result = 31 * result + (studentName?.hashCode() ?: 0)
        result = 31 * result + (studentCode?.hashCode() ?: 0)
        result = 31 * result + (gradeIndex?.hashCode() ?: 0)
        result = 31 * result + (gradeName?.hashCode() ?: 0)
        return result
    }
}

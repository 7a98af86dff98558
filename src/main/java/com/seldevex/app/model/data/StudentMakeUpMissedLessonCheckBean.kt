/*
 * Holds the sign-in and deduction state of students for one scheduled lesson and makes it
 * Parcelable. The nested StudentBean is not Parcelable itself. Instead, writeToParcel writes a
 * count followed by each student's six fields, and the Parcel constructor reads them back in the
 * same order, so the two methods must change together.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

class StudentMakeUpMissedLessonCheckBean() : Parcelable {
    /**
     * 排课计划id
     */
    var ttId: String? = null

    /**
     * 老师扣课时状态
     */
    var teacherLtClockStatus: Boolean? = null

    /**
     * 学生签到列表
     */
    var studentList: List<StudentBean>? = null

    constructor(parcel: Parcel) : this() {
        ttId = parcel.readString()
        // readValue returns null when writeValue wrote null, so an unset Boolean stays null
        // instead of becoming false.
        teacherLtClockStatus = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // A count of -1 means the list was null, and 0 means an empty list. With 2 students, six
        // values per student are read twice, for 12 values after the count.
        val size = parcel.readInt()
        studentList = if (size < 0) null else List(size) {
            StudentBean().apply {
                studentId = parcel.readString()
                studentName = parcel.readString()
                studentCode = parcel.readString()
                expendFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                ltClockFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                absentFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ttId)
        parcel.writeValue(teacherLtClockStatus)
        val list = studentList
        // Writes -1 for a null list so the reader can tell null apart from an empty list.
        parcel.writeInt(list?.size ?: -1)
        list?.forEach {
            parcel.writeString(it.studentId)
            parcel.writeString(it.studentName)
            parcel.writeString(it.studentCode)
            parcel.writeValue(it.expendFlag)
            parcel.writeValue(it.ltClockFlag)
            parcel.writeValue(it.absentFlag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class StudentBean {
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
         * 扣课时标识
         */
        var expendFlag: Boolean? = null

        /**
         * 打卡状态
         */
        var ltClockFlag: Boolean? = null

        /**
         * 是否旷课
         */
        var absentFlag: Boolean? = null
    }

    companion object CREATOR : Parcelable.Creator<StudentMakeUpMissedLessonCheckBean> {
        override fun createFromParcel(parcel: Parcel): StudentMakeUpMissedLessonCheckBean {
            return StudentMakeUpMissedLessonCheckBean(parcel)
        }

        override fun newArray(size: Int): Array<StudentMakeUpMissedLessonCheckBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * StudentBean defines no equals, so the list comparison matches elements by identity. A bean
     * rebuilt from a Parcel equals its source only when studentList is null or empty on both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StudentMakeUpMissedLessonCheckBean) return false

        if (ttId != other.ttId) return false
        if (teacherLtClockStatus != other.teacherLtClockStatus) return false
        if (studentList != other.studentList) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal beans always share a hash.
     */
    override fun hashCode(): Int {
        var result = ttId?.hashCode() ?: 0
        result = 31 * result + (teacherLtClockStatus?.hashCode() ?: 0)
        result = 31 * result + (studentList?.hashCode() ?: 0)
        return result
    }


}

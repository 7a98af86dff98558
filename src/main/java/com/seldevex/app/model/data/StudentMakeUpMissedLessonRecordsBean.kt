/*
 * Holds one make-up lesson record with its class, times, remark and students, compared by value;
 * each nested student entry can be passed between components as a Parcel, written and read back
 * field by field in a fixed order.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

class StudentMakeUpMissedLessonRecordsBean {
    var mlId: String? = null
    var className: String? = null
    var classType: Int? = null
    var classTypeContent: String? = null
    var realBeginTime: String? = null
    var realEndTime: String? = null
    var endTime: String? = null
    var startTime: String? = null
    var remark: String? = null
    var studentList: MutableList<StudentBean?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentMakeUpMissedLessonRecordsBean) return false

        if (mlId != other.mlId) return false
        if (className != other.className) return false
        if (classType != other.classType) return false
        if (classTypeContent != other.classTypeContent) return false
        if (realBeginTime != other.realBeginTime) return false
        if (realEndTime != other.realEndTime) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (remark != other.remark) return false
        // List comparison goes element by element in order, so it relies on StudentBean.equals and
        // treats two null lists as equal.
        if (studentList != other.studentList) return false

        return true
    }

    /**
     * Hashes only some of the fields that equals compares, so records equal under equals still
     * hash alike, while records differing only in start or real times, remark or students share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = mlId?.hashCode() ?: 0
        result = 31 * result + (mlId?.hashCode() ?: 0)
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (classType?.hashCode() ?: 0)
        result = 31 * result + (classTypeContent?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)

        return result
    }


    class StudentBean() : Parcelable {
        var mlId: String? = null
        var studentId: String? = null
        var studentName: String? = null
        var studentCode: String? = null

        /**
         * Reads the four strings in the same order writeToParcel writes them; changing either
         * order would shift values into the wrong fields.
         */
        constructor(parcel: Parcel) : this() {
            mlId = parcel.readString()
            studentId = parcel.readString()
            studentName = parcel.readString()
            studentCode = parcel.readString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StudentBean) return false

            if (mlId != other.mlId) return false
            if (studentId != other.studentId) return false
            if (studentName != other.studentName) return false
            if (studentCode != other.studentCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mlId?.hashCode() ?: 0
            result = 31 * result + (mlId?.hashCode() ?: 0)
            result = 31 * result + (studentId?.hashCode() ?: 0)
            result = 31 * result + (studentName?.hashCode() ?: 0)
            result = 31 * result + (studentCode?.hashCode() ?: 0)
            return result
        }

        /**
         * flags is not used; null strings are written as null and read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mlId)
            parcel.writeString(studentId)
            parcel.writeString(studentName)
            parcel.writeString(studentCode)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable needs this CREATOR object to rebuild StudentBean instances; newArray gives an
         * array of nulls to be filled.
         */
        companion object CREATOR : Parcelable.Creator<StudentBean> {
            override fun createFromParcel(parcel: Parcel): StudentBean {
                return StudentBean(parcel)
            }

            override fun newArray(size: Int): Array<StudentBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}

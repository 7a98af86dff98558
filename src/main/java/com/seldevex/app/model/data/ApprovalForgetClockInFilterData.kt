/*
 * Holds the optional criteria for searching forgotten clock-in approvals and lets them be passed
 * through a Parcel. The Parcel constructor must read the three strings and two longs in the same
 * order that writeToParcel writes them, and dates travel as epoch milliseconds.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 审核-考勤-忘记打卡的搜索类
 */
data class ApprovalForgetClockInFilterData(
    var studentCode: String? = null,
    var studentName: String? = null,
    var className: String? = null,
    var dateBegin: Date? = null,
    var dateEnd: Date? = null,
) : Parcelable {
    /**
     * True only when every criterion is null; an empty string still counts as set.
     */
    fun isEmpty(): Boolean {
        return (studentCode == null) && (studentName == null) && (className == null) && (dateBegin == null) && (dateEnd == null);
    }

    /**
     * 清除数据
     */
    fun clean() {
        className = null;
        dateBegin = null;
        studentCode = null;
        studentName = null;
        dateEnd = null;
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong().let { if(it > 0) Date(it) else null},
        parcel.readLong().let { if(it > 0) Date(it) else null},
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentCode)
        parcel.writeString(studentName)
        parcel.writeString(className)
        // A null date is written as 0, which the Parcel constructor reads back as null.
        parcel.writeLong((dateBegin?.time) ?: 0)
        parcel.writeLong((dateEnd?.time) ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion as the CREATOR field and uses it to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalForgetClockInFilterData> {
        override fun createFromParcel(parcel: Parcel): ApprovalForgetClockInFilterData {
            return ApprovalForgetClockInFilterData(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalForgetClockInFilterData?> {
            return arrayOfNulls(size)
        }
    }
}

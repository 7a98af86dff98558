/*
 * Holds an optional filter for the student archive list (campus, date range, student name and
 * code) and lets it cross a Parcel. Dates travel as epoch-millisecond longs.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.data.record.StudentRecordFilterData
import com.seldevex.app.other.util.format
import java.util.Date

/**
 * 管理端学生存档教纲的筛选：校区、日期范围、学生名字和学号
 */
data class ManageStudentArchiveFilterData(
    val campusId: String? = null,
    val campusName: String? = null,
    val dateBegin: Date? = null,
    val dateEnd: Date? = null,
    val studentName: String? = null,
    val studentCode: String? = null,
) : StudentRecordFilterData() {

    /**
     * Null while dateBegin is null; otherwise the date as yyyy-MM-dd text. endDate below does the
     * same for dateEnd.
     */
    val beginDate: String? get() = dateBegin?.format("yyyy-MM-dd")
    val endDate: String? get() = dateEnd?.format("yyyy-MM-dd")

    /**
     * Reads in writeToParcel's order: two strings, two longs, two strings. takeIf keeps only longs
     * above 0, so the 0 written for a missing date turns back into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong().takeIf { it > 0L }?.let { Date(it) },
        parcel.readLong().takeIf { it > 0L }?.let { Date(it) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campusId)
        parcel.writeString(campusName)
        // 0 表示未设置日期
        parcel.writeLong(dateBegin?.time ?: 0L)
        parcel.writeLong(dateEnd?.time ?: 0L)
        parcel.writeString(studentName)
        parcel.writeString(studentCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageStudentArchiveFilterData> {
        override fun createFromParcel(parcel: Parcel): ManageStudentArchiveFilterData {
            return ManageStudentArchiveFilterData(parcel)
        }

        override fun newArray(size: Int): Array<ManageStudentArchiveFilterData?> {
            return arrayOfNulls(size)
        }
    }
}

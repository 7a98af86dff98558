/*
 * Holds a creator filter and an optional creation date range for record searches. The Date fields
 * are marked transient and not exposed, so only createdBy and the yyyy-MM-dd strings derived from
 * them are serialized. Parceling writes the creator and then each date as epoch milliseconds, and
 * the Parcel constructor reads them back in that same order.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.seldevex.app.other.util.format
import java.util.Date

/**
 * 描述：基本的记录搜索数据
 */
class BasicStudentRecordFilterData(val createdBy: String?, @Expose(serialize = false, deserialize = false) @Transient val createdStartDate: Date?, @Expose(serialize = false, deserialize = false) @Transient val createdEndDate: Date?) : StudentRecordFilterData(){

    /**
     * Formatted once at construction; a null date stays null.
     */
    val createdDateStart: String? = createdStartDate?.format("yyyy-MM-dd")
    val createdDateEnd: String? = createdEndDate?.format("yyyy-MM-dd")

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            getToDate(parcel.readLong()),
            getToDate(parcel.readLong())) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdBy)
        // A null date is written as 0, which getToDate reads back as null.
        parcel.writeLong(createdStartDate?.time ?: 0L)
        parcel.writeLong(createdEndDate?.time ?: 0L)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicStudentRecordFilterData> {
        override fun createFromParcel(parcel: Parcel): BasicStudentRecordFilterData {
            return BasicStudentRecordFilterData(parcel)
        }

        override fun newArray(size: Int): Array<BasicStudentRecordFilterData?> {
            return arrayOfNulls(size)
        }

        // 0 表示未设置日期
        private fun getToDate(time: Long): Date? {
            // Example: 0 and negative times give null, while 1000 gives a Date one second past the
            // epoch.
            return if (time > 0L) {
                Date(time)
            } else {
                null
            }
        }
    }
}

/*
 * Holds an optional date range and time range for filtering, and carries them across a Parcel.
 * Each Date is written as its epoch milliseconds, with 0 for null. The private constructor reads
 * the four longs back in the same order and turns any value not above 0 into null.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CustomerRelationshipFilterData(
    var beginDate: Date? = null,
    var endDate: Date? = null,
    var beginTime: Date? = null,
    var endTime: Date? = null,
) : Parcelable {

    private constructor(parcelin: Parcel) : this() {
        val beginDate = parcelin.readLong()
        if (beginDate > 0) {
            this.beginDate = Date(beginDate)
        }
        val endDate = parcelin.readLong()
        if (endDate > 0) {
            this.endDate = Date(endDate)
        }

        val beginTime = parcelin.readLong()
        if (beginTime > 0) {
            this.beginTime = Date(beginTime)
        }

        val endTime = parcelin.readLong()
        if (endTime > 0) {
            this.endTime = Date(endTime)
        }
    }

    /**
     * True only when all four fields are null, which is the state clean leaves behind.
     */
    fun isEmpty(): Boolean = beginDate == null && endDate == null && beginTime == null && endTime == null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order beginDate, endDate, beginTime, endTime must match the reads in the private
     * constructor. A Date at or before the epoch, such as Date(0), writes 0 or less and comes back
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(beginDate?.time ?: 0L)
        parcel.writeLong(endDate?.time ?: 0L)
        parcel.writeLong(beginTime?.time ?: 0L)
        parcel.writeLong(endTime?.time ?: 0L)
    }

    fun clean() {
        beginDate = null
        endDate = null
        beginTime = null
        endTime = null
    }

    companion object CREATOR : Parcelable.Creator<CustomerRelationshipFilterData> {

        override fun createFromParcel(parcel: Parcel): CustomerRelationshipFilterData {
            return CustomerRelationshipFilterData(parcel)
        }

        override fun newArray(size: Int): Array<CustomerRelationshipFilterData?> {
            return arrayOfNulls(size)
        }
    }
}

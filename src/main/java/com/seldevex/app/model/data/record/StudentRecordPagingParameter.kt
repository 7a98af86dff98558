/*
 * Bundles a list of record ids with paging state (current page, page size, total count and a flag
 * that turns off loading more) so it can travel between Android components as a Parcelable.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentRecordPagingParameter(
    val ids: List<String>,
    val currentPage: Int,
    val pageSize: Int,
    val totalCount: Int,
    val disableLoadMore: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so changing the order on either
     * side shifts every later value. A null id list makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeInt(currentPage)
        parcel.writeInt(pageSize)
        parcel.writeInt(totalCount)
        parcel.writeByte(if (disableLoadMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentRecordPagingParameter> {
        override fun createFromParcel(parcel: Parcel): StudentRecordPagingParameter {
            return StudentRecordPagingParameter(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordPagingParameter?> {
            return arrayOfNulls(size)
        }
    }
}

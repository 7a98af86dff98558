/*
 * Parcelable extra data pairing a record's number with a total. The parcel holds num and then
 * total, and the Parcel constructor reads them back in that same order.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentRecordNumberData(val num: Int, val total: Int) : StudentRecordExtraData() {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * For num 7 this gives "NO.7"; total is not used.
     */
    val defaultFormatNum: String inline get() = "NO.$num"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(num)
        dest.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<StudentRecordNumberData> {
        override fun createFromParcel(parcel: Parcel): StudentRecordNumberData {
            return StudentRecordNumberData(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordNumberData?> {
            return arrayOfNulls(size)
        }
    }
}

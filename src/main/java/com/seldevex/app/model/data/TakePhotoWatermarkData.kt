/*
 * Carries a student's id, name and reissue flag between Android components as a Parcelable. The
 * secondary constructor and writeToParcel must handle the fields in the same order, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

data class TakePhotoWatermarkData(
    val studentId: String,
    val studentName: String,
    val isReissue: Boolean,
) :
    Parcelable {


    /**
     * Reads in write order; a null string in the parcel becomes an empty string rather than
     * failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentId)
        parcel.writeString(studentName)
        // The boolean is stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (isReissue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TakePhotoWatermarkData> {
        override fun createFromParcel(parcel: Parcel): TakePhotoWatermarkData {
            return TakePhotoWatermarkData(parcel)
        }

        override fun newArray(size: Int): Array<TakePhotoWatermarkData?> {
            return arrayOfNulls(size)
        }
    }
}

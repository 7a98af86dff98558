/*
 * Holds an approval's id and four integer codes as extra data for a student record, and lets it be
 * passed in Android bundles and intents through Parcel. writeToParcel writes the id and then the
 * four ints in declaration order. The Parcel constructor, which CREATOR calls, reads them back in
 * that same order, so the two must always change together.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentRecordApprovalDetailData(val approvalId: String,
                                           val approvalType: Int,
                                           val approvalNode: Int,
                                           val userType: Int,
                                           val approvalStatus: Int) : StudentRecordExtraData(), Parcelable {


    /**
     * The !! relies on writeToParcel always writing the non-null approvalId first, so a parcel
     * written by another layout would throw here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(approvalId)
        parcel.writeInt(approvalType)
        parcel.writeInt(approvalNode)
        parcel.writeInt(userType)
        parcel.writeInt(approvalStatus)
    }

    /**
     * Returns 0 because only a string and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentRecordApprovalDetailData> {
        override fun createFromParcel(parcel: Parcel): StudentRecordApprovalDetailData {
            return StudentRecordApprovalDetailData(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordApprovalDetailData?> {
            return arrayOfNulls(size)
        }
    }
}

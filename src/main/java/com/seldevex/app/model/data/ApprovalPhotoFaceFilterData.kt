/*
 * Carries five optional filter values between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR rebuilds objects through that constructor. isEmpty and clean check and reset the
 * same five fields.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

data class ApprovalPhotoFaceFilterData(var teacherCode: String? = null, var teacherName: String? = null, var studentCode: String? = null, var studentName: String? = null,
                                       var applyDate: String? = null):Parcelable {
    /**
     * Reads must match writeToParcel's order exactly, because all five are strings and a swap
     * would put values in the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    ) {
    }


    /**
     * True only when all five fields are null, so a single set field makes the filter non-empty.
     */
    fun isEmpty(): Boolean {
        return teacherCode == null && teacherName == null && studentCode == null && studentName == null && applyDate == null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherCode)
        parcel.writeString(teacherName)
        parcel.writeString(studentCode)
        parcel.writeString(studentName)
        parcel.writeString(applyDate)
    }

    /**
     * Resets this instance in place, after which isEmpty returns true, and every holder of the
     * same reference sees the change.
     */
    fun clean() {
        teacherCode= null

        teacherName= null

        studentCode= null

        studentName= null

        applyDate= null
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalPhotoFaceFilterData> {
        override fun createFromParcel(parcel: Parcel): ApprovalPhotoFaceFilterData {
            return ApprovalPhotoFaceFilterData(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalPhotoFaceFilterData?> {
            return arrayOfNulls(size)
        }
    }
}

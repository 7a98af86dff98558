/*
 * Carries one attendee's identity, campus and position, and is Parcelable so it can be passed
 * between Android components.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentAttendeeItemBean(
    val userId: String?,
    val userName: String?,
    val userCode: String?,
    val campusName: String?,
    val position: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userCode)
        parcel.writeString(campusName)
        parcel.writeString(position)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android requires this CREATOR object to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StudentAttendeeItemBean> {
        override fun createFromParcel(parcel: Parcel): StudentAttendeeItemBean {
            return StudentAttendeeItemBean(parcel)
        }

        override fun newArray(size: Int): Array<StudentAttendeeItemBean?> {
            return arrayOfNulls(size)
        }
    }
}

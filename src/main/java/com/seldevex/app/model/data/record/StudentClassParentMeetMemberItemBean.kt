/*
 * Parcelable holder for one student's id, name and code; writeToParcel writes the three strings in
 * a fixed order, the Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentClassParentMeetMemberItemBean(
    val studentId: String?,
    val studentName: String?,
    val studentCode: String?
) : Parcelable {
    /**
     * Reads studentId, studentName and studentCode in write order; nulls pass through because all
     * three fields are nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(studentId)
            writeString(studentName)
            writeString(studentCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentClassParentMeetMemberItemBean> {
        override fun createFromParcel(parcel: Parcel): StudentClassParentMeetMemberItemBean {
            return StudentClassParentMeetMemberItemBean(parcel)
        }

        override fun newArray(size: Int): Array<StudentClassParentMeetMemberItemBean?> {
            return arrayOfNulls(size)
        }
    }

}

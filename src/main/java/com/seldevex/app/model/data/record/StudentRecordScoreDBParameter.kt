/*
 * Parcelable parameter holding a record id, a first category and an owner parameter, for passing
 * between Android components.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory

data class StudentRecordScoreDBParameter(
    val id: String,
    val firstCategory: StudentPresentInformationCategory,
    val owner: StudentRecordOwnerParameter
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. The category is sent as its enum name, so
     * renaming a constant breaks valueOf for data written before the rename, and any null field
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        StudentPresentInformationCategory.valueOf(parcel.readString()!!),
        parcel.readParcelable<StudentRecordOwnerParameter>(StudentRecordOwnerParameter::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstCategory.name)
        parcel.writeParcelable(owner, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentRecordScoreDBParameter> {
        override fun createFromParcel(parcel: Parcel): StudentRecordScoreDBParameter {
            return StudentRecordScoreDBParameter(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordScoreDBParameter?> {
            return arrayOfNulls(size)
        }
    }
}

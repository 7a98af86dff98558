/*
 * Carries a student name, an orId, an optional phone number and a submit flag, and implements
 * Parcelable so Android can write the object to a Parcel and rebuild it.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

data class EditPatriarchPhoneData(
    val isSubmit: Boolean,
    val studentName: String,
    val orId: String,
    val phone: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null name or orId becomes an
     * empty string, while phone stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte as true.
        parcel.writeByte(if (isSubmit) 1 else 0)
        parcel.writeString(studentName)
        parcel.writeString(orId)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EditPatriarchPhoneData> {
        override fun createFromParcel(parcel: Parcel): EditPatriarchPhoneData {
            return EditPatriarchPhoneData(parcel)
        }

        override fun newArray(size: Int): Array<EditPatriarchPhoneData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Extends the owner parameter with an optional code and sex so a student's personal info can pass
 * through a Parcel. The Parcel constructor reads two required strings for id and name and then
 * code and sex, so it relies on the parent writing exactly those two strings first.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.enumdata.SexEnum

class StudentPersonalInfoParameter(
        id: String,
        name: String,
        val code: String? = null,
        val sex: SexEnum? = null
) : StudentRecordOwnerParameter(id, name) {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()?.let { SexEnum.valueOf(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(code)
        parcel.writeString(sex?.name)
    }

    companion object CREATOR : Parcelable.Creator<StudentPersonalInfoParameter> {
        override fun createFromParcel(parcel: Parcel): StudentPersonalInfoParameter {
            return StudentPersonalInfoParameter(parcel)
        }

        override fun newArray(size: Int): Array<StudentPersonalInfoParameter?> {
            return arrayOfNulls(size)
        }
    }

}

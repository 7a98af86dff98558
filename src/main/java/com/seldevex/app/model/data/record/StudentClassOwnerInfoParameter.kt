/*
 * Class-record owner parameter that forwards id and name to its parent and can be rebuilt from a
 * Parcel by its CREATOR.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

class StudentClassOwnerInfoParameter  : StudentRecordOwnerParameter {
    constructor(id: String, name: String): super(id, name)

    /**
     * Reads id and then name; a null string throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<StudentClassOwnerInfoParameter> {
        override fun createFromParcel(parcel: Parcel): StudentClassOwnerInfoParameter {
            return StudentClassOwnerInfoParameter(
                parcel
            )
        }

        override fun newArray(size: Int): Array<StudentClassOwnerInfoParameter?> {
            return arrayOfNulls(size)
        }
    }
}

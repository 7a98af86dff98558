/*
 * Parcelable pair of a nullable degree id and name, written by writeToParcel and rebuilt field by
 * field through CREATOR and the Parcel constructor.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

class ManpowerDegreeBean(
    val id: Int?,
    val degreeName: String?
) : Parcelable {
    /**
     * as? Int gives null when readValue returns null or a non-Int, so a missing id stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(degreeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManpowerDegreeBean> {
        override fun createFromParcel(parcel: Parcel): ManpowerDegreeBean {
            return ManpowerDegreeBean(parcel)
        }

        override fun newArray(size: Int): Array<ManpowerDegreeBean?> {
            return arrayOfNulls(size)
        }
    }
}

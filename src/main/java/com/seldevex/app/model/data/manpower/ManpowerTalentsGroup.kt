/*
 * Holds a recruitment group from api/requestManpowerTalentsGroupList. It parcels the nullable id
 * through writeValue and the name as a String, and reads them back in that order.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

/**
 * 招聘组
 */
class ManpowerTalentsGroup(
    val id: Int?,
    val groupName: String?
) : Parcelable {

    /**
     * Mirrors groupName with no backing field, so it is never written to the parcel.
     */
    val name: String?
        get() = groupName

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManpowerTalentsGroup> {
        override fun createFromParcel(parcel: Parcel): ManpowerTalentsGroup {
            return ManpowerTalentsGroup(parcel)
        }

        override fun newArray(size: Int): Array<ManpowerTalentsGroup?> {
            return arrayOfNulls(size)
        }
    }
}

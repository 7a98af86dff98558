/*
 * Parcelable holder for a college type's string id and name; writeToParcel and the parcel
 * constructor must handle the two strings in the same order.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

class ManpowerCollegeTypeBean(
    val collegeTypeId: String?,
    val typeName:String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // collegeTypeId is written first, so the constructor's first readString returns it.
        parcel.writeString(collegeTypeId)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManpowerCollegeTypeBean> {
        override fun createFromParcel(parcel: Parcel): ManpowerCollegeTypeBean {
            return ManpowerCollegeTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<ManpowerCollegeTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}

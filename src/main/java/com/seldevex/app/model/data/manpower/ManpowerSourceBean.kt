/*
 * Parcelable pair of a nullable source id and name, flattened and rebuilt in the order id, then
 * name.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

class ManpowerSourceBean(
    val id: Int?,
    val sourceName: String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(sourceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManpowerSourceBean> {
        override fun createFromParcel(parcel: Parcel): ManpowerSourceBean {
            return ManpowerSourceBean(parcel)
        }

        /**
         * Returns an empty array of the requested size for the Parcel framework to fill when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<ManpowerSourceBean?> {
            return arrayOfNulls(size)
        }
    }
}

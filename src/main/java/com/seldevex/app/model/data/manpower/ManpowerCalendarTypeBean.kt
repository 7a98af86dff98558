/*
 * Carries a calendar type's nullable id and name between Android components by flattening them
 * into a Parcel and rebuilding them through CREATOR.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

class ManpowerCalendarTypeBean(
    val typeId: Int?,
    val typeName: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel wrote them, because a mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type marker with the value, so a null typeId comes back as null.
        parcel.writeValue(typeId)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManpowerCalendarTypeBean> {
        override fun createFromParcel(parcel: Parcel): ManpowerCalendarTypeBean {
            return ManpowerCalendarTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<ManpowerCalendarTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}

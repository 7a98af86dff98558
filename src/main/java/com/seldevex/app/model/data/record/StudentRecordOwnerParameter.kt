/*
 * Base for owner parameters that parcel their id and name, in that order, as two strings.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

sealed class StudentRecordOwnerParameter(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0
}

/*
 * Holds a file's name and URL and passes them through a Parcel. The Parcel constructor reads the
 * two nullable strings in the same order that writeToParcel writes them: name first, then URL.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentArchiveAnnexFileBean(
    val fileName: String?,
    val fileUrl: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Swapping these writes without changing the constructor would swap name and URL on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentArchiveAnnexFileBean> {
        override fun createFromParcel(parcel: Parcel): StudentArchiveAnnexFileBean {
            return StudentArchiveAnnexFileBean(parcel)
        }

        override fun newArray(size: Int): Array<StudentArchiveAnnexFileBean?> {
            return arrayOfNulls(size)
        }
    }
}

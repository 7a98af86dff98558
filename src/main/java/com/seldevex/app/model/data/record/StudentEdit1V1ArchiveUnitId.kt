/*
 * Carries a unit id and an orId as extra data that can pass through a Parcel. writeToParcel writes
 * unitId and then orId, and the Parcel constructor reads them back in that same order, so any
 * added field must be written and read at the same position in both.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentEdit1V1ArchiveUnitId(
        val unitId: String?,
        val orId: String?
) : StudentRecordExtraData() {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitId)
        parcel.writeString(orId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentEdit1V1ArchiveUnitId> {
        override fun createFromParcel(parcel: Parcel): StudentEdit1V1ArchiveUnitId {
            return StudentEdit1V1ArchiveUnitId(parcel)
        }

        override fun newArray(size: Int): Array<StudentEdit1V1ArchiveUnitId?> {
            return arrayOfNulls(size)
        }
    }
}

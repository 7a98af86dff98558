/*
 * Holds year, semester, class-type and campus selections as id and name pairs that can pass
 * between Android components as a Parcelable. The Parcel constructor reads the fields back in the
 * same order that writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

data class AcademicMaterialsFilterData(
    var yearId: String = "",
    var yearName: String = "",
    var semesterId: String = "",
    var semesterName: String = "",
    var classType: String? = null,
    var classTypeName: String? = null,
    var campusId: String? = null,
    var campusName: String? = null
) : Parcelable {
    /**
     * The first four reads use !! because the year and semester fields are non-null and are
     * written first. The last four may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order of these writes must match the read order in the Parcel constructor. Swapping any
     * two would put values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yearId)
        parcel.writeString(yearName)
        parcel.writeString(semesterId)
        parcel.writeString(semesterName)
        parcel.writeString(classType)
        parcel.writeString(classTypeName)
        parcel.writeString(campusId)
        parcel.writeString(campusName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcademicMaterialsFilterData> {
        override fun createFromParcel(parcel: Parcel): AcademicMaterialsFilterData {
            return AcademicMaterialsFilterData(parcel)
        }

        override fun newArray(size: Int): Array<AcademicMaterialsFilterData?> {
            return arrayOfNulls(size)
        }
    }
}

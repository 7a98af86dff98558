/*
 * Carries one 1-on-1 audit record's fields between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order, and the Parcel constructor reads them
 * back in that same order, so the two lists must change together. CREATOR calls that constructor
 * when the system rebuilds the object. The online flag travels as a single byte, and the teaching
 * method enum is derived from it rather than stored.
 */
package com.seldevex.app.model.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.enumdata.TeachingMethods

/**
 * Suppresses the lint ParcelCreator check on this class; the CREATOR companion object below
 * supplies the creator.
 */
@SuppressLint("ParcelCreator")
data class Academic1V1AuditParameter(
        val orId: String?,
        val stcoId: String?,
        val teacherId: String?,
        val teacherName: String?,
        val studentCode: String?,
        val studentName: String?,
        val recordDate: String?,
        val gradeSystem: String?,
        val subName: String?,
        val manageName: String?,
        val customerRemark: String?,
        val payCode: String?,
        val isOnline: Boolean,
        val teachingMethodName: String?,
        val campusId: String?,
        val campusName: String?,
        val beginDate: String?,
        val endDate: String?,
        val hours: String?,
        val fileUrlList: List<String>
) : Parcelable {

    /**
     * Computed on every access and never parcelled; teachingMethodName is a separate string that
     * is not kept in step with this value.
     */
    val teachingMethod: TeachingMethods get() = if (isOnline) TeachingMethods.ONLINE else TeachingMethods.OFFLINE


    /**
     * Reads fields strictly in writeToParcel order; a null string list read back becomes an empty
     * list, so fileUrlList is never null after a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList() ?: listOf()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orId)
        parcel.writeString(stcoId)
        parcel.writeString(teacherId)
        parcel.writeString(teacherName)
        parcel.writeString(studentCode)
        parcel.writeString(studentName)
        parcel.writeString(recordDate)
        parcel.writeString(gradeSystem)
        parcel.writeString(subName)
        parcel.writeString(manageName)
        parcel.writeString(customerRemark)
        parcel.writeString(payCode)
        // The boolean is written as a 1 or 0 byte; the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeString(teachingMethodName)
        parcel.writeString(campusId)
        parcel.writeString(campusName)
        parcel.writeString(beginDate)
        parcel.writeString(endDate)
        parcel.writeString(hours)
        parcel.writeStringList(fileUrlList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Academic1V1AuditParameter> {
        override fun createFromParcel(parcel: Parcel): Academic1V1AuditParameter {
            return Academic1V1AuditParameter(parcel)
        }

        override fun newArray(size: Int): Array<Academic1V1AuditParameter?> {
            return arrayOfNulls(size)
        }
    }


}

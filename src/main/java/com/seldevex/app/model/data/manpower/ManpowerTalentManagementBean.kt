/*
 * Holds a candidate row from api/requestTalentsList and implements Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order. The two nullable Ints go through
 * writeValue and readValue, which record a null so it survives the round trip.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

/**
 * 人才库列表项（候选人）
 */
class ManpowerTalentManagementBean(
    val applicantId: String?,
    val applicantName: String?,
    val applyPosition: String?,
    val processType: Int?,
    val gsResume: Int?,
    val applicantTel: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicantId)
        parcel.writeString(applicantName)
        parcel.writeString(applyPosition)
        parcel.writeValue(processType)
        parcel.writeValue(gsResume)
        // Written last to match the last readString in the Parcel constructor. A null phone number
        // comes back as null.
        parcel.writeString(applicantTel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManpowerTalentManagementBean> {
        override fun createFromParcel(parcel: Parcel): ManpowerTalentManagementBean {
            return ManpowerTalentManagementBean(parcel)
        }

        override fun newArray(size: Int): Array<ManpowerTalentManagementBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one recruitment step of an applicant and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order, so both lists must
 * change together. The nullable Int fields go through writeValue/readValue so that a null survives
 * the round trip, while allowEdit is a plain non-null Int.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

data class RecruitmentProcessBean(
    val processId: String? = null,
    val processTypeName: String? = null,
    val applicantName: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val processResult: Int? = null,
    val processType: Int? = null,
    val imageRemark: String? = null,
    val communicateRemark: String? = null,
    val abilityRemark: String? = null,
    val processRemark: String? = null,
    val interviewerName: String? = null,
    val haveNext: Int? = null,
    val scheduleId: String? = null,
    val allowEdit: Int = 1//1-允许编辑 0-不允许
) : Parcelable {
    /**
     * Each read must match the position of its writeToParcel call. A value from readValue that is
     * not an Int becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /** 1-有下一轮面试，可发起下一轮邀约 */
    fun isCanCreateCalendar(): Boolean {
        // Returns true only when haveNext is exactly 1; null, 0 or any other value gives false.
        return haveNext != null && haveNext == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        parcel.writeString(processTypeName)
        parcel.writeString(applicantName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeValue(processResult)
        parcel.writeValue(processType)
        parcel.writeString(imageRemark)
        parcel.writeString(communicateRemark)
        parcel.writeString(abilityRemark)
        parcel.writeString(processRemark)
        parcel.writeString(interviewerName)
        parcel.writeValue(haveNext)
        parcel.writeString(scheduleId)
        // allowEdit cannot be null, so writeInt is enough here. It defaults to 1 when the
        // constructor does not set it.
        parcel.writeInt(allowEdit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecruitmentProcessBean> {
        override fun createFromParcel(parcel: Parcel): RecruitmentProcessBean {
            return RecruitmentProcessBean(parcel)
        }

        override fun newArray(size: Int): Array<RecruitmentProcessBean?> {
            return arrayOfNulls(size)
        }
    }

}

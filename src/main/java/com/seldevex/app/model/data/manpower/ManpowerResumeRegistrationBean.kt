/*
 * Holds one resume registration record (campus, HR owner, source, position, applicant, education
 * and attachments) as an immutable value that Android components can pass through a Parcel.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor, called from
 * CREATOR.createFromParcel, reads them back in that same order. Every property is nullable and
 * defaults to null, so a partly filled record can be built and sent as it is.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

data class ManpowerResumeRegistrationBean(
    val applyCampus: String? = null,
    val applyCampusId: String? = null,
    val applyRegType: String? = null,
    val receiveTime: String? = null,
    val hrCampus: String? = null,
    val hrCampusName: String? = null,
    val groupName: String? = null,
    val groupId: String? = null,
    val hrName: String? = null,
    val hrUserId: String? = null,
    val resumeSource: String? = null,
    val resumeSourceId: String? = null,
    val sourceRemark: String? = null,
    val applyPosition: String? = null,
    val applyPositionId: String? = null,
    val positionRemark: String? = null,
    val applicantId: String? = null,
    val applicantName: String? = null,
    val applicantGender: String? = null,
    val applicantBirth: String? = null,
    val applicantTel: String? = null,
    val isFresh: String? = null,
    val graduateFrom: String? = null,
    val graduateFromId: String? = null,
    val majorIn: String? = null,
    val highestDegree: String? = null,
    val highestDegreeName: String? = null,
    val isExcellent: String? = null,
    val collegeType: String? = null,
    val collegeTypeName: String? = null,
    val attachment: List<String>? = null,
    val gsResume: Int? = null,
    val allowEdit: Int? = null
) : Parcelable {
    /**
     * Positional reads must match the write sequence in writeToParcel exactly, so adding, removing
     * or reordering a field means editing both. If they don't match, later values end up in the
     * wrong properties.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * readString and createStringArrayList restore nulls, so null properties survive the round
     * trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyCampus)
        parcel.writeString(applyCampusId)
        parcel.writeString(applyRegType)
        parcel.writeString(receiveTime)
        parcel.writeString(hrCampus)
        parcel.writeString(hrCampusName)
        parcel.writeString(groupName)
        parcel.writeString(groupId)
        parcel.writeString(hrName)
        parcel.writeString(hrUserId)
        parcel.writeString(resumeSource)
        parcel.writeString(resumeSourceId)
        parcel.writeString(sourceRemark)
        parcel.writeString(applyPosition)
        parcel.writeString(applyPositionId)
        parcel.writeString(positionRemark)
        parcel.writeString(applicantId)
        parcel.writeString(applicantName)
        parcel.writeString(applicantGender)
        parcel.writeString(applicantBirth)
        parcel.writeString(applicantTel)
        parcel.writeString(isFresh)
        parcel.writeString(graduateFrom)
        parcel.writeString(graduateFromId)
        parcel.writeString(majorIn)
        parcel.writeString(highestDegree)
        parcel.writeString(highestDegreeName)
        parcel.writeString(isExcellent)
        parcel.writeString(collegeType)
        parcel.writeString(collegeTypeName)
        // A null list is written with a marker length, so createStringArrayList gives back null
        // rather than an empty list.
        parcel.writeStringList(attachment)
        // writeValue tags the boxed Int with its type, which lets a null gsResume or allowEdit be
        // told apart from zero. On reading, the as? Int cast yields null when no Int was stored.
        parcel.writeValue(gsResume)
        parcel.writeValue(allowEdit)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR. A companion
     * object with that name provides it, so renaming it breaks unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ManpowerResumeRegistrationBean> {
        override fun createFromParcel(parcel: Parcel): ManpowerResumeRegistrationBean {
            return ManpowerResumeRegistrationBean(parcel)
        }

        /**
         * Returns an array of empty slots for the framework to fill when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<ManpowerResumeRegistrationBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one unit archive record of a student between Android components as a Parcelable, with
 * every field nullable. Twenty-two fields are plain strings, one is a list of strings, and three
 * are boxed Ints. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, because a Parcel stores values by position and has no field names. CREATOR is the
 * entry point Android uses to rebuild an instance on the receiving side.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

/**
 * 单元档案列表
 *
 * **/
data class StudentArchiveSyllabusUnitBean(
    val orId: String?,
    val unitId: String?,
    val subName: String?,
    val teacherId: String?,
    val teacherName: String?,
    val manageId: String?,
    val manageName: String?,
    val payId: String?,
    val payCode: String?,
    val startTime: String?,
    val endTime: String?,
    val fileUrls: String?,
    val unitPhotoList: List<String>?,
    val online: Int?,
    val onlineContent: String?,
    val gradeIndex: Int?,
    val gradeIndexContent: String?,
    val courseEducationalType: Int?,
    val courseEducationalContent: String?,
    val camId: String?,
    val campusName: String?,
    val schDate: String?,
    val unitTime: String?,
    val studentName: String?,
    val createFlag: String?,
    val createContent: String?,
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. The three Int fields use
     * readValue with a safe cast, so a null that was written comes back as null rather than 0.
     * createStringArrayList pairs with writeStringList for unitPhotoList.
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
        parcel.createStringArrayList(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Any field added, removed or moved here must change the constructor the same way, or every
     * later read is shifted. writeValue, unlike writeInt, records a type tag, so a null Int can be
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orId)
        parcel.writeString(unitId)
        parcel.writeString(subName)
        parcel.writeString(teacherId)
        parcel.writeString(teacherName)
        parcel.writeString(manageId)
        parcel.writeString(manageName)
        parcel.writeString(payId)
        parcel.writeString(payCode)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(fileUrls)
        parcel.writeStringList(unitPhotoList)
        parcel.writeValue(online)
        parcel.writeString(onlineContent)
        parcel.writeValue(gradeIndex)
        parcel.writeString(gradeIndexContent)
        parcel.writeValue(courseEducationalType)
        parcel.writeString(courseEducationalContent)
        parcel.writeString(camId)
        parcel.writeString(campusName)
        parcel.writeString(schDate)
        parcel.writeString(unitTime)
        parcel.writeString(studentName)
        parcel.writeString(createFlag)
        parcel.writeString(createContent)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to unparcel the class. createFromParcel only delegates
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StudentArchiveSyllabusUnitBean> {
        override fun createFromParcel(parcel: Parcel): StudentArchiveSyllabusUnitBean {
            return StudentArchiveSyllabusUnitBean(parcel)
        }

        /**
         * Returns an all-null array of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<StudentArchiveSyllabusUnitBean?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Carries the filter values used when allotting academic record materials, so they can be passed
 * between Android components inside a Parcel. writeToParcel and the Parcel constructor must list
 * the fields in the same order, because a Parcel stores values by position, not by name. CREATOR
 * rebuilds each instance through that constructor.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

//解析用于 学籍资料分配的参数
data class AcademicMaterialsAllotParameter(
    val id: String,//id
    val year: String?,//学年
    val semester: String?,//学期
    val lessonType: String?,//课程性质
    val grade: String?,//年级 班级
    val educationalType: String?,//教务班性质
    val subject: String?,//学科
    val storeNum: Int?,//库存量
    val campsId: String?,//营地id
    val campsName: String?,//营地名称
) : Parcelable {
    /**
     * Reads the fields in write order. The non-null id is asserted with !!, and storeNum is read
     * with readValue, so a written null comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(year)
        parcel.writeString(semester)
        parcel.writeString(lessonType)
        parcel.writeString(grade)
        parcel.writeString(educationalType)
        parcel.writeString(subject)
        parcel.writeValue(storeNum)
        parcel.writeString(campsId)
        parcel.writeString(campsName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this companion to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<AcademicMaterialsAllotParameter> {
        override fun createFromParcel(parcel: Parcel): AcademicMaterialsAllotParameter {
            return AcademicMaterialsAllotParameter(parcel)
        }

        override fun newArray(size: Int): Array<AcademicMaterialsAllotParameter?> {
            return arrayOfNulls(size)
        }
    }
}

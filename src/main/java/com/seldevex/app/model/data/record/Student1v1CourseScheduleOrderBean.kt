/*
 * Holds one one-to-one course schedule order as twenty-two nullable strings and lets it be passed
 * between Android components as a Parcelable. Four of the properties, payId, payCode, manageName
 * and financeName, also implement IStudent1v1CourseScheduleOrder. An instance is written by
 * writeToParcel and rebuilt through CREATOR.createFromParcel, which calls the secondary
 * constructor. Both sides must therefore list the fields in exactly the same order.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class Student1v1CourseScheduleOrderBean(

    val acspaId:String?,
    val acspapId:String?,
    override val payId: String?,
    override val payCode:String?,
    val studentId:String?,
    val studentName:String?,
    val studentCode:String?,
    val camId:String?,
    val campusName:String?,
    val schoolId:String?,
    val schoolName:String?,
    val classId:String?,
    val className:String?,
    val gradeId:String?,
    val gradeName:String?,
    val payWay:String?,
    val payWayContent:String?,
    val createContent:String?,
    val manageId:String?,
    override val manageName:String?,
    val financeId:String?,
    override val financeName:String?
): Parcelable, IStudent1v1CourseScheduleOrder {
    /**
     * Reads the parcel by position, so the Nth readString fills the Nth primary-constructor
     * parameter and must match the Nth writeString in writeToParcel. A null written with
     * writeString is read back as null, so every nullable field survives the round trip.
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
        parcel.readString()
    ) {
    }

    /**
     * Writes every property as a string in declaration order. Adding, removing or reordering a
     * line here without the same change to the secondary constructor moves every later value into
     * the wrong property. The flags argument is unused.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acspaId)
        parcel.writeString(acspapId)
        parcel.writeString(payId)
        parcel.writeString(payCode)
        parcel.writeString(studentId)
        parcel.writeString(studentName)
        parcel.writeString(studentCode)
        parcel.writeString(camId)
        parcel.writeString(campusName)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
        parcel.writeString(payWay)
        parcel.writeString(payWayContent)
        parcel.writeString(createContent)
        parcel.writeString(manageId)
        parcel.writeString(manageName)
        parcel.writeString(financeId)
        parcel.writeString(financeName)
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Parcelable machinery can find it. newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Student1v1CourseScheduleOrderBean> {
        override fun createFromParcel(parcel: Parcel): Student1v1CourseScheduleOrderBean {
            return Student1v1CourseScheduleOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<Student1v1CourseScheduleOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}

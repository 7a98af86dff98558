/*
 * A Parcelable bean for one subject's score, total and level values, each paired with a field
 * name. writeToParcel and the Parcel constructor move the same seven strings in the same order.
 * name and the three field-name strings are read with !!, so a parcel holding null in those slots
 * throws NullPointerException.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

data class StudentRecordSubjectScoreItemBean(
    val name: String,
    // 分数字段
    val score: String?,
    val scoreField: String,

    // 总分字段
    val total: String?,
    val totalField: String,

    // 等级字段
    val level: String?,
    val levelField: String,
) : Parcelable {
    /**
     * The read order must match writeToParcel line for line, so any added property needs a
     * matching change in both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(score)
        parcel.writeString(scoreField)
        parcel.writeString(total)
        parcel.writeString(totalField)
        parcel.writeString(level)
        parcel.writeString(levelField)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StudentRecordSubjectScoreItemBean> {
        override fun createFromParcel(parcel: Parcel): StudentRecordSubjectScoreItemBean {
            return StudentRecordSubjectScoreItemBean(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordSubjectScoreItemBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Represents one node of a region and campus tree whose children are nested RegionCampusBean
 * nodes, passed between components as a Parcelable. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them, and it rebuilds the children through CREATOR.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

data class RegionCampusBean(
    val regId: String?,
    val regName: String?,
    val children: List<RegionCampusBean>?,
    var regType: String?,//	4-校区 2-事业部 1-大区
    var isSelected: Boolean = false,//是否选中
    var isPartSelected: Boolean = false// 是否部分选中状态
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CREATOR),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regId)
        parcel.writeString(regName)
        parcel.writeTypedList(children)
        parcel.writeString(regType)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isPartSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionCampusBean> {
        override fun createFromParcel(parcel: Parcel): RegionCampusBean {
            return RegionCampusBean(parcel)
        }

        override fun newArray(size: Int): Array<RegionCampusBean?> {
            return arrayOfNulls(size)
        }
    }

}

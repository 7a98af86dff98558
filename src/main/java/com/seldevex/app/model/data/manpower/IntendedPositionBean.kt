/*
 * Holds a position tree that is parceled recursively. writeToParcel writes the id, the name, the
 * children through writeTypedList and then the selection flag. The Parcel constructor reads them
 * back in the same order and rebuilds each child through CREATOR. isSelected is a JVM-transient
 * field, yet it still travels through a Parcel.
 */
package com.seldevex.app.model.data.manpower

import android.os.Parcel
import android.os.Parcelable

/**
 * 意向岗位，下级为科目
 */
class IntendedPositionBean(
    val posId: String?,
    val positionName: String?,
    var children: List<IntendedPositionBean>?,
) : Parcelable {

    /**
     * 选择状态，只在界面上用
     */
    @Transient
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CREATOR)
    ) {
        // Read last because writeToParcel writes the flag last. A children list written as null is
        // read back as null.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(posId)
        parcel.writeString(positionName)
        parcel.writeTypedList(children)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntendedPositionBean> {
        override fun createFromParcel(parcel: Parcel): IntendedPositionBean {
            return IntendedPositionBean(parcel)
        }

        override fun newArray(size: Int): Array<IntendedPositionBean?> {
            return arrayOfNulls(size)
        }
    }
}

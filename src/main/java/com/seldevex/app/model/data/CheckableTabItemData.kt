/*
 * Describes one tab: its normal and selected drawables, its label and the Fragment class to show.
 * It parcels the class by writing its name and reloading it with Class.forName.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

class CheckableTabItemData(
    @DrawableRes val normalIcon: Int,
    @DrawableRes val selectedIcon: Int,
    val text: String,
    val targetClass: Class<out Fragment>
) : Parcelable {

    /**
     * Reads in write order. The !! calls throw if a string is null, and Class.forName throws if
     * the name cannot be resolved in this process.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        Class.forName(parcel.readString()!!) as Class<out Fragment>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(normalIcon)
        parcel.writeInt(selectedIcon)
        parcel.writeString(text)
        parcel.writeString(targetClass.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckableTabItemData> {
        override fun createFromParcel(parcel: Parcel): CheckableTabItemData {
            return CheckableTabItemData(parcel)
        }

        override fun newArray(size: Int): Array<CheckableTabItemData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Identity is the target Fragment class alone, so items with different icons or text but the
     * same class are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckableTabItemData) return false

        return targetClass == other.targetClass
    }

    override fun hashCode(): Int {
        return targetClass.hashCode()
    }
}

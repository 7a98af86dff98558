/*
 * Holds the permission kinds to request plus a tip string, and can be sent in a Parcel. Equality
 * and hashing compare array contents, not array identity, so two instances with the same types in
 * the same order and the same tip are equal. Types are parceled as a count followed by one ordinal
 * each, and then the tip.
 */
package com.seldevex.app.other.util.permission

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.other.util.debugRequire

class RequestPermissionData(val type: Array<PermissionType>, val tip: String) : Parcelable {

    /**
     * Lets callers pass the tip first and the types as varargs; the spread copies the vararg
     * array.
     */
    constructor(tip: String, vararg type: PermissionType) : this(arrayOf(*type), tip)

    init {
        debugRequire(type.isNotEmpty())
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to match the contentEquals in equals; the same types in a different
        // order usually hash differently.
        return type.contentHashCode() * 31 + tip.hashCode()
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a null tip becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        getToTypes(parcel),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.size)
        type.forEach {
            parcel.writeInt(it.ordinal)
        }
        parcel.writeString(tip)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean = when {
        (this === other) -> true
        (other !is RequestPermissionData) -> false
        (type.contentEquals(other.type).not()) -> false
        (tip != other.tip) -> false
        else -> true
    }

    companion object CREATOR : Parcelable.Creator<RequestPermissionData> {
        override fun createFromParcel(parcel: Parcel): RequestPermissionData {
            return RequestPermissionData(parcel)
        }

        override fun newArray(size: Int): Array<RequestPermissionData?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count, then maps each ordinal back through values(); an ordinal outside the
         * enum's range throws ArrayIndexOutOfBoundsException.
         */
        private fun getToTypes(parcel: Parcel): Array<PermissionType> {
            val permissionTypes = PermissionType.values()
            val permissionTypeCount = parcel.readInt()
            return Array(permissionTypeCount) {
                permissionTypes[parcel.readInt()]
            }
        }
    }
}

/*
 * Carries the parameters for creating or editing a student record and moves them across Android
 * Parcel boundaries. Unlike the detail parameter, both categories are stored as enum ordinals. The
 * id may be null. The Parcel constructor must read fields in the same order writeToParcel writes
 * them, and CREATOR routes unparceling to that constructor.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

data class StudentRecordEditParameter(
    val firstCategory: StudentPresentInformationCategory,
    val secondCategory: StudentRecordCategory,
    val owner: StudentRecordOwnerParameter,
    val id: String? = null,
    val extra: List<StudentRecordExtraData> = emptyList()
) : Parcelable {
    /**
     * Each category ordinal indexes values(), so an int outside the enum's range throws. For
     * example, a stored 2 yields the third declared constant.
     */
    constructor(parcel: Parcel) : this(
        StudentPresentInformationCategory.values()[parcel.readInt()],
        StudentRecordCategory.values()[parcel.readInt()],
        parcel.readParcelable<StudentRecordOwnerParameter>(StudentRecordOwnerParameter::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt().let { size ->
            if (size > 0) {
                // Reads the count-prefixed list. A count of 2 reads two non-null
                // StudentRecordExtraData items in their original order.
                ArrayList<StudentRecordExtraData>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable<StudentRecordExtraData>(StudentRecordExtraData::class.java.classLoader)!!)
                    }
                }
            } else {
                // A count of 0 or less restores an empty list.
                emptyList()
            }
        }
    )

    companion object CREATOR : Parcelable.Creator<StudentRecordEditParameter> {
        override fun createFromParcel(parcel: Parcel): StudentRecordEditParameter =
            StudentRecordEditParameter(parcel)

        override fun newArray(size: Int): Array<StudentRecordEditParameter?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // Ordinals follow declaration order, so the writing and reading sides must share the same
        // enum constant order.
        writeInt(firstCategory.ordinal)
        writeInt(secondCategory.ordinal)
        writeParcelable(owner, flags)
        // A null id is written as a null string, and readString in the constructor returns it as
        // null.
        writeString(id)
        if (extra.isEmpty()) {
            writeInt(0)
        } else {
            writeInt(extra.size)
            extra.forEach {
                writeParcelable(it, flags)
            }
        }
    }
}

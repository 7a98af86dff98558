/*
 * Carries the parameters for opening a student record detail view and moves them across Android
 * Parcel boundaries. writeToParcel stores the id, both categories, the owner, the optional paging,
 * the extra list and the optional decoration class. The Parcel constructor reads them back in
 * exactly that order, so changing the order on one side means changing the other. The companion
 * CREATOR hands the Parcel to that constructor.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.IStudentRecordDetailDecoration

data class StudentRecordDetailParameter(
    val id: String,
    val firstCategory: StudentPresentInformationCategory,
    val secondCategory: StudentRecordCategory,
    val owner: StudentRecordOwnerParameter,
    val paging: StudentRecordPagingParameter? = null,
    val extra: List<StudentRecordExtraData> = emptyList(),
    val decoration: Class<out IStudentRecordDetailDecoration>? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The non-null assertions throw if
     * the id, a category name or the owner comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!.let { name ->
            StudentPresentInformationCategory.valueOf(name)
        },
        parcel.readString()!!.let { name ->
            StudentRecordCategory.valueOf(name)
        },
        parcel.readParcelable<StudentRecordOwnerParameter>(StudentRecordOwnerParameter::class.java.classLoader)!!,
        parcel.readParcelable<StudentRecordPagingParameter>(StudentRecordPagingParameter::class.java.classLoader),
        parcel.readInt().let { size ->
            if (size > 0) {
                // The writer puts a count first and then that many items. For example, a count of
                // 3 reads three StudentRecordExtraData parcelables in list order.
                ArrayList<StudentRecordExtraData>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable<StudentRecordExtraData>(StudentRecordExtraData::class.java.classLoader)!!)
                    }
                }
            } else {
                // A count of 0 (or less) gives an empty list, which matches the 0 the writer emits
                // for an empty extra.
                emptyList()
            }
        },
        parcel.readString()?.let { name ->
            @Suppress("UNCHECKED_CAST")
            Class.forName(name) as Class<IStudentRecordDetailDecoration>
        }
    )

    /**
     * Android finds a Parcelable's factory through a static CREATOR field, and naming the
     * companion CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<StudentRecordDetailParameter> {
        override fun createFromParcel(parcel: Parcel): StudentRecordDetailParameter =
            StudentRecordDetailParameter(parcel)

        override fun newArray(size: Int): Array<StudentRecordDetailParameter?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        // Enums are stored by name, so the reader's valueOf finds the same constant even if
        // constants are reordered. An unknown name makes valueOf throw.
        writeString(firstCategory.name)
        writeString(secondCategory.name)
        writeParcelable(owner, flags)
        // Paging may be null; writeParcelable records the null, and the reader's readParcelable
        // returns null for it.
        writeParcelable(paging, flags)
        if (extra.isEmpty()) {
            writeInt(0)
        } else {
            writeInt(extra.size)
            extra.forEach {
                writeParcelable(it, flags)
            }
        }
        // The decoration is stored as a class name and rebuilt with Class.forName. A null class
        // writes a null string, which the reader turns back into null.
        writeString(decoration?.name)
    }
}

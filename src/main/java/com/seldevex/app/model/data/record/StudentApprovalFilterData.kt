/*
 * Holds optional filter values for student record approvals (student name, proposer name, audit
 * type with its label, submit date) and carries them between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or
 * reading would shift every later value.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.model.enumdata.StudentRecordApprovalType
import java.util.Date

data class StudentApprovalFilterData(
    val studentName: String? = null,
    val proposerName: String? = null,
    //审核类型
    val auditType: Pair<StudentRecordApprovalType, String>? = null,
    val submitDate: Date? = null
) :Parcelable{
    /**
     * Reads fields in the order writeToParcel writes them. The label string is read only when a
     * type name was present. valueOf throws if the stored name is not a constant of
     * StudentRecordApprovalType. Any time of 0 or less comes back as a null date.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { type->
            StudentRecordApprovalType.valueOf(type) to parcel.readString()!!
        },
        parcel.readLong().takeIf { it > 0L }?.let { Date(it) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentName)
        parcel.writeString(proposerName)
        // A lone null string marks an absent pair, so the reader stops there and reads no label.
        if (auditType == null) {
            parcel.writeString(null)
        } else {
            parcel.writeString(auditType.first.name)
            parcel.writeString(auditType.second)
        }
        // Null is written as 0, which reads back as null.
        parcel.writeLong(submitDate?.time?:0L)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentApprovalFilterData> {
        override fun createFromParcel(parcel: Parcel): StudentApprovalFilterData {
            return StudentApprovalFilterData(parcel)
        }

        override fun newArray(size: Int): Array<StudentApprovalFilterData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the score-database query filter and passes it between Android components as a Parcelable.
 * The two Date fields are marked transient, so Gson skips them, and the API sees only the
 * yyyy-MM-dd strings derived from them. writeToParcel and the Parcel constructor must handle
 * fields in the same order, with a one-byte presence flag before each optional date.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.seldevex.app.other.util.format
import java.util.Date

/**
 * 成绩库查询参数数据类
 * @property dateStart 时间范围起始时间
 * @property dateEnd 时间范围结束时间
 * @property examDateStart 时间范围起始时间接口参数
 * @property examDateEnd 时间范围结束时间接口参数
 * @property examType 考试类型
 * @property examWay 考试方式
 */
data class StudentScoreDbFilterData(
    val examType: String? = null,
    val examTypeName: String? = null,
    val examWay: String? = null,
    val examWayName: String? = null,
    @Expose(serialize = false, deserialize = false)
    @Transient
    val dateStart: Date? = null,
    @Expose(serialize = false, deserialize = false)
    @Transient
    val dateEnd: Date? = null,
) : StudentRecordFilterData() {
    /**
     * Computed once when the object is built, with a null date giving a null parameter; since it
     * is not a constructor property, equals ignores it and copy recomputes it from the dates.
     */
    val examDateStart: String? = dateStart?.format("yyyy-MM-dd")
    val examDateEnd: String? = dateEnd?.format("yyyy-MM-dd")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examType)
        parcel.writeString(examTypeName)
        parcel.writeString(examWay)
        parcel.writeString(examWayName)
        // Flag 1 is followed by epoch milliseconds; flag 0 is written alone, and the reader relies
        // on this to know whether a long follows.
        if (dateStart != null) {
            parcel.writeByte(1)
            parcel.writeLong(dateStart.time)
        } else {
            parcel.writeByte(0)
        }
        if (dateEnd != null) {
            parcel.writeByte(1)
            parcel.writeLong(dateEnd.time)
        } else {
            parcel.writeByte(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentScoreDbFilterData> {
        override fun createFromParcel(parcel: Parcel): StudentScoreDbFilterData {
            return StudentScoreDbFilterData(parcel)
        }

        override fun newArray(size: Int): Array<StudentScoreDbFilterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing one side without the other
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        examType = parcel.readString(),
        examTypeName = parcel.readString(),
        examWay = parcel.readString(),
        examWayName = parcel.readString(),
        dateStart = if (parcel.readByte() > 0) {
            Date(parcel.readLong())
        } else {
            null
        },
        dateEnd = if (parcel.readByte() > 0) {
            Date(parcel.readLong())
        } else {
            null
        }
    )
}

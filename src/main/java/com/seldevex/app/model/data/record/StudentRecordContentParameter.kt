/*
 * Parameters for a student record list: two category levels, a bitmask of hide flags and an
 * optional request interceptor. It is Parcelable so it can travel in a Bundle. The enums are
 * written by name and restored with valueOf.
 */
package com.seldevex.app.model.data.record

import android.os.Parcel
import android.os.Parcelable

import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 参数说明：
 *
 *       firstCategory : 表示一级栏目
 *       secondCategory: 表示二级栏目
 *       visibleFlag: 隐藏标志位 FLAG_HIDE_COUNT 隐藏总数, FLAG_HIDE_CREATE 隐藏添加按钮
 *       interceptor: 请求参数拦截器
 */
data class StudentRecordContentParameter(
        val firstCategory: StudentPresentInformationCategory,
        val secondCategory: StudentRecordCategory,
        val visibleFlag: Int = 0,
        val interceptor: StudentRecordListRequestInterceptor? = null
) : Parcelable {

    /**
     * Must read in the same order writeToParcel writes. valueOf throws IllegalArgumentException if
     * a written name matches no constant. A null interceptor comes back as null.
     */
    constructor(parcel: Parcel) : this(
            StudentPresentInformationCategory.valueOf(parcel.readString()!!),
            StudentRecordCategory.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readParcelable(StudentRecordListRequestInterceptor::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstCategory.name)
        parcel.writeString(secondCategory.name)
        parcel.writeInt(visibleFlag)
        // writeParcelable accepts null, which is why the interceptor can stay optional.
        parcel.writeParcelable(interceptor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentRecordContentParameter> {

        /**
         * Value 1. Flags combine with or: FLAG_HIDE_COUNT or FLAG_HIDE_CREATE gives 3. Test a flag
         * with visibleFlag and FLAG != 0.
         */
        const val FLAG_HIDE_COUNT = 1 shl 0

        /**
         * Value 2, a separate bit from FLAG_HIDE_COUNT, so both can be set at once.
         */
        const val FLAG_HIDE_CREATE = 1 shl 1

        override fun createFromParcel(parcel: Parcel): StudentRecordContentParameter {
            return StudentRecordContentParameter(parcel)
        }

        override fun newArray(size: Int): Array<StudentRecordContentParameter?> {
            return arrayOfNulls(size)
        }
    }
}

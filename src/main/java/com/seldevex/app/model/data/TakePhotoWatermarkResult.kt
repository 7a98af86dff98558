/*
 * Holds a watermarked image's path, whether location data was present, and the
 * TakePhotoWatermarkData it was made from, all as one Parcelable. writeToParcel writes the path,
 * then the flag, then the nested parcelable, and the parcel constructor reads them back in that
 * same order.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 带水印图片结果数据
 * @param hasLocation 有定位信息时返回true
 * @param path 带水印图片地址
 * @param parameter 返回的数据
 */
data class TakePhotoWatermarkResult(
    val path: String,
    val hasLocation: Boolean,
    val parameter: TakePhotoWatermarkData,
) : Parcelable {


    /**
     * Reading the nested object uses TakePhotoWatermarkData's class loader; a null there makes the
     * !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<Parcelable>(TakePhotoWatermarkData::class.java.classLoader)!! as TakePhotoWatermarkData
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeByte(if (hasLocation) 1 else 0)
        // The nested object writes its own fields through its writeToParcel.
        parcel.writeParcelable(parameter, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TakePhotoWatermarkResult> {
        override fun createFromParcel(parcel: Parcel): TakePhotoWatermarkResult {
            return TakePhotoWatermarkResult(parcel)
        }

        override fun newArray(size: Int): Array<TakePhotoWatermarkResult?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a watermarked photo result with an upload file id, a flag and a progress value, and passes
 * it through a Parcel. Only data, fileId and flag are parcelled, so progress restarts at 0 after
 * unparcelling. Equality and hashing use data alone, and the LocalMedia view is built once from
 * data's path.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.other.util.AppContext

data class AdditionClockPictureData(
    val data: TakePhotoWatermarkResult?,
    var fileId: String = "",
    var flag: Int = 0,
    var progress: Int = 0
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<TakePhotoWatermarkResult>(
            TakePhotoWatermarkResult::class.java.classLoader
        ),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeString(fileId)
        parcel.writeInt(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionClockPictureData> {
        override fun createFromParcel(parcel: Parcel): AdditionClockPictureData {
            return AdditionClockPictureData(parcel)
        }

        override fun newArray(size: Int): Array<AdditionClockPictureData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Cached result for localMedia; being outside the constructor, it plays no part in equals,
     * hashCode or toString.
     */
    private var mLocalMedia: LocalMedia? = null
    val localMedia: LocalMedia?
        get() {
            if (data == null) return null
            if (mLocalMedia == null) {
                mLocalMedia = LocalMedia.generateLocalMedia(AppContext.context, data.path)
            }
            return mLocalMedia
        }


    /**
     * Two items with equal data are equal even when fileId, flag or progress differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionClockPictureData) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AdditionClockPictureData(data=$data, fileId=$fileId, flag=$flag, progress=$progress)"
    }
}

/*
 * Carries one location result, coordinates plus address parts, and lets it cross a Parcel.
 * writeToParcel writes two doubles and then thirteen strings. The Parcel constructor reads them
 * back in that same order, so a field added or moved must change in both places.
 */
package com.seldevex.app.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 定位结果
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val countryName: String,
    val countryCode: String,
    val adminArea: String,
    val locality: String,
    val postalCode: String,
    val cityCode: String,
    val subLocality: String,
    val thoroughfare: String,
    val subThoroughfare: String,
    val premises: String,
    val address: String,
    val aoiName: String,
    val buildingId: String,
) : Parcelable {

    /**
     * 显示用的地址
     */
    val addressInfo: String
        get() = address

    /**
     * orEmpty turns any null string read into empty text, which keeps the non-null String
     * properties valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeString(adminArea)
        parcel.writeString(locality)
        parcel.writeString(postalCode)
        parcel.writeString(cityCode)
        parcel.writeString(subLocality)
        parcel.writeString(thoroughfare)
        parcel.writeString(subThoroughfare)
        parcel.writeString(premises)
        parcel.writeString(address)
        parcel.writeString(aoiName)
        parcel.writeString(buildingId)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class gets the static CREATOR field that Parcelable needs;
     * createFromParcel simply runs the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; for example, size 2 gives
         * [null, null].
         */
        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable record of a navigation start and destination, each with city, place name and
 * latitude/longitude. The two isValid properties tell whether a point's coordinates can be used,
 * and the parcel constructor and writeToParcel pass the nine fields in one fixed order.
 */
package com.seldevex.app.ui.location.data

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.other.util.location.LocationHelper

/**
 * 地图导航数据
 */
data class LocationNavigationData constructor(

        /**
         * 目标点位坐标系类型
         */
        val coordType:String?,

        /**
         * 起始位置所在城市
         */
        val fromCity:String? = null,

        /**
         * 起始点的位置信息。
         */
        val from:String? = null,

        /**
         * 起始点的位置坐标 - 纬度。
         */
        val fromLat:Double = LocationHelper.INVALID_DEFAULT_LATITUDE,

        /**
         * 起始点的位置坐标 - 经度。
         */
        val fromLon:Double = LocationHelper.INVALID_DEFAULT_LONGITUDE,

        /**
         * 目标点所在城市
         */
        val toCity:String? = null,

        /**
         * 目标点的位置信息。
         */
        val to:String? = null,

        /**
         * 目标点的位置坐标 - 纬度。
         */
        val toLat:Double = LocationHelper.INVALID_DEFAULT_LATITUDE,

        /**
         * 目标点的位置坐标 - 经度。
         */
        val toLon:Double = LocationHelper.INVALID_DEFAULT_LONGITUDE,
):Parcelable {

    /**
     * 起点位置的经纬度是否是有效的
     */
    val isValidFromPoint:Boolean
        get() = LocationHelper.isValidLatitude(fromLat) && LocationHelper.isValidLongitude(fromLon)

    /**
     * 终点位置的经纬度是否是有效的，即可以确定位置信息的
     */
    val isValidToPoint:Boolean
        get() = LocationHelper.isValidLatitude(toLat) && LocationHelper.isValidLongitude(toLon)

    /**
     * Reads the fields in exactly the order writeToParcel writes them: coordType, fromCity, from,
     * fromLat, fromLon, toCity, to, toLat, toLon. Changing one side alone shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    /**
     * Keep this order matched with the parcel constructor; null strings are written and read back
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coordType)
        parcel.writeString(fromCity)
        parcel.writeString(from)
        parcel.writeDouble(fromLat)
        parcel.writeDouble(fromLon)
        parcel.writeString(toCity)
        parcel.writeString(to)
        parcel.writeDouble(toLat)
        parcel.writeDouble(toLon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationNavigationData> {
        override fun createFromParcel(parcel: Parcel): LocationNavigationData {
            return LocationNavigationData(parcel)
        }

        /**
         * Required by Parcelable.Creator for typed arrays; slots start null.
         */
        override fun newArray(size: Int): Array<LocationNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}

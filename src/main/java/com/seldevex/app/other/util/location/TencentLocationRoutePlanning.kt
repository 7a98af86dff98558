/*
 * Builds a route-planning deep link for the map app at LocationHelper.MAP_PACKAGE_NAME_TENCENT.
 * The coordinates are stored as private text, set through setStart and setDestination, checked by
 * verifyParameter and written out by toUri. The start defaults to CurrentLocation, but the
 * destination stays empty until setDestination is called, so startThirdMap throws if it runs
 * before that.
 */
package com.seldevex.app.other.util.location

import android.net.Uri
import com.seldevex.app.other.exception.ValidationException

/**
 * 腾讯地图参数
 */
data class TencentLocationRoutePlanning(
    val type: String = Transport_BUS,
    val to: String? = null,
    val from: String? = null,
    val referer: String = "YOUR_TENCENT_MAP_KEY"
) : IThirdMapSkipParameter {
    override val packageName: String
        get() = LocationHelper.MAP_PACKAGE_NAME_TENCENT

    /**
     * 出发坐标
     */
    private var fromcoord: String = "CurrentLocation"

    /**
     * 目的地坐标
     */
    private var tocoord: String = ""

    /**
     * Values for type; the constructor defaults type to Transport_BUS.
     */
    companion object {

        /**
         * 驾车
         */
        const val TRANSPORT_DRIVE = "drive"

        /**
         * 公交
         */
        const val Transport_BUS = "bus"

        /**
         * 步行
         */
        const val TRANSPORT_WALK = "walk"

        /**
         * 骑行
         */
        const val TRANSPORT_BIKE = "bike"


        @Retention(AnnotationRetention.SOURCE)
        annotation class Transportation
    }

    /**
     * 设置 出发地 坐标
     */
    fun setStart(longitude: Double, latitude: Double) {
        // The text puts latitude first even though the arguments take longitude first, so
        // setStart(116.4, 39.9) stores 39.9,116.4.
        fromcoord = "$latitude,$longitude"
    }

    /**
     * 设置目的地坐标
     */
    fun setDestination(longitude: Double, latitude: Double) {
        tocoord = "$latitude,$longitude"
    }

    /**
     * 参数校验
     */
    override fun verifyParameter() {
        if (fromcoord.isEmpty()) {
            throw ValidationException("from location empty")
        }
        if (tocoord.isEmpty()) {
            throw ValidationException("to location empty")
        }
    }

    /**
     * 转成Uri
     */
    override fun toUri(): Uri {
        val builder: StringBuilder = StringBuilder(128)
        builder.append("qqmap://map/routeplan?")
        if (from != null) {
            builder.append("from=").append(Uri.encode(from)).append("&")
        }
        if (to != null) {
            builder.append("to=").append(Uri.encode(to)).append("&")
        }
        // fromcoord and tocoord are body properties, so equals, hashCode and copy ignore them, and
        // a copy starts again from the defaults.
        builder.append("type=").append(type).append("&")
            .append("fromcoord=").append(fromcoord).append("&")
            .append("tocoord=").append(tocoord).append("&")
            .append("referer=").append(referer)
        return Uri.parse(builder.toString())
    }
}

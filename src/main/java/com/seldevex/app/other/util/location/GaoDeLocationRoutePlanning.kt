/*
 * Builds a route-planning deep link for the map app whose package name is
 * LocationHelper.MAP_PACKAGE_NAME_GAODE, as one implementation of IThirdMapSkipParameter.
 * LocationHelper.startThirdMap reads packageName, calls verifyParameter and then toUri, and sends
 * the resulting Uri in a VIEW intent. The destination coordinates are always written, while the
 * start point, both names and the ride type are appended only when they are set.
 */
package com.seldevex.app.other.util.location

import android.net.Uri
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString

/**
 * 高德地图 路径规划
 */
data class GaoDeLocationRoutePlanning(
    val dlat: Double,
    val dlon: Double,
    val dname: String? = null,
    val slat: Double? = null,
    val slon: Double? = null,
    val sname: String? = null,
    val t: Int = TRANSPORT_BUS,
    val sourceApplication: String = getResString(R.string.app_name),
    val dev: Boolean = false,
    val m: Int = 0,
    val rideType: Int? = null
) : IThirdMapSkipParameter {


    /**
     * Values for t; the constructor defaults t to TRANSPORT_BUS.
     */
    companion object {
        /**
         * 驾车
         */
        const val TRANSPORT_DRIVE = 0

        /**
         * 公交
         */
        const val TRANSPORT_BUS = 1

        /**
         * 步行
         */
        const val TRANSPORT_WALK = 2

        /**
         * 骑行
         */
        const val TRANSPORT_BIKE = 3

        /**
         * 火车
         */
        const val TRANSPORT_TRAIN = 4

        /**
         * 客车
         */
        const val TRANSPORT_INTERCITY_BUS = 5

        @Retention(AnnotationRetention.SOURCE)
        annotation class Transportation
    }

    /**
     * 获取该地图包名
     */
    override val packageName: String
        get() = LocationHelper.MAP_PACKAGE_NAME_GAODE

    /**
     * 参数校验
     */
    override fun verifyParameter() {

    }

    /**
     * 转成Uri
     */
    override fun toUri(): Uri {
        val builder: StringBuilder = StringBuilder(128)
        builder.append("amapuri://route/plan/?")

        // Each optional pair ends with an ampersand so the required pairs can follow directly;
        // slat and slon are checked separately, so one can appear without the other.
        if (slat != null) {
            builder.append("slat=").append(slat).append("&")
        }
        if (slon != null) {
            builder.append("slon=").append(slon).append("&")
        }
        if (sname != null) {
            builder.append("sname=").append(Uri.encode(sname)).append("&")
        }
        if (dname != null) {
            builder.append("dname=").append(Uri.encode(dname)).append("&")
        }
        if (rideType != null) {
            builder.append("rideType=").append(rideType).append("&")
        }
        builder.append("sourceApplication=").append(sourceApplication).append("&")
            .append("dlat=").append(dlat).append("&")
            .append("dlon=").append(dlon).append("&")
            .append("t=").append(t).append("&")
            .append("dev=").append(if (dev) 1 else 0)
        return Uri.parse(builder.toString())
    }
}

/*
 * Builds a Baidu Maps direction deep-link URI from an origin and a destination, each a small map
 * of latlng, name and addr entries filled by the setters. verifyParameter checks that the required
 * parts are present, and toUri turns the maps into query parameters.
 */
package com.seldevex.app.other.util.location

import android.net.Uri
import android.util.ArrayMap
import com.seldevex.app.other.exception.ValidationException
import com.seldevex.app.other.util.AppContext

data class BaiDuLocationRoutePlanning(
    val coordType: String,
    val mode: String,
    val src: String = AppContext.packageName
) : IThirdMapSkipParameter {


    private val origin = ArrayMap<String, String>(3)
    private val destination = ArrayMap<String, String>(3)

    override val packageName: String = LocationHelper.MAP_PACKAGE_NAME_BAIDU

    fun setFrom(longitude: Double, latitude: Double) {
        // Stored latitude first: setFrom(116.4, 39.9) stores "39.9,116.4".
        origin["latlng"] = "$latitude,$longitude"
    }


    fun setFromName(name: String) {
        origin["name"] = name
    }

    fun setFromLocation(location: String) {
        origin["addr"] = location
    }

    fun setDestination(longitude: Double, latitude: Double) {
        destination["latlng"] = "$latitude,$longitude"
    }

    fun setDestinationName(name: String) {
        destination["name"] = name
    }

    fun setDestinationLocation(location: String) {
        destination["addr"] = location
    }

    override fun verifyParameter() {
        if (coordType.isBlank()) {
            throw ValidationException("coordinate type empty")
        }
        // A destination needs at least one setDestination call; origin is optional.
        if (destination.isEmpty()) {
            throw ValidationException("coordinate type empty")
        }
    }

    override fun toUri(): Uri {
        val builder = StringBuilder(128)
        builder.append("baidumap://map/direction?")

        // Each present part ends with '&', so coord_type always follows a separator or the '?'.
        // For example, calling only setDestination(116.4, 39.9) gives
        // direction?destination=latlng:39.9,116.4&coord_type=...
        if (origin.isNotEmpty()) {
            builder.append("origin=")
            appendParameter(builder, origin)
            builder.append("&")
        }
        if (destination.isNotEmpty()) {
            builder.append("destination=")
            appendParameter(builder, destination)
            builder.append("&")
        }
        builder.append("coord_type=").append(coordType)

        builder.append("&mode=").append(mode)

        builder.append("&src=").append(src)

        return Uri.parse(builder.toString())
    }

    // Writes entries as key:value separated by '|'
    private fun appendParameter(builder: StringBuilder, kv: Map<String, String>) {
        val entries = kv.entries
        // ArrayMap iterates in its own key order, not insertion order.
        for ((k, v) in entries) {
            builder.append(k)
                .append(':')
                .append(Uri.encode(v, ","))
                .append('|')
        }
        // Drops the trailing '|'; callers pass only non-empty maps.
        builder.deleteCharAt(builder.length - 1)
    }


}

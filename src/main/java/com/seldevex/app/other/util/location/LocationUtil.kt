/*
 * Converts a geocoder Address into a LocationInfo. A null receiver gives null, null text fields
 * become empty strings, and cityCode, aoiName and buildingId are always empty.
 */
package com.seldevex.app.other.util.location

import android.location.Address
import com.seldevex.app.model.data.LocationInfo

/**
 * 将 Address 转换为 LocationInfo
 */
fun Address?.toLocationInfo() = this?.let {
    LocationInfo(
        latitude = latitude,
        longitude = longitude,
        countryName = countryName.orEmpty(),
        countryCode = countryCode.orEmpty(),
        adminArea = adminArea.orEmpty(),
        locality = locality.orEmpty(),
        postalCode = postalCode.orEmpty(),
        cityCode = "",
        subLocality = subLocality.orEmpty(),
        thoroughfare = thoroughfare.orEmpty(),
        subThoroughfare = subThoroughfare.orEmpty(),
        premises = premises.orEmpty(),
        address = buildString {
            // The parts are joined with no separator, and a non-empty featureName replaces
            // thoroughfare plus subThoroughfare; for example, A, B and C with featureName null,
            // thoroughfare D and subThoroughfare 5 give ABCD5.
            append(adminArea.orEmpty())
            append(locality.orEmpty())
            append(subLocality.orEmpty())
            if (featureName.isNullOrEmpty()) {
                append(thoroughfare.orEmpty())
                append(subThoroughfare.orEmpty())
            } else {
                append(featureName.orEmpty())
            }
        }, aoiName = "", buildingId = ""
    )
}

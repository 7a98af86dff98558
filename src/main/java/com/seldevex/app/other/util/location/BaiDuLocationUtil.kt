/*
 * Converts Baidu SDK results (a located position, a geocoded coordinate or a reverse-geocode
 * result) into the app's LocationInfo. Each converter returns null on a null receiver. The
 * BDLocation one also returns null unless isSucceed holds, and the reverse-geocode one returns
 * null when the result has no location. Fields the source does not supply are filled with empty
 * strings, and null SDK strings become empty through orEmpty, so these converters never put null
 * text into LocationInfo.
 */
package com.seldevex.app.other.util.location

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.seldevex.app.model.data.LocationInfo

/**
 * 百度定位是否成功：GPS(61)、离线(66)、网络(161)定位结果
 */
val BDLocation.isSucceed: Boolean
    get() = locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation
            || locType == BDLocation.TypeNetWorkLocation

/**
 * 将百度定位结果转换为 LocationInfo，定位失败时为 null
 */
fun BDLocation?.toLocationInfo(): LocationInfo? = this?.takeIf { it.isSucceed }?.let {
    // Province maps to adminArea, city to locality, district to subLocality, street to
    // thoroughfare and streetNumber to subThoroughfare; postalCode, premises, aoiName and
    // buildingId stay empty.
    LocationInfo(
        latitude = latitude,
        longitude = longitude,
        countryName = country.orEmpty(),
        countryCode = countryCode.orEmpty(),
        adminArea = province.orEmpty(),
        locality = city.orEmpty(),
        postalCode = "",
        cityCode = cityCode.orEmpty(),
        subLocality = district.orEmpty(),
        thoroughfare = street.orEmpty(),
        subThoroughfare = streetNumber.orEmpty(),
        premises = "",
        address = addrStr.orEmpty(), aoiName = "", buildingId = ""
    )
}

/**
 * 将地理编码得到的坐标转换为 LocationInfo，地址部分为空
 */
fun LatLng?.toLocationInfo(): LocationInfo? = this?.let {
    // A geocoded point carries only coordinates, so every address field is empty.
    LocationInfo(
        latitude = latitude,
        longitude = longitude,
        countryName = "",
        countryCode = "",
        adminArea = "",
        locality = "",
        postalCode = "",
        cityCode = "",
        subLocality = "",
        thoroughfare = "",
        subThoroughfare = "",
        premises = "",
        address = "", aoiName = "", buildingId = ""
    )
}

/**
 * 将逆地理编码结果转换为 LocationInfo，没有坐标时为 null
 */
fun ReverseGeoCodeResult?.toLocationInfo(): LocationInfo? = this?.location?.let { point ->
    val detail = addressDetail
    // addressDetail may itself be null, and then each address part falls back to empty; cityCode
    // and address are read from the result directly, not from addressDetail.
    LocationInfo(
        latitude = point.latitude,
        longitude = point.longitude,
        countryName = detail?.countryName.orEmpty(),
        countryCode = detail?.countryCode.orEmpty(),
        adminArea = detail?.province.orEmpty(),
        locality = detail?.city.orEmpty(),
        postalCode = "",
        cityCode = cityCode.orEmpty(),
        subLocality = detail?.district.orEmpty(),
        thoroughfare = detail?.street.orEmpty(),
        subThoroughfare = detail?.streetNumber.orEmpty(),
        premises = "",
        address = address.orEmpty(), aoiName = "", buildingId = ""
    )
}

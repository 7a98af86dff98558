/*
 * Signals failed reverse geocoding of coordinates; every constructor forwards unchanged to
 * LocationException.
 */
package com.seldevex.app.other.exception

/**
 * @description 经纬度逆地理编码失败
 */
class LocationGeocodingFailException : LocationException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}

/*
 * Base type for location errors; each of the four constructors hands its arguments unchanged to
 * RuntimeException.
 */
package com.seldevex.app.other.exception

/**
 * 定位相关异常的基类
 */
open class LocationException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}

/*
 * Location failure that carries an integer code beside the message, with the code fixed at
 * construction.
 */
package com.seldevex.app.other.exception

import com.baidu.location.BDLocation

/**
 * 定位失败，[code] 为失败原因：-1 网络异常，-2 定位未开启，0 位置获取失败，其他为百度定位结果码
 */
class LocationFailException : LocationException {

    val code: Int

    constructor(code: Int, message: String?) : super(message) {
        this.code = code
    }

    /**
     * A failure built from a cause has no code of its own, so it records 0.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        this.code = 0
    }

    /**
     * 百度定位未成功时，结果码取自定位结果
     */
    constructor(location: BDLocation?) : super("定位失败(${location?.locType ?: 0})") {
        // A null location yields code 0 and the message 定位失败(0).
        this.code = location?.locType ?: 0
    }
}

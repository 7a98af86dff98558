package com.seldevex.app.other.util.location

import android.net.Uri
import com.seldevex.app.other.exception.ValidationException

/**
 * 唤起三方地图app参数接口
 */
interface IThirdMapSkipParameter {
    /**
     * 获取该地图包名
     */
    val packageName: String

    /**
     * 转成Uri
     */
    fun toUri(): Uri

    /**
     * 参数校验
     */
    @Throws(ValidationException::class)
    fun verifyParameter()
}

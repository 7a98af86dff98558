package com.seldevex.app.model.data

/**
 * 后台回复的公共部分：code、msg、result
 *
 * Replies without data come back as this class alone.
 */
open class ResponseBean {

    open var code: String? = null

    open var msg: String? = null

    open var result: Boolean? = null

    /**
     * 请求是否成功。Read both as a property and as isOk().
     */
    val isOk: Boolean
        @JvmName("isOkValue")
        get() = result == true

    fun isOk(): Boolean = result == true

    override fun toString(): String {
        return "ResponseBean(code=$code, msg=$msg, result=$result)"
    }
}

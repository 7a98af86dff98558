/*
 * Runtime exception carrying a string error code with its message; the cause-only constructor
 * derives both code and message from the cause's type.
 */
package com.seldevex.app.other.exception

/**
 * @description 自定义请求异常错误
 */
open class RequestFailException : RuntimeException {
    val code: String

    constructor(code: String, message: String?) : super(message) {
        this.code = code
    }

    constructor(cause: Throwable) : super(cause.convertMessage(), cause) {
        this.code = cause.convertCode()
    }

    constructor(code: String, message: String?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }
}

package com.seldevex.app.other.exception

/**
 * 参数校验失败
 */
class ValidationException(message: String) : RuntimeException(message)

package com.seldevex.app.model.enumdata

/**
 * 自定义异常的错误码和提示
 */
enum class ErrorEnum(val code: Int, val message: String)

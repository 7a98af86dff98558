package com.seldevex.app.model.data

/**
 * 取成功的数据；the getter-name form of [successData], in a file of its own so the two do not
 * share one JVM class.
 */
fun <T> HandleResult<T?>.getSuccessData(): T? = successData

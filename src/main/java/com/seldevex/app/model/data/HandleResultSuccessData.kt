package com.seldevex.app.model.data

/**
 * Function form of [successData] for the callers that use the getter name (own file: the JVM
 * signature would clash with the property getter in HandleResultKt).
 */
fun <T> HandleResult<T?>.getSuccessData(): T? = successData

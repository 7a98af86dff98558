package com.seldevex.app.model.data

/**
 * Covariant T lets Loading, Ignore and Error, typed Nothing, stand for any HandleResult<T>.
 */
sealed class HandleResult<out T> {
    /**成功*/
    data class Success<T>(val data: T) : HandleResult<T>()

    /**加载中*/
    object Loading : HandleResult<Nothing>()

    /**已忽略*/
    object Ignore : HandleResult<Nothing>()

    /**失败*/
    data class Error(val throwable: Throwable) : HandleResult<Nothing>()

}

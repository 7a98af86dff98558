/*
 * Models an operation's outcome as one of four states and gives extension helpers that branch on
 * it. Success carries data that may itself be null, Error carries a throwable, and Loading and
 * Ignore are singletons without payload. The on helpers run a block and return nothing, the doOn
 * helpers return the receiver so calls can be chained, and mapSuccess transforms only a Success
 * payload.
 */
package com.seldevex.app.model.data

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


/**
 * A Success holding null counts as not successful here, unlike in successData, onResult and
 * doOnSuccess.
 */
fun HandleResult<*>.isSuccess(): Boolean {
    return this is HandleResult.Success && this.data != null
}

val <T> HandleResult<T?>.successData: T?
    get() {
        return if (this is HandleResult.Success) {
            this.data
        } else {
            null
        }
    }

fun HandleResult<*>.isResult(): Boolean {
    return this is HandleResult.Success || this is HandleResult.Error
}

fun HandleResult<*>.isLoading(): Boolean {
    return this == HandleResult.Loading
}

/**
 * Runs the block for Error too, passing null, so inside the block a failure looks like a Success
 * holding null; Loading and Ignore run nothing.
 */
fun <T> HandleResult<T?>.onResult(block: T?.() -> Unit) {
    if (this is HandleResult.Success) {
        block(this.data)
    } else if (this is HandleResult.Error) {
        block(null)
    }
}

fun <T> HandleResult<T?>.onSuccess(block: (T) -> Unit) {
    if (this is HandleResult.Success && this.data != null) {
        block(this.data)
    }

}

fun <T> HandleResult<T?>.doOnSuccess(block: T?.() -> Unit): HandleResult<T?> {
    if (this is HandleResult.Success) {
        block(this.data)
    }
    return this
}

fun HandleResult<*>.onError(block: (Throwable) -> Unit) {
    if (this is HandleResult.Error) {
        block(this.throwable)
    }
}

fun <T> HandleResult<T?>.doOnError(block: (Throwable) -> Unit): HandleResult<T?> {
    if (this is HandleResult.Error) {
        block(this.throwable)
    }
    return this
}

fun HandleResult<*>.onLoading(block: () -> Unit) {
    if (this.isLoading()) {
        block()
    }
}

/**
 * Loading, Error and Ignore pass through unchanged, which type-checks because they are
 * HandleResult<Nothing>; for example Success(2) with a block returning it times 10 gives
 * Success(20).
 */
fun <T, R> HandleResult<T?>.mapSuccess(block: (T?) -> R?): HandleResult<R?> {
    return when (this) {
        is HandleResult.Loading, is HandleResult.Error, is HandleResult.Ignore -> this
        is HandleResult.Success -> HandleResult.Success(block(this.data))
    }
}

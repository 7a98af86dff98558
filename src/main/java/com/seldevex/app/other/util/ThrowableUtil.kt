/*
 * Debug-only checks and throws, main-thread assertions, and ways to report or show a Throwable.
 * The debug helpers share one pattern: require(isInDebug) runs its lambda only when the flag is
 * false, and that lambda's return leaves the inline caller. The rest of each body therefore runs
 * only in debug builds, and release builds skip both the check and any message building.
 */
package com.seldevex.app.other.util

import android.os.Looper

import com.seldevex.app.BuildConfig
import com.tencent.bugly.crashreport.CrashReport

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

val isInDebug: Boolean
    get() = BuildConfig.DEBUG

inline fun inDebug(block: () -> Unit) {
    require(isInDebug) {
        return
    }

    block()
}

/**只在[isInDebug]为true时, 才检查参数[value]*/
@OptIn(ExperimentalContracts::class)
inline fun debugRequire(value: Boolean) {
    require(isInDebug) {
        return
    }

    throwException(!value) {
        throw IllegalArgumentException("Failed requirement.")
    }

}

/**只在[isInDebug]为true时, 才检查参数[value], 失败时以[msg]作为异常信息*/
@OptIn(ExperimentalContracts::class)
inline fun debugRequire(value: Boolean, msg: () -> String) {
    contract {
        callsInPlace(msg, InvocationKind.AT_MOST_ONCE)
    }
    require(isInDebug) {
        return
    }
    throwException(!value) {
        throw IllegalArgumentException(msg())
    }

}

/**只在[isInDebug]为true时, 才执行参数[value]和[msg]*/
@OptIn(ExperimentalContracts::class)
inline fun debugRequire(msg: () -> String = { "Failed requirement." }, value: () -> Boolean) {
    contract {
        callsInPlace(msg, InvocationKind.AT_MOST_ONCE)
        callsInPlace(value, InvocationKind.AT_MOST_ONCE)
    }
    require(isInDebug) {
        return
    }
    // value is invoked only in debug builds, so a costly predicate costs nothing in release.
    throwException(!value.invoke()) {
        throw IllegalArgumentException(msg())
    }

}

@OptIn(ExperimentalContracts::class)
inline fun throwException(value: Boolean, block: () -> Throwable) {
    contract {
        // Lets the compiler treat value as false after a normal return, so callers get smart casts
        // from the condition.
        returns() implies !value
    }
    if (value) {
        throw block()
    }
}

inline fun throwInDebug(block: () -> Throwable) {
    require(isInDebug) {
        return
    }
    throw block()
}

inline fun throwIllegalStateExceptionInDebug(msg: String = "") {
    require(isInDebug) {
        return
    }
    throw IllegalStateException(msg)
}

inline fun Throwable.throwInDebug() {
    require(isInDebug) {
        return
    }
    throw this
}

inline fun Throwable.printStackTraceInDebug() {
    require(isInDebug) {
        return
    }
    this.printStackTrace()
}

inline fun requireMainThread() {
    // Fails with IllegalArgumentException naming the current thread; unlike the debug helpers,
    // this check also runs in release builds.
    require(Looper.myLooper() == Looper.getMainLooper()) { "require main thread, but current thread is ${Thread.currentThread().name}" }
}

inline fun requireNonMainThread() {
    require(Looper.myLooper() != Looper.getMainLooper()) { "require run on non main thread" }
}

/**
 * Sends the throwable to Bugly crash reporting as a caught exception, in every build type.
 */
inline fun Throwable.postLogcatException() {
    CrashReport.postCatchedException(this)
}


@OptIn(ExperimentalContracts::class)
inline fun Throwable.message(block: (String) -> Unit) {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    // A null or empty message skips block, so toastMessage shows nothing for such throwables.
    this.message?.let {
        if (it.isNotEmpty()) {
            block(it)
        }
    }
}

fun Throwable.toastMessage(shortDuration: Boolean = true) {
    this.message { msg: String ->
        showToast(msg, shortDuration)
    }
}

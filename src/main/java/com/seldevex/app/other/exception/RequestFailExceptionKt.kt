/*
 * Maps a throwable to a localized message and a string code by its type, with timeouts, connection
 * failures and all other errors each getting their own pair; RequestFailException takes both from
 * here.
 */
@file:JvmName("RequestFailExceptionKt")

package com.seldevex.app.other.exception

import com.seldevex.app.R
import com.seldevex.app.other.util.getResString
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

private const val CODE_CONNECT_FAIL = "4002"
private const val CODE_TIMEOUT = "4001"
private const val CODE_FAIL = "4000"

internal fun Throwable.convertMessage(): String {
    return when (this) {
        is SocketTimeoutException, is TimeoutException -> R.string.net_state_description_timeout.getResString()
        is ConnectException -> R.string.net_state_description_connect_fail.getResString()
        else -> R.string.net_state_description_fail.getResString()
    }
}

/**
 * Must stay in step with convertMessage so that code and message describe the same case, e.g. a
 * SocketTimeoutException gives "4001" together with the timeout text.
 */
internal fun Throwable.convertCode(): String = when (this) {
    is SocketTimeoutException, is TimeoutException -> CODE_TIMEOUT
    is ConnectException -> CODE_CONNECT_FAIL
    else -> CODE_FAIL
}

/*
 * Logging helpers. The postThrowableLog functions forward messages to BuglyLog at info, debug and
 * error levels, using a tag from getLogTag. The logV to logW extensions have empty bodies, so
 * their message lambdas are never invoked.
 */
package com.seldevex.app.other.util

import com.tencent.bugly.crashreport.BuglyLog
import kotlin.reflect.KClass

fun postThrowableLogI(tag: Any, message: String) {
    BuglyLog.i(LogUtil.getLogTag(tag), message)
}

fun postThrowableLogD(tag: Any, message: String) {
    BuglyLog.d(LogUtil.getLogTag(tag), message)
}

fun postThrowableLogE(tag: Any, message: String) {
    BuglyLog.e(LogUtil.getLogTag(tag), message)
}

fun Any.logV(msg: () -> String) {
}

fun Any.logD(msg: () -> String) {
}

fun Any.logI(msg: () -> String) {
}

fun Any.logE(throwable: Throwable? = null, msg: () -> String) {
}

fun Any.logW(throwable: Throwable? = null, msg: () -> String) {
}


object LogUtil {

    /**
     * For example, "Net" gives "Net", Foo::class gives "Foo", and an instance of Foo also gives
     * "Foo".
     */
    fun getLogTag(obj: Any): String {
        return when (obj) {
            is CharSequence -> obj.toString()
            is KClass<*> -> obj.java.simpleName
            else -> obj.javaClass.simpleName
        }
    }

}

/*
 * Schedules work on the main looper through one shared Handler and checks whether the caller is on
 * it. Runnable posts and lambda posts are cancelled differently, so remove each through the
 * matching overload.
 */
package com.seldevex.app.other.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

object ThreadUtil {

    private val mMainHandler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    fun runOnMainThread(delay: Long = 0, runnable: Runnable) {
        mMainHandler.postDelayed(runnable, delay)
    }

    fun runOnMainThreadSingle(delay: Long = 0, runnable: Runnable) {
        // Removing first keeps at most one pending post of this runnable.
        mMainHandler.removeCallbacks(runnable)
        mMainHandler.postDelayed(runnable, delay)
    }

    fun runOnMainThread(delay: Long = 0, runnable: () -> Unit) {
        // The lambda is also the token, so removeMainThread(lambda) cancels it only when given
        // this same lambda instance.
        mMainHandler.postAtTime({
            runnable()
        }, runnable, SystemClock.uptimeMillis() + delay)
    }

    fun removeMainThread(runnable: Runnable) {
        mMainHandler.removeCallbacks(runnable)
    }

    fun removeMainThread(runnable: () -> Unit) {
        mMainHandler.removeCallbacksAndMessages(runnable)
    }
}

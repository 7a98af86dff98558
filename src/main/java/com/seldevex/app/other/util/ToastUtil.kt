/*
 * Shows toasts from a Fragment, Activity, Context, View or the app context, at the default
 * position or centered, with a short or long duration. Every variant builds a Toast and hands it
 * to singleShow. singleShow cancels the previously shown toast and keeps the new one through a
 * weak reference guarded by a lock. A new toast thus replaces a visible one instead of queueing
 * behind it.
 */
package com.seldevex.app.other.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

/**showToast扩展函数的接收者类型别名*/
typealias UnitFragmentName = Fragment

typealias UnitContextName = Context

typealias UnitActivityInnerName = Activity

typealias UnitViewName = View

typealias UnitToastName = Toast

/**
 * Holds the last toast passed to singleShow; the weak reference lets a dismissed toast be
 * collected, after which get() returns null and nothing is cancelled.
 */
@Volatile
private var weakToast: WeakReference<UnitToastName>? = null

/**
 * Serializes the cancel-and-replace of weakToast when toasts are shown from several threads.
 */
private val lock = Any()

/**单一方式显示Toast, 防止多重弹出影响用户体验*/
private fun singleShow(toast: UnitToastName) {
    synchronized(lock) {
        weakToast?.get()?.cancel()
        weakToast = WeakReference<UnitToastName>(toast)
    }
    // show() runs outside the lock, so the lock is held only for the swap.
    toast.show()
}

/**Fragment.showToast(@StringRes)*/
fun UnitFragmentName.showToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    // requireContext() throws IllegalStateException if the fragment is not attached, so call this
    // only while attached.
    val toast = Toast.makeText(requireContext(), msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**Fragment.showToast(String)*/
fun UnitFragmentName.showToast(msg: String, shortDuration: Boolean = true) {
    val toast = Toast.makeText(requireContext(), msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**Activity.showToast(@StringRes)*/
fun UnitActivityInnerName.showToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    // For an Activity receiver Kotlin picks these overloads over the Context ones, being more
    // specific; the result is the same.
    val toast = Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**Activity.showToast(String)*/
fun UnitActivityInnerName.showToast(msg: String, shortDuration: Boolean = true) {
    val toast = Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**Context.showToast(@StringRes)*/
fun UnitContextName.showToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    val toast = Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**Context.showToast(String)*/
fun UnitContextName.showToast(msg: String, shortDuration: Boolean = true) {
    val toast = Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**View.showToast(@StringRes)*/
fun UnitViewName.showToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    val toast = Toast.makeText(context, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**View.showToast(String)*/
fun UnitViewName.showToast(msg: String, shortDuration: Boolean = true) {
    val toast = Toast.makeText(context, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**App.showToast(@StringRes)*/
fun showToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    // Uses AppContext.context instead of a receiver, so it can be called from code that has no
    // Activity, Fragment or View.
    val toast = Toast.makeText(AppContext.context, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

/**App.showToast(String)*/
fun showToast(msg: String, shortDuration: Boolean = true) {
    val toast = Toast.makeText(AppContext.context, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    singleShow(toast)
}

fun Fragment.showCenterToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    Toast.makeText(requireContext(), msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).apply {
        // Gravity.CENTER with zero offsets centers the toast; it is set before singleShow so the
        // toast is shown centered from the start.
        setGravity(Gravity.CENTER, 0, 0)
        singleShow(this)
    }
}

fun Fragment.showCenterToast(msg: String, shortDuration: Boolean = true) {
    Toast.makeText(requireContext(), msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        singleShow(this)
    }
}

fun Activity.showCenterToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        singleShow(this)
    }
}

/**
 * Only the Fragment, Activity and Context receivers have centered variants; the View receiver and
 * the receiverless form show at the default position.
 */
fun Context.showCenterToast(@StringRes msg: Int, shortDuration: Boolean = true) {
    Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        singleShow(this)
    }
}

fun Context.showCenterToast(msg: String, shortDuration: Boolean = true) {
    Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        singleShow(this)
    }
}

fun Activity.showCenterToast(msg: String, shortDuration: Boolean = true) {
    Toast.makeText(this, msg, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        singleShow(this)
    }
}

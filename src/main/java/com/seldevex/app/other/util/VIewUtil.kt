/*
 * Throttles clicks by storing the last accepted click time as a view tag, on the view or on its
 * root, and adds helpers for scanning direct children, swapping or detaching views and inflating
 * layouts. Every click helper routes through the two-argument isSingleClick, so its tag key and
 * window decide whether a listener or block runs.
 */
package com.seldevex.app.other.util

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.seldevex.app.R

const val DEFAULT_SINGLE_CLICK_DURATION: Long = 1_000

fun View.isSingleClick(): Boolean {
    return isSingleClick(DEFAULT_SINGLE_CLICK_DURATION)
}

/**
 * With isGlobalHierarchy the timestamp lives on rootView under a separate key, so all views under
 * that root share one window.
 */
fun View.isSingleClick(duration: Long = DEFAULT_SINGLE_CLICK_DURATION, isGlobalHierarchy: Boolean = false): Boolean {
    val target = if (isGlobalHierarchy) rootView else this
    val key = if (isGlobalHierarchy) R.id.id_root_view_single_click else R.id.id_view_single_click

    val timeLast = (target.getTag(key) as? Long) ?: 0L
    // The time is written only on an accepted click, so the window counts from the last accepted
    // one: with duration 1000, clicks at 5000, 5800 and 6100 give true, false, true. A missing tag
    // reads as 0.
    return if (SystemClock.elapsedRealtime() - timeLast <= duration) {
        false
    } else {
        target.setTag(key, SystemClock.elapsedRealtime())
        true
    }
}

inline fun View.isSingleClick(duration: Long = DEFAULT_SINGLE_CLICK_DURATION, isGlobalHierarchy: Boolean = false, block: () -> Unit) {
    if (isSingleClick(duration, isGlobalHierarchy).not()) return
    block()
}

fun View.setSingleClickListener(duration: Long = DEFAULT_SINGLE_CLICK_DURATION, isGlobalHierarchy: Boolean = false, listener: (View) -> Unit) {
    setOnClickListener {
        if (it.isSingleClick(duration, isGlobalHierarchy)) {
            listener(it)
        }
    }
}

/**
 * Unlike findTarget, the predicate sees every direct child regardless of type, and the first match
 * is then cast to T.
 */
inline fun <reified T : View> ViewGroup.find(block: (View) -> Boolean): T? {
    for (index in 0 until childCount) {
        if (block(getChildAt(index))) {
            return getChildAt(index) as T
        }
    }
    return null
}

inline fun <reified T : View> ViewGroup.findTarget(block: (T) -> Boolean): T? {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if ((child is T) && block(child)) {
            return child
        }
    }
    return null
}

inline fun <reified T : View> ViewGroup.findFirst(block: (T) -> Unit) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child is T) {
            block(child)
        }
    }
}

inline fun <reified T : View> ViewGroup.forEachTarget(block: (T) -> Unit) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child is T) {
            block(child)
        }
    }
}

// Temporarily tags the target with a unique value to look it up in this hierarchy, then restores its tag.
fun ViewGroup.findInHierarchy(target: View): Boolean {
    val record = target.tag
    val tag = "tag_find_Hi_" + target.hashCode()
    return try {
        target.tag = tag
        this.findViewWithTag<View>(tag) == target
    } finally {
        target.tag = record
    }
}

fun View.replace(target: View): Boolean {
    if (this == target) return false
    val parent = this.parent as? ViewGroup ?: return false
    val index = parent.indexOfChild(this)
    // The target leaves its current parent first, since addView rejects a child that already has
    // one; it then takes this view's index, layout params and, if it has none, its id.
    target.detachParentView()
    parent.removeViewInLayout(this)
    if (target.id == View.NO_ID) {
        target.id = this.id
    }
    parent.addView(target, index, layoutParams)
    return true
}

fun View.detachParentView() {
    val parent = this.parent
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}

fun ViewParent?.detachParent() {
    val parent = this?.parent
    if (this is View && parent is ViewGroup) {
        parent.removeView(this)
    }
}

val View.detachParent: View get() = apply {
    this.detachParentView()
}
/**
 * Reads true only when the view is both GONE and disabled; writing true hides and disables it,
 * false shows and enables it, and visibility is set only when it changes.
 */
var View.isGoneWidthEnable: Boolean
    get() = this.visibility == View.GONE && !isEnabled
    set(value) {
        isEnabled = !value
        val target = if (value) View.GONE else View.VISIBLE
        if (target != visibility) {
            visibility = target
        }
    }

fun ViewGroup.inflater(res: Int, attachParent: Boolean = false): View {
    return LayoutInflater.from(context).inflate(res, this, attachParent)
}

val ViewGroup.childIndies get() = 0 until childCount

fun ViewGroup.addViewSafe(view: View, index: Int = -1) {
    if (view.parent != null) {
        view.detachParentView()
    }
    this.addView(view, index)
}

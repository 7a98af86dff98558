package com.seldevex.base.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.seldevex.base.base.BaseApplication
import com.seldevex.base.util.ToastUtils

fun Fragment.showCustomToast(content: String) {
    // A detached fragment has no context, so the application's is used then.
    ToastUtils.showShort(this.context ?: BaseApplication.getInstance(), content)
}

fun Activity.showCustomToast(content: String) {
    ToastUtils.showShort(this, content)
}

fun DialogFragment.safeShow(manager: FragmentManager, tag: String) {
    try {
        val ft = manager.beginTransaction()
        // Removing this fragment first means a repeated call does not add it twice; any exception,
        // such as committing after state is saved, is only printed. Only an added fragment is
        // removed: removing one that never was resets it, tag included, before show adds it.
        if (isAdded) ft?.remove(this)?.commit()
        show(manager, tag)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.showToast(content: String): Toast {
    // Uses the application context, also once the fragment is detached; returning the Toast lets
    // callers cancel it.
    val toast = Toast.makeText(activity?.applicationContext ?: BaseApplication.getInstance(), content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun Activity.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(content: String): Toast {
    val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

/**
 * dp ->px
 */
fun View.dip2px(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest for positive values: 10dp at density 2.75
    // gives 27.5 + 0.5 = 28px.
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * px -> dp
 */
fun View.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Same rounding in reverse: 28px at density 2.75 gives about 10.18 + 0.5, truncated to 10dp.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * dp ->px
 */
fun Fragment.dip2px(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * px -> dp
 */
fun Fragment.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * dp ->px
 */
fun Activity.dip2px(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * px -> dp
 */
fun Activity.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 设置 view 的高度
 */
fun View.setHeight(height: Int) = apply {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    // Reassigning layoutParams, not just mutating them, makes the view request a new layout.
    // Throws if layoutParams is still null.
    this.layoutParams = layoutParams
}

/**
 * 限制 view 的高度范围
 */
fun View.limitHeight(min: Int, max: Int) = apply {
    val layoutParams = this.layoutParams
    // MATCH_PARENT and WRAP_CONTENT are negative, so with min >= 0 they are clamped to min. If min
    // > max, min wins.
    val height = layoutParams.height
    if (height < min) {
        layoutParams.height = min
    } else if (height > max) {
        layoutParams.height = max
    } else {
        layoutParams.height = height
    }
    this.layoutParams = layoutParams
}

/**
 * 设置 view 的宽度
 */
fun View.setWidth(width: Int) = apply {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

/**
 * 限制 view 的宽度范围
 */
fun View.limitWidth(min: Int, max: Int) = apply {
    val layoutParams = this.layoutParams
    val width = layoutParams.width
    if (width < min) {
        layoutParams.width = min
    } else if (width > max) {
        layoutParams.width = max
    } else {
        layoutParams.width = width
    }
    this.layoutParams = layoutParams
}

/**
 * 设置 view 的高与宽
 */
fun View.setWidthAndHeight(width: Int, height: Int) = apply {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * 设置 view 的左边距
 */
fun View.setLeftMargin(marginLeft: Int = Int.MAX_VALUE) = apply {
    // Int.MAX_VALUE means leave this margin unchanged. The cast throws if the params are not
    // MarginLayoutParams.
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        if (marginLeft != Int.MAX_VALUE) {
            leftMargin = marginLeft
        }
    }
    this.layoutParams = layoutParams
}

/**
 * 设置 view 的右边距
 */
fun View.setRightMargin(marginRight: Int = Int.MAX_VALUE) = apply {
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        if (marginRight != Int.MAX_VALUE) {
            rightMargin = marginRight
        }
    }
    this.layoutParams = layoutParams
}

/**
 * 设置 view 的上边距
 */
fun View.setTopMargin(marginTop: Int = Int.MAX_VALUE) = apply {
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        if (marginTop != Int.MAX_VALUE) {
            topMargin = marginTop
        }
    }
    this.layoutParams = layoutParams
}

/**
 * 设置 view 的下边距
 */
fun View.setBottomMargin(marginBottom: Int = Int.MAX_VALUE) = apply {
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        if (marginBottom != Int.MAX_VALUE) {
            bottomMargin = marginBottom
        }
    }
    this.layoutParams = layoutParams
}

/**
 * 直接设置旋转角度，duration 未被使用
 */
fun View.rotateAnimator(angle: Float, duration: Long) = apply {
    this.rotation = angle
}

/**
 * Reified T lets callers write gson.fromJson<Foo>(json) without passing a class.
 */
inline fun <reified T> Gson.fromJson(json: String): T = this.fromJson(json, T::class.java)

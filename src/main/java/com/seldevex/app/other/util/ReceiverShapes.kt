/*
 * Each function reads, sets or calls the like-named property or plain function, with the receiver
 * taking the place of the first argument, and keeps no state of its own.
 */
package com.seldevex.app.other.util

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.other.helper.list.IAdapterDataStateHelper
import java.lang.reflect.AccessibleObject

/*
 * Receiver forms of this package's properties and functions: getter names called on a receiver,
 * e.g. R.color.x.getResColor(), and plain functions called on their first argument, e.g.
 * "msg".throwIllegalStateExceptionInDebug().
 */

fun Int.getResDrawable(): Drawable = resDrawable

fun Int.getResString(): String = resString

/**
 * getString is a second name for getResString; both read resString.
 */
fun Int.getString(): String = resString

fun Int.getResColor(): Int = resColor

fun Int.getResDimen(): Int = resDimen

fun BaseQuickAdapter<*, *>.getDataStateHelper(): IAdapterDataStateHelper? = dataStateHelper

fun Fragment.getRootFragment(): Fragment? = rootFragment

fun String.getTrimZero(): String = trimZero

fun String?.getTrimZeroOrNull(): String? = trimZeroOrNull

fun View.getDetachParent(): View = detachParent

/**
 * Setter-shaped form that assigns the receiver's checkAccessible extension property.
 */
fun AccessibleObject.setCheckAccessible(value: Boolean) {
    checkAccessible = value
}

fun BottomSheetBehavior<out View>.setNestedScrollingChild(view: View?) {
    nestedScrollingChild = view
}

/**
 * This is not recursive: a call with one argument and no receiver resolves to the plain
 * throwIllegalStateExceptionInDebug(String), not to this extension.
 */
fun String.throwIllegalStateExceptionInDebug() = throwIllegalStateExceptionInDebug(this)

/**
 * Likewise, this resolves to the plain one-argument singleItemList, not to this extension.
 */
fun <T> T.singleItemList(): ArrayList<T> = singleItemList(this)

@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding> RecyclerView.ViewHolder.getBinding(): B? = binding as? B

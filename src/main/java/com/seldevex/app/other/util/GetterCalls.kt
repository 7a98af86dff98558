package com.seldevex.app.other.util

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.other.helper.list.IAdapterDataStateHelper
import java.util.Calendar
import java.util.Date

/*
 * Getter-name forms called as plain functions, e.g. getResColor(R.color.x), for the properties of
 * ResourceUtil.kt, AdapterUtil.kt, FragmentUtil.kt, DateUtilKt.kt and ReflectUtil.kt. They are in
 * their own file because the receiver forms (GetterExtensions.kt) have the same JVM signatures.
 */

fun getResDrawable(id: Int): Drawable = id.resDrawable

fun getResString(id: Int): String = id.resString

fun getResColor(id: Int): Int = id.resColor

fun getResDimen(id: Int): Int = id.resDimen

fun getResDimenF(id: Int): Float = id.resDimenF

fun getResStringArray(id: Int): Array<String> = id.resStringArray

fun <A : BaseQuickAdapter<*, *>> getDataStateHelper(adapter: A): IAdapterDataStateHelper? = adapter.dataStateHelper

fun getRootFragment(fragment: Fragment): Fragment? = fragment.rootFragment

fun getToCalendar(date: Date): Calendar = date.toCalendar

/**
 * Reads the field declared by the target's own class, as [getDeclaredFieldValue] with the target as
 * receiver.
 */
fun getDeclaredFieldValue(target: Any, fieldName: String): Any? = target.getDeclaredFieldValue<Any>(fieldName)

fun setDeclaredFieldOrNull(clazz: Class<*>, target: Any, fieldName: String, value: Any?) =
    clazz.setDeclaredFieldOrNull(target, fieldName, value)

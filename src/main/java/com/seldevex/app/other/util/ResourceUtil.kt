/*
 * Resolves an Int resource ID into a string, dimension, color or drawable, or inflates it as a
 * layout. The properties are shortcuts for the functions, which default to AppContext.context or
 * its resources.
 */
package com.seldevex.app.other.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

val Int.resString: String
    get() = resString()

val Int.resStringArray: Array<String>
    get() = resStringArray()

val Int.resDimen: Int
    get() = resDimen()

val Int.resDimenF: Float
    get() = resDimenF()

val Int.resColor: Int
    get() = resColor()

val Int.resDrawable: Drawable
    get() = resDrawable()

@JvmOverloads
fun Int.resString(resources: Resources = AppContext.context.resources): String = resources.getString(this)

fun Int.resStringArray(resources: Resources = AppContext.context.resources): Array<String> = resources.getStringArray(this)

@JvmOverloads
fun Int.resString(vararg arg: Any?, resources: Resources = AppContext.context.resources): String = resources.getString(this, *arg)

fun Int.inflater(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): View = inflater.inflate(this, parent, attach)

/**
 * Returns the dimension converted to whole pixels, while resDimenF keeps the raw float.
 */
fun Int.resDimen(resources: Resources = AppContext.context.resources) = resources.getDimensionPixelSize(this)

fun Int.resDimenF(resources: Resources = AppContext.context.resources) = resources.getDimension(this)

fun Int.resColor(context: Context = AppContext.context) =  ContextCompat.getColor(context, this)

/**
 * Throws NullPointerException when ContextCompat returns no drawable.
 */
fun Int.resDrawable(context: Context = AppContext.context): Drawable = ContextCompat.getDrawable(context, this)!!

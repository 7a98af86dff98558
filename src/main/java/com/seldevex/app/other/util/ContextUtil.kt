/*
 * Resolves a color resource id to a color int via resColor.
 */
package com.seldevex.app.other.util

import android.content.Context
import androidx.annotation.ColorRes

fun Context.color(@ColorRes colorRes: Int): Int {
    return resColor(colorRes, this)
}

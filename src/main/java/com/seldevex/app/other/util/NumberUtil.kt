/*
 * Formats a nullable Double through trimZero with a fallback, and clears bits from an Int flag
 * set.
 */
package com.seldevex.app.other.util

fun Double?.trimZero(def: String): String {
    return this?.toString()?.trimZero ?: def
}

/**
 * For example, 0b0111.delFlag(0b0010) gives 0b0101.
 */
fun Int.delFlag(flag: Int) = and(flag.inv())

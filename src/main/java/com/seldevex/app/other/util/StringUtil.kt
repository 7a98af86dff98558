/*
 * Null-tolerant string helpers give fallbacks for null, empty or blank text, return null for
 * out-of-range substring picks, report a match's range to a callback, and trim trailing decimal
 * zeros.
 */
package com.seldevex.app.other.util

fun String?.ifNullOrEmpty(def: String): String {
    return if (this.isNullOrEmpty()) def else this
}

fun CharSequence?.ifNullOrEmpty(def: CharSequence): CharSequence {
    return if (this.isNullOrEmpty()) def else this
}

fun String?.ifNullOrEmpty(def: () -> String): String {
    return if (this.isNullOrEmpty()) def.invoke() else this
}

fun String?.ifNullOrBlank(def: String): String {
    return if (this.isNullOrBlank()) def else this
}

fun String?.ifNullOrBlank(def: () -> String): String {
    return if (this.isNullOrBlank()) def.invoke() else this
}

inline fun String?.isNotEmpty(): Boolean {
    return isNullOrEmpty().not()
}

inline fun String?.isNotBlank(): Boolean {
    return isNullOrBlank().not()
}

fun String?.singleText(index: Int): String? {
    this ?: return null
    return if (length > index) {
        substring(index, index + 1)
    } else null
}

fun String?.subStringOrNull(
    endIndex: Int,
    startIndex: Int = 0
): String? {
    this ?: return null
    // The start must be below the end, so an empty range gives null: "hello".subStringOrNull(3) is
    // "hel", and subStringOrNull(5, 5) is null.
    return if (startIndex in 0 until endIndex
        && endIndex <= length
    ) {
        substring(startIndex, endIndex)
    } else null
}

fun CharSequence.findTarget(
    target: String,
    block: (start: Int, end: Int) -> Unit
) {
    // Only the first match is reported, and the end is exclusive, so "a-b".findTarget("-") calls
    // block(1, 2).
    val targetStart = indexOf(target)
    if (targetStart >= 0) {
        block.invoke(targetStart, targetStart + target.length)
    }
}

fun CharSequence.findLastTarget(
    target: String,
    block: (start: Int, end: Int) -> Unit
) {
    val targetStart = lastIndexOf(target)
    if (targetStart >= 0) {
        block.invoke(targetStart, targetStart + target.length)
    }
}

val String?.trimZeroOrNull: String?
    get() = if (this != null) {
        trimZero
    } else null

/**
 * Drops the zeros after a decimal point, then a bare trailing point, so "1.500" gives "1.5",
 * "10.00" gives "10" and "100" stays.
 */
val String.trimZero: String
    get() {
        if (length == 0) return this
        when (last()) {
            '0' -> {
                val index = lastIndexOf('.')
                if (index < 0) return this
                var end = lastIndex - 1
                // The point is never '0', so end stops at index at the lowest; for "1.500", end
                // goes from 3 to 2.
                while (get(end) == '0' && --end >= index) {
                }
                // 若只剩下小数点则一并去掉, 如 0.0 会转成 0
                if (end == index) {
                    end--
                }
                return if (end < 0) {
                    ""
                } else {
                    substring(0, end + 1)
                }
            }
            '.' -> {
                // A string that ends in a point just loses it, so "5." gives "5" and "." gives "".
                return if (length == 1) "" else substring(0, length - 1)
            }
            else -> return this
        }
    }

fun String?.nonNull(): String {
    return this ?: ""
}

/*
 * Extensions copy a SparseArray's values, in ascending key order, into arrays or lists, pass each
 * to a callback, or check them against a list.
 */
package com.seldevex.app.other.util

import android.util.SparseArray

inline val <reified T> SparseArray<T>.values: Array<T>
    get() = Array(size()) {
        valueAt(it)
    }

fun <T> SparseArray<T>.forEachValues(block: (value: T) -> Unit) {
    for (index in 0 until size()) {
        block.invoke(valueAt(index))
    }
}

inline val <reified T> SparseArray<T>.valueList: List<T>
    get() {
        if (size() == 0) return emptyList()
        return Array(size()) {
            valueAt(it)
        }.asList()
    }

/**
 * Checks one way only: each stored value must be in the list, and an empty array gives true.
 */
fun <T> SparseArray<T>.containsAllValue(list: List<T>): Boolean {
    for (index in 0 until size()) {
        if (!list.contains(valueAt(index))) {
            return false
        }
    }
    return true
}

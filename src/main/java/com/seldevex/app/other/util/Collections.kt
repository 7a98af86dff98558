/*
 * emptySparseArray returns one shared empty SparseArray whose put throws, so callers must never
 * add to it.
 */
package com.seldevex.app.other.util

import android.util.SparseArray

private val EMPTY_SPARSEARRAY = object : SparseArray<Any>(0) {
	override fun put(key: Int, value: Any?) {
		throw IllegalStateException("not allow put")
	}
}

fun <T> emptySparseArray(): SparseArray<T> = EMPTY_SPARSEARRAY as SparseArray<T>

fun Collection<*>?.isNullOrEmpty(): Boolean {
	return this == null || this.isEmpty()
}

fun <T> singleItemList(item: T): ArrayList<T> {
	val list = ArrayList<T>(1)
	list.add(item)
	return list
}

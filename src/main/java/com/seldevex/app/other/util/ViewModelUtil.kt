/*
 * Observes the LiveData and calls request when it holds no value or had no active observers before
 * this call.
 */
package com.seldevex.app.other.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<out T>.requestObserve(owner: LifecycleOwner, observer: Observer<in T>, request: () -> Unit) {
	val isObserve = hasActiveObservers()
	observe(owner, observer)
	if (value == null || isObserve.not()) {
		request()
	}
}

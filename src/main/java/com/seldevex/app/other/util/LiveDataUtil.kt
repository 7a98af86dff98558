/*
 * LiveData helpers for HandleResult values. clearResultState makes each Success or Error be
 * followed by Ignore, so a result is consumed once. invalid runs a block while no success data is
 * held.
 */
package com.seldevex.app.other.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.successData

fun <T> MutableLiveData<HandleResult<T>>.clearResultState() {
    // The observer is never removed here, so it lives as long as this LiveData. observeForever
    // must be called on the main thread.
    observeForever { result ->
        when (result) {
            is HandleResult.Success -> {
                result.data
            }
            is HandleResult.Error -> {
            }
            else -> {
                // Other states, including Ignore itself, return early, so posting Ignore does not
                // trigger another post.
                return@observeForever
            }
        }

        postValue(HandleResult.Ignore)
    }
}

inline fun <T> LiveData<HandleResult<T>>.invalid(block: () -> Unit) {
    if (value?.successData == null) block()
}

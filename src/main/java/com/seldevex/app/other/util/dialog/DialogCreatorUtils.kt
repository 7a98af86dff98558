/*
 * Gives each LifecycleOwner one lazily created DialogCreator, cached weakly by owner and removed,
 * with its dialog dismissed, when the owner reaches ON_DESTROY.
 */
package com.seldevex.app.other.util.dialog

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.other.util.debugRequire
import java.util.WeakHashMap

/**
 * WeakHashMap is not synchronized, hence the main-thread-only getter.
 */
private val creatorCache = WeakHashMap<Any, DialogCreator>()


val LifecycleOwner.dialogCreator: DialogCreator
    @MainThread
    get() {
        // A cache hit returns early, so the lifecycle observer is added only once per owner.
        creatorCache[this]?.also {
            return it
        }
        val creator = DialogCreator()
        creatorCache[this] = creator

        // Drops the cached creator and its dialog when the owner is destroyed
        val observer = LifecycleEventObserver { owner: LifecycleOwner,
                                                event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                val remove = creatorCache.remove(owner)
                debugRequire(remove != null)
                remove?.onDestroy()
            }
        }
        lifecycle.addObserver(observer)
        return creator
    }

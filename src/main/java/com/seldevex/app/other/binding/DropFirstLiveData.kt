/*
 * Wraps each observer passed to observe so that, when a non-null value is already held, the first
 * delivery is swallowed and only later changes reach the caller's observer. A weak map from the
 * caller's observer to its wrapper lets removeObserver find the wrapper that was actually
 * registered.
 */
package com.seldevex.app.other.binding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.seldevex.app.other.util.debugRequire
import java.util.WeakHashMap

/**
 * @description 丢弃第一次响应的LiveData
 */
open class DropFirstLiveData<T> : MutableLiveData<T> {
    private val weakHashMap = WeakHashMap<Observer<in T>, DropFirstObserver<T>>()

    constructor() : super()

    constructor(value: T) : super(value)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Dropping is armed only when a non-null value is held at registration; otherwise the
        // first change passes through.
        val dropFirstObserver = DropFirstObserver(observer, value != null)
        weakHashMap[observer] = dropFirstObserver
        super.observe(owner, dropFirstObserver)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Accepts either the caller's observer or a wrapper, unwrapping to the key stored in the
        // map.
        val realObserver = if (observer is DropFirstObserver) observer.down else observer
        val key = weakHashMap.remove(realObserver)
        debugRequire(null != key)
        if (null == key) {
            super.removeObserver(observer)
            return
        }
        super.removeObserver(key)
    }

    private class DropFirstObserver<T>(val down: Observer<in T>, private var isDropFirst: Boolean) :
        Observer<T> {
        override fun onChanged(t: T) {
            if (isDropFirst) {
                isDropFirst = false
                return
            }
            down.onChanged(t)
        }
    }
}

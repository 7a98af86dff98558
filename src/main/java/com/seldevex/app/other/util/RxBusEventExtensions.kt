package com.seldevex.app.other.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.base.rxjava.EventObject
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Receives the bus events on the main thread until this owner is destroyed.
 */
fun LifecycleOwner.observeRxBusEvent(onEvent: (EventObject) -> Unit): Disposable =
    RxBusUtil.observeRxBusEvent(Consumer<EventObject> { onEvent(it) }).disposeOnDestroy(this)

/**
 * Receives only the bus events of type [T], on the main thread, until this owner is destroyed.
 */
inline fun <reified T : EventObject> LifecycleOwner.observeRxBusEventTarget(crossinline onEvent: (T) -> Unit): Disposable =
    RxBusUtil.observeRxBusEvent(Consumer<T> { onEvent(it) }).disposeOnDestroy(this)

/**
 * Disposes the subscription when the owner is destroyed; at once if it already is.
 */
@PublishedApi
internal fun Disposable.disposeOnDestroy(owner: LifecycleOwner): Disposable {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
        return this
    }
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                dispose()
            }
        }
    })
    return this
}

/**
 * Posts an event of this type, without data.
 */
fun EventEnum.postRxBusEvent() {
    postRxBusEvent(this)
}

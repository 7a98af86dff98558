package com.seldevex.app.other.util

import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import io.reactivex.disposables.Disposable

/*
 * RxBus helpers called as plain functions; the receiver forms with the same JVM signatures are in
 * RxBusEventExtensions.kt.
 */

/**
 * Receives the bus events on the main thread until [owner] is destroyed.
 */
fun observeRxBusEvent(owner: LifecycleOwner, onEvent: (EventObject) -> Unit): Disposable =
    owner.observeRxBusEvent(onEvent)

/**
 * Posts an event of this type, without data.
 */
fun postRxBusEvent(event: EventEnum) {
    RxBus.getInstance().post(EventObject(event.ordinal, ""))
}

fun postRxBusEvent(event: EventObject) {
    RxBus.getInstance().post(event)
}

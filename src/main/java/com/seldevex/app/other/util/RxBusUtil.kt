/*
 * Subscribes to RxBus events of a single type and delivers them on the main thread.
 */
package com.seldevex.app.other.util

import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.ThrowableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object RxBusUtil {
    /**
     * Events are filtered by type on the io scheduler, so the cast consumer only ever receives
     * values of T; stream errors go to throwInDebug.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : EventObject> observeRxBusEvent(onEvent: Consumer<T>): Disposable =
        RxBus.getInstance().toObservable().observeOn(Schedulers.io()).filter { it is T }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onEvent as Consumer<Any>, {
                ThrowableUtils.throwInDebug(it)
            })
}

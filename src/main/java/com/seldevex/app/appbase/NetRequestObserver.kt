/*
 * Adapts NetAbstractObserver to lambdas: each item goes to onNext, and failures reach the optional
 * onError callback wrapped in RequestFailException. The Disposable is added to the lifecycle's
 * composite on subscribe and removed on error or completion.
 */
package com.seldevex.app.appbase

import android.app.Application

import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.base.base.INetworkLifecycle
import com.seldevex.base.rxjava.ErrorModel

import io.reactivex.disposables.Disposable

class NetRequestObserver<T> constructor(application: Application, private val lifecycle: INetworkLifecycle?,private val onError:((RequestFailException) -> Unit)?
                                        = null,private val onNext:(T)->Unit) : NetAbstractObserver<T>(application) {

    private var mDisposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        mDisposable = d
        lifecycle?.compositeDisposable?.add(d)
    }

    override fun onError(e: Throwable) {
        // The base handling runs before the callback, and its onError(ErrorModel) hook is empty
        // here.
        super.onError(e)
        onError?.invoke(RequestFailException(e))
        deleteDisposable()
    }

    override fun onBaseNext(t: T) {
        onNext(t)
    }

    override fun onError(errorModel: ErrorModel) {

    }

    override fun onComplete() {
        super.onComplete()
        deleteDisposable()
    }

    /**
     * Clearing the field first makes a repeated call a no-op.
     */
    private fun deleteDisposable() {
        mDisposable?.let {
            mDisposable = null
            lifecycle?.compositeDisposable?.delete(it)
        }
    }
}

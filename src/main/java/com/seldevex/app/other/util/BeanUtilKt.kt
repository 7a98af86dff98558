/*
 * Extension helpers that run an RxJava network request and turn its outcome into a HandleResult of
 * Loading, Success or Error, and that apply such results to list adapters and list request
 * helpers. Each request function has the same chain: a 60-second timeout, subscription on the io
 * scheduler and delivery on the main thread. Loading is reported from doOnSubscribe, before any
 * result. The result goes to a MutableLiveData, an EventResult-wrapped LiveData or a callback.
 * With single-request mode, a LiveData serves as the key in singleRequestCache, so starting a new
 * request for it disposes the previous one that is still running.
 */
package com.seldevex.app.other.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.appbase.NetRequestObserver
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.IPageResponseResult
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.base.base.INetCallback
import com.seldevex.base.base.INetworkLifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * 请求超时时间
 */
const val REQUEST_TIMEOUT_SECOND = 60L

/**
 * Weak keys let an entry disappear once its LiveData is no longer referenced. Each LiveData keeps
 * only the Disposable of its latest request, held weakly too: its observer chain references the
 * LiveData, so a strongly held value would keep its own key alive.
 */
private val singleRequestCache = WeakHashMap<LiveData<*>, WeakReference<Disposable>>()

/**
 *
 * 处理自定义请求结果
 */
fun <T, R> HandleResult<out T>.handle(adapter: BaseQuickAdapter<R, *>, transition: (T) -> List<R>) {
    // Loading and Error only report state through getDataStateHelper, which may give null, so
    // nothing is shown for an adapter without a helper. The adapter's data is replaced only on
    // Success.
    when (this) {
        is HandleResult.Loading -> {
            getDataStateHelper(adapter)?.onLoading(null)
        }
        is HandleResult.Success -> {
            // transition turns the raw payload into rows; the adapter receives them before the
            // state is chosen.
            val list = transition(data)
            adapter.setNewInstance((list as? MutableList<R>) ?: list.toMutableList())
            // The mapped list picks the state, not the raw data: a payload whose transition gives
            // zero rows leads to onEmpty, not onSuccess.
            if (list.isEmpty()) {
                getDataStateHelper(adapter)?.onEmpty(null)
            } else {
                getDataStateHelper(adapter)?.onSuccess(null)
            }
        }
        is HandleResult.Error -> {
            getDataStateHelper(adapter)?.onError(throwable)
        }
        // Ignore leaves both the adapter and its state untouched.
        HandleResult.Ignore -> Unit
    }
}

/**
 *
 * 处理列表请求状态获取数据
 */
fun <T> HandleResult<out List<T>>.handle(adapter: BaseQuickAdapter<T, *>) {
    // Same flow as the overload above, but the payload already is the row list, so no mapping step
    // runs.
    when (this) {
        is HandleResult.Loading -> {
            getDataStateHelper(adapter)?.onLoading(null)
        }
        is HandleResult.Success -> {
            adapter.setNewInstance((data as? MutableList<T>) ?: data.toMutableList())
            // An empty Success still clears the adapter through setNewInstance before onEmpty is
            // reported.
            if (data.isEmpty()) {
                getDataStateHelper(adapter)?.onEmpty(null)
            } else {
                getDataStateHelper(adapter)?.onSuccess(null)
            }
        }
        is HandleResult.Error -> {
            getDataStateHelper(adapter)?.onError(throwable)
        }
        HandleResult.Ignore -> Unit
    }
}

/**
 * Paged results are handed to ListRequestHelper. Success passes the page rows plus the isNoMore
 * and isRefresh flags. Error calls onFail without the throwable.
 */
fun <T> HandleResult<out IPageResponseResult<T>>.handle(helper: ListRequestHelper<T>) {
    when (this) {
        is HandleResult.Loading -> helper.prepareRequest()
        is HandleResult.Success -> helper.onSuccess(data.responseList, data.isNoMore, data.isRefresh)
        is HandleResult.Error -> helper.onFail()
        HandleResult.Ignore -> Unit
    }
}

fun <T> ResponseResultBean<T>.onSuccess(block: (T) -> Unit) {
    val data = this.resultData
    // block runs only when the response is ok and carries data. Otherwise nothing is called, so a
    // failure gives no signal here.
    if (this.isOk && data != null) {
        block(data)
    }
}

/**
 * This is a guard against overlapping work. If the current event's peeked value is Loading, the
 * call returns without running block. Otherwise Loading is posted, and then block runs on the
 * caller's thread and its result is posted. For example, with no value yet, both posts happen.
 */
fun <T> MutableLiveData<EventResult<HandleResult<T>>>.postResult(block: () -> HandleResult<T>) {
    val event = this.value
    val data = event?.peek
    // A null event or a null peek counts as idle, so the request proceeds.
    if (event == null || data == null || !data.isLoading()) {
        this.postValue(EventResult(HandleResult.Loading))
        this.postValue(EventResult(block()))
    }
}

/**
 * Same guard as postResult, applied to a HandleResult held directly rather than wrapped in
 * EventResult.
 */
fun <T> MutableLiveData<HandleResult<T>>.postHandleResult(block: () -> HandleResult<T>) {
    val data = this.value
    if (data == null || !data.isLoading()) {
        this.postValue(HandleResult.Loading)
        this.postValue(block())
    }
}

/**
 *
 * LiveData模式观察数据
 */
fun INetCallback.doRequestState(
    observer: Observable<ResponseBean>,
    onResult: MutableLiveData<HandleResult<ResponseBean>>,
    singleRequest: Boolean = false
) {
    // onResult serves as the cache key only in single-request mode. With null, requests on the
    // same LiveData run side by side.
    val singleRequestData = if (singleRequest) {
        onResult
    } else {
        null
    }
    // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls this function.
    // Setting value there requires the caller to be on the main thread. timeout turns a response
    // slower than 60 seconds into an error.
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            onResult.value = HandleResult.Loading
            singleRequestData?.let { createSingleRequest(singleRequestData, ob) }
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    // Transport-level failures are delivered as an Error with the throwable
                    // unchanged.
                    onResult.value = HandleResult.Error(it)
                },
                {
                    // A response that arrives but is not ok becomes an Error carrying its code and
                    // message. A null code is replaced by an empty string.
                    onResult.value = if (it.isOk) {
                        HandleResult.Success(it)
                    } else {
                        HandleResult.Error(RequestFailException(it.code ?: "", it.msg))
                    }
                })
        )
}

/**
 *
 * 观察结果事件模式 [ResponseBean]
 */
fun INetCallback.doRequestState(
    onResult: MutableLiveData<EventResult<HandleResult<ResponseBean>>>,
    observer: Observable<ResponseBean>,
    singleRequest: Boolean = false
) {
    // Mirrors the plain LiveData version. Each state is wrapped in a new EventResult before it is
    // set.
    val singleRequestData = if (singleRequest) {
        onResult
    } else {
        null
    }
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            onResult.value = EventResult(HandleResult.Loading)
            singleRequestData?.let { createSingleRequest(singleRequestData, ob) }
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    onResult.value = EventResult(HandleResult.Error(it))
                },
                {
                    onResult.value = if (it.isOk) {
                        EventResult(HandleResult.Success(it))
                    } else {
                        EventResult(
                            HandleResult.Error(
                                RequestFailException(
                                    it.code ?: "", it.msg
                                )
                            )
                        )
                    }
                }
            )
        )
}

/**
 *
 * LiveData模式观察[ResponseResultBean]<T>
 */
fun <T> INetCallback.doRequest(
    onResult: MutableLiveData<HandleResult<T>>,
    observer: Observable<ResponseResultBean<T>>,
    singleRequest: Boolean = false
) {
    // For ResponseResultBean, success is judged by isSuccess, and only the payload is delivered.
    val singleRequestData = if (singleRequest) {
        onResult
    } else {
        null
    }
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            onResult.value = HandleResult.Loading
            singleRequestData?.let { createSingleRequest(singleRequestData, ob) }
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    onResult.value = HandleResult.Error(it)
                },
                {
                    onResult.value = if (it.isSuccess) {
                        // The !! assumes a successful response carries resultData. A null there
                        // throws NullPointerException inside the result callback instead of
                        // producing Success.
                        HandleResult.Success(it.resultData!!)
                    } else {
                        HandleResult.Error(RequestFailException(it.code ?: "", it.msg))
                    }
                })
        )
}

/**
 *
 * LiveData模式观察结果事件模式[ResponseResultBean]<T>
 */
fun <T> INetCallback.doRequestEvent(
    onResult: MutableLiveData<EventResult<HandleResult<T>>>,
    observer: Observable<out ResponseResultBean<T>>,
    singleRequest: Boolean = false
) {
    // Event-wrapped variant of doRequest, with the same isSuccess test and the same non-null
    // payload requirement.
    val singleRequestData = if (singleRequest) {
        onResult
    } else {
        null
    }
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            onResult.value = EventResult(HandleResult.Loading)
            singleRequestData?.let { createSingleRequest(singleRequestData, ob) }
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    onResult.value = EventResult(HandleResult.Error(it))
                },
                {
                    onResult.value = if (it.isSuccess) {
                        // As in doRequest, a successful response with null resultData throws here.
                        EventResult(HandleResult.Success(it.resultData!!))
                    } else {
                        EventResult(
                            HandleResult.Error(
                                RequestFailException(
                                    it.code ?: "", it.msg
                                )
                            )
                        )
                    }
                })
        )
}

/**
 *
 * LiveData模式观察结果事件模式[ResponseResultBean]<T>
 */
fun <T> INetCallback.doRequestEvent(
    onResult: LiveData<EventResult<HandleResult<T>>>,
    observer: Observable<out ResponseResultBean<T>>,
    singleRequest: Boolean = false
) {
    // This takes a read-only LiveData but writes to it through a cast, so the object passed must
    // really be a MutableLiveData. Any other LiveData fails with ClassCastException at the first
    // write in doOnSubscribe.
    val singleRequestData = if (singleRequest) {
        onResult
    } else {
        null
    }
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            (onResult as MutableLiveData<EventResult<HandleResult<T>>>).value =
                EventResult(HandleResult.Loading)
            singleRequestData?.let { createSingleRequest(singleRequestData, ob) }
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    (onResult as MutableLiveData<EventResult<HandleResult<T>>>).value =
                        EventResult(HandleResult.Error(it))
                },
                {
                    (onResult as MutableLiveData<EventResult<HandleResult<T>>>).value = if (it.isSuccess) {
                        EventResult(HandleResult.Success(it.resultData!!))
                    } else {
                        EventResult(
                            HandleResult.Error(
                                RequestFailException(
                                    it.code ?: "", it.msg
                                )
                            )
                        )
                    }
                })
        )
}

/**
 *
 * 回调函数观察数据 [ResponseBean]
 */
fun INetCallback.doRequestStateOnCallback(
    observer: Observable<ResponseBean>,
    singleRequest: LiveData<*>? = null,
    onSubscribe: (Disposable) -> Unit = {},
    onResult: (HandleResult<ResponseBean>) -> Unit
) {
    // The callback form takes the cache key as a separate, optional LiveData, so single-request
    // mode is on whenever a key is given. onResult is invoked on the main thread for results, and
    // on the calling thread for Loading.
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            onResult(HandleResult.Loading)
            singleRequest?.let { createSingleRequest(singleRequest, ob) }
            // onSubscribe runs after the cache swap and receives the same Disposable, so the
            // caller can also cancel this request. Disposing it stops delivery of further results.
            onSubscribe(ob)
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    onResult(HandleResult.Error(it))
                },
                {
                    if (it.isOk) {
                        onResult(HandleResult.Success(it))
                    } else {
                        onResult(HandleResult.Error(RequestFailException(it.code ?: "", it.msg)))
                    }
                })
        )
}

/**
 *
 * 回调函数观察数据 [ResponseResultBean]<T>
 */
fun <T> INetCallback.doRequestOnCallback(
    observer: Observable<out ResponseResultBean<T>>,
    singleRequest: LiveData<*>? = null,
    onSubscribe: (Disposable) -> Unit = {},
    onResult: (HandleResult<T>) -> Unit
) {
    // Same as doRequestStateOnCallback, but for ResponseResultBean: success is judged by isSuccess
    // and only resultData is passed on.
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { ob ->
            onResult(HandleResult.Loading)
            singleRequest?.let { createSingleRequest(singleRequest, ob) }
            onSubscribe(ob)
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    onResult(HandleResult.Error(it))
                },
                {
                    if (it.isSuccess) {
                        // A null resultData on a successful response throws here, as in the
                        // LiveData variants.
                        onResult(HandleResult.Success(it.resultData!!))
                    } else {
                        onResult(HandleResult.Error(RequestFailException(it.code ?: "", it.msg)))
                    }
                })
        )
}

/**
 *
 * 回调函数观察数据 [ResponseResultBean]<T?>
 */
fun <T> INetCallback.doRequestOnResult(
    observer: Observable<ResponseResultBean<T>>,
    singleRequest: MutableLiveData<*>? = null,
    onResult: ((HandleResult<T>) -> Unit),
) {
    // Unlike doRequestOnCallback, there is no onSubscribe hook, and the single-request key must be
    // a MutableLiveData.
    observer.timeout(REQUEST_TIMEOUT_SECOND, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { ob ->
            onResult(HandleResult.Loading)
            singleRequest?.let { createSingleRequest(singleRequest, ob) }
        }.subscribe(
            NetRequestObserver(AppContext.application,
                this as INetworkLifecycle?,
                {
                    onResult(HandleResult.Error(it))
                },
                {
                    if (it.isSuccess) {
                        onResult(HandleResult.Success(it.resultData!!))
                    } else {
                        onResult(HandleResult.Error(RequestFailException(it.code ?: "", it.msg)))
                    }
                })
        )
}

/**
 *
 * 传递[HandleResult]<out [T]>对象
 */
inline fun <reified T, reified A> A.handleResult(block: A.() -> T): HandleResult<T> {
    // block runs synchronously with the receiver as this. No Loading is produced. Any Throwable,
    // including an Error, is caught and wrapped in RequestFailException. For example, a block that
    // throws IllegalStateException yields Error rather than propagating.
    return try {
        HandleResult.Success(block(this))
    } catch (ex: Throwable) {
        HandleResult.Error(RequestFailException(ex))
    }
}

/**
 * 获取上一次的Dispose 判断是否是相同的请求 是则销毁上一次请求
 * */
private fun LiveData<*>.getLastDisposable(): Disposable? {
    // Returns null when the LiveData has no entry or when the weakly held Disposable has already
    // been collected. In both cases there is nothing to cancel.
    return singleRequestCache[this]?.get()
}

/**
 * Overwrites any earlier entry for this LiveData, so only the most recent Disposable per key is
 * remembered.
 */
private fun LiveData<*>.setLastDisposable(value: Disposable) {
    singleRequestCache[this] = WeakReference(value)
}

/**
 * Called from doOnSubscribe, so each new request for the same LiveData takes over its slot. A
 * previous Disposable that is still active is disposed before the new one is stored, so that
 * request stops and delivers nothing; one already disposed is just overwritten. The stored
 * Disposable is doOnSubscribe's upstream, which compositeDisposable does not hold, so it is
 * disposed directly.
 */
fun INetCallback.createSingleRequest(ob: LiveData<*>, disposable: Disposable) {
    ob.getLastDisposable()?.let {
        if (!it.isDisposed) {
            it.dispose()
        }
    }
    //设置新的请求
    ob.setLastDisposable(disposable)
}

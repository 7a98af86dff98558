package com.seldevex.base.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.seldevex.base.rxjava.ErrorModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Holds Rx subscriptions and a keyed LiveData cache, both released in onCleared.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application),INetCallback {//构造函数的参数必须有Application

    /**
     * Volatile so the double-checked creation in liveDataMap publishes a fully built map to other
     * threads.
     */
    @Volatile
    private var mLiveDataMap: ConcurrentMap<Any,Any>? = null
    override val compositeDisposable = CompositeDisposable()

    /**
     * Keys pair a prefix with the key itself, so entries are matched by the key's equals, not only
     * its hashCode.
     */
    private val Any.createStatusKey get() = "key_exist_ld_" to this
    private val Any.createLiveDataKey get() = "key_pro_mld_" to this

    /**
     * Set to null in onCleared, after which onError posts and getError observers are dropped.
     */
    protected var error: MutableLiveData<Any>? = MutableLiveData()
    private val liveDataMap: ConcurrentMap<Any,Any> get() = mLiveDataMap ?: synchronized(this) {
        mLiveDataMap ?: ConcurrentHashMap<Any,Any>().also { mLiveDataMap = it }
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }


    fun getError(owner: LifecycleOwner, observer: Observer<Any>) {
        error?.observe(owner, observer)
    }

    /**
     * postValue lets errors arrive from any thread.
     */
    override fun onError(errorModel: ErrorModel) {
        error?.postValue(errorModel)
    }

    override fun onCleared() {
        super.onCleared()
        //释放注册的RxJava 以及取消Disposable
        compositeDisposable.dispose()
        mLiveDataMap?.clear()
        error = null
    }

    /**
     * Throws ClassCastException if the LiveData is not a MutableLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> LiveData<T>.getForceMutable() = this as MutableLiveData<T>

    /**
     * Property form of [getForceMutable], used as `liveData.forceMutable`.
     */
    val <T> LiveData<T>.forceMutable: MutableLiveData<T>
        @JvmName("forceMutableOf") get() = getForceMutable()

    /**
     * Argument form of [getForceMutable], used as `getForceMutable(liveData)`.
     */
    @JvmName("getForceMutableOf")
    fun <T> getForceMutable(liveData: LiveData<T>): MutableLiveData<T> = liveData.getForceMutable()

    /**
     * Writes are posted, so a read straight after a write may still return the old value.
     */
    protected var <T> LiveData<T>.postValue: T? get() = value
        set(value) { getForceMutable<T>().postValue(value) }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    protected var <T> LiveData<T>.setValue: T? get() = value
        set(value) { getForceMutable<T>().value = value }

    /**
     * hashMap.put(key, value)
     *
     * @param key   key
     * @param value value
     */
    protected fun putCache(key: Any, value: Any) {
        liveDataMap[key] = value
    }

    /**
     * hashMap.putIfAbsent(key, value) cache
     *
     * @param key   key
     * @param value value
     */
    protected fun putCacheIfAbsent(key: Any, value: Any) {
        liveDataMap.putIfAbsent(key, value)
    }

    /**
     * get the [T] with hashMap.get(key)
     *
     * @param key key
     * @return [T]
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> getCache(key: Any): T {
        // Returns null cast to T when the key is absent, so a wrong T fails where the value is
        // used.
        return liveDataMap[key] as T
    }

    /**手动删除
     * hashMap.remove(key)
     *
     * @param key          key
     * @param expectedValue expectedValue
     */
    protected fun removeCache(key: Any, expectedValue: Any? = null): Boolean {
        // A null expectedValue removes the entry unconditionally and reports whether one existed.
        return if(expectedValue == null) {
            liveDataMap.remove(key) != null
        }else{
            liveDataMap.remove(key,expectedValue)
        }
    }

    /**
     * the mutableLiveData is created ?
     *
     * @param key key
     * @return true is Created
     */
    protected fun hasLiveData(key: Any): Boolean {
        return liveDataMap.containsKey(key.createStatusKey)
    }

    /**
     * get the [MutableLiveData]
     *
     * @param key key
     * @param <T> T
     * @return MutableLiveData
     */
    protected fun <T> getLiveData(key: Any): MutableLiveData<T>? {
        return getCache(key.createLiveDataKey)
    }

    /**
     * @param key key
     * @param value MutableLiveData
     */
    protected fun putLiveDataIfAbsent(key: Any, value: MutableLiveData<*>) {
        // putIfAbsent keeps the first LiveData stored, and the status flag is added afterwards.
        liveDataMap.apply {
            putIfAbsent(key.createLiveDataKey, value)
            putIfAbsent(key.createStatusKey, true)
        }
    }

    /**
     * Provide the MutableLiveData
     *
     * @param key key
     * @param <T> T
     * @return MutableLiveData
     */
    protected fun <T> provideLiveData(key: Any): MutableLiveData<T> {
        // The value is re-read after storing, so concurrent callers all get the instance that won.
        return getLiveData(key) ?: MutableLiveData<T>().also { putLiveDataIfAbsent(key, it) }.run { getLiveData<T>(key)!! }
    }

    /**
     * Provide the MutableLiveData
     *
     * @param key key
     * @param block MutableLiveData Init msg
     * @param <T> T
     * @return MutableLiveData
     */
    protected fun <T> provideLiveDataWithInit(key: Any, block: (mutableLiveData: MutableLiveData<T>) -> Unit): MutableLiveData<T> {
        // block runs before storing, possibly on an instance that loses to another thread and is
        // discarded.
        return getLiveData(key) ?: MutableLiveData<T>().also{
            block(it)
            putLiveDataIfAbsent(key, it)
        }.run { getLiveData<T>(key)!! }
    }

    /** Provide the MutableLiveData.
     * block is invoked whenever the LiveData becomes active
     *
     * @param key key
     * @param block onActive Handler
     * @param <T> T
     * @return MutableLiveData
     */
    protected fun <T> provideLiveDataWithActive(key: Any, block: (mutableLiveData: MutableLiveData<T>) -> Unit): MutableLiveData<T> {
        return getLiveData(key) ?: object : MutableLiveData<T>() {
            // Runs every time the LiveData goes from no active observers to at least one.
            override fun onActive() { block(this) }
        }.also{ putLiveDataIfAbsent(key, it) }.run { getLiveData<T>(key)!! }
    }

    /**简化init函数回调形式
     * Provide the MutableLiveData.
     *
     * @param key key
     * @param init creates the MutableLiveData
     * @param <T> T
     * @return MutableLiveData
     */
    protected fun <T> provideLiveData(key: Any,init: () -> MutableLiveData<T>): MutableLiveData<T> {
        return getLiveData(key) ?: init().also{ putLiveDataIfAbsent(key, it) }.run { getLiveData<T>(key)!! }
    }


}

/*
 * Base fragment without a view model that forwards every RxBus event to handleEvent from onCreate
 * until onDestroy disposes the subscription. There is no REFRESH_PAGE shortcut here, so a subclass
 * that needs a reload must do it in handleEvent.
 */
package com.seldevex.app.appbase

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.seldevex.base.base.BaseNoModelFragment
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus

import io.reactivex.disposables.Disposable

/**
 * 描述：封装业务针对MVVMCake基类NoModel的Fragment
 */
abstract class AppBaseNoModelFragment<DB : ViewDataBinding> : BaseNoModelFragment<DB>() {
    /**
     * Kept so onDestroy can end the subscription; events posted after that no longer reach this
     * fragment.
     */
    protected var disposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEventListener()
    }

    /**
     * 监听事件总线
     */
    private fun initEventListener() {
        disposable = RxBus.getInstance().toObservable()
                .map { t -> t as EventObject }
                .subscribe { t ->
                    if (t != null) {
                        handleEvent(t)
                    }
                }

    }

    /**
     * 处理事件
     */
    protected abstract fun handleEvent(eventObject: EventObject)


    override fun onDestroy() {
        super.onDestroy()
        //取消对事件的监听
        disposable?.dispose()
    }
}

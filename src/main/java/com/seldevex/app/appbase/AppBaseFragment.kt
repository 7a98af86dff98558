/*
 * Base fragment that has a view model. It subscribes to the RxBus event bus in onCreate and
 * disposes the subscription in onDestroy, just as AppBaseActivity does. Every event goes to
 * handleEvent, and a REFRESH_PAGE event calls initData first.
 */
package com.seldevex.app.appbase

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.base.base.BaseFragment
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus

import io.reactivex.disposables.Disposable

/**
 * 描述：封装业务针对MVVMCake基类的Fragment
 */
abstract class AppBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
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
                        // The event is matched by its ordinal. initData reloads the page before
                        // handleEvent runs for the same event.
                        if (t.type == EventEnum.REFRESH_PAGE.ordinal) initData()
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

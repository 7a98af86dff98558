/*
 * Base activity for screens without a view model. It installs the skin delegate, applies AutoSize
 * density on each resources read, and listens to the RxBus event bus between onCreate and
 * onDestroy. Unlike AppBaseActivity, it has no REFRESH_PAGE handling and no agreement check; every
 * event goes straight to handleEvent.
 */
package com.seldevex.app.appbase

import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.databinding.ViewDataBinding

import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus

import io.reactivex.disposables.Disposable

import me.jessyan.autosize.AutoSizeCompat

/**
 * 描述：封装业务针对MVVMCake基类NoModel的Activity
 */
abstract class AppBaseNoModelActivity<DB : ViewDataBinding> : BaseNoModelActivity<DB>() {

    override fun getResources(): Resources {
        // The conversion runs on every resources access, so a density the system resets is applied
        // again before it is used.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    /**
     * Kept so onDestroy can dispose it and the bus stops delivering events to this activity.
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

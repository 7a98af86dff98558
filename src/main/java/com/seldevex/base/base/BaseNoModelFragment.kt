/*
 * Inflates a data-binding layout once, keeps its root for reuse and runs the subclass setup hooks
 * in a fixed order. It turns visibility signals into one lazyLoad followed by refreshLoad calls.
 * The flags isCreateView, isLoaded and visible are shared by onCreateView, setUserVisibleHint and
 * onResume, and lazyLoad needs both a created view and a true user-visible hint. onDestroy hands
 * cleanup to release and then unbinds.
 */
package com.seldevex.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ethanhua.skeleton.ViewReplacer

abstract class BaseNoModelFragment<DB : ViewDataBinding> : AbstractFragment() {
    protected var mRootView: View? = null
    /**
     * Set once the binding exists, so a visible hint that arrives before onCreateView loads
     * nothing.
     */
    protected var isCreateView = false

    /**
     * Stays null until onCreateView, so reading dataBinding earlier throws NullPointerException;
     * destroy does not clear it.
     */
    private var mDataBinding: DB? = null

    /**
     * 获取 [DataBinding]
     *
     * @return dataBinding
     */
    protected val dataBinding: DB
        get() = mDataBinding!!


    /**
     *  是否可见
     */
    var visible = false


    /**
     * 是否已进行首次加载
     */
    protected var isLoaded = false

    /**
     * 填充布局，返回布局id
     *
     * @return 布局id
     */
    protected abstract fun onCreate(): Int

    /**
     * 初始化View控件
     */
    protected abstract fun initView()

    protected abstract fun initData()

    /**
     * 初始化监听器
     */
    abstract fun initListener()

    /**
     * 设置默认显示的内容布局
     *
     * @return ContentView
     */
    protected abstract fun getDefaultStateContentView(): View

    /**
     * Fragment 显示
     */
    protected open fun onFragmentVisible() {}

    /**
     * Fragment 隐藏
     */
    protected open fun onFragmentHidden() {}

    /**
     * 刷新界面或数据
     */
    protected abstract fun refreshLoad()

    /**
     * 懒加载初始化界面或网络数据
     */
    protected abstract fun lazyLoad()

    /**
     * 获取 [DataBinding]
     *
     * @param inflater    LayoutInflater
     * @param layoutId    布局Id
     * @param container   ViewGroup
     * @return [DataBinding]
     */
    protected open fun initDataBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        container: ViewGroup?
    ): DB {
        return DataBindingUtil.inflate<DB>(
            inflater,
            layoutId,
            container,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached root that still has a parent is detached and returned as is, which skips
        // inflation and every init hook; a cached root without a parent is inflated again.
        if (mRootView != null) {
            val parent = mRootView!!.parent
            if (parent != null) {
                if (parent is ViewGroup) parent.removeView(mRootView)
                return mRootView
            }
        }
        val binding = initDataBinding(
            inflater,
            onCreate(), container
        )
        mRootView = binding.root
        mDataBinding = binding
        isCreateView = true
        // The hooks run after the binding is stored, so each can use dataBinding, and the default
        // content view is captured after all three.
        initView() //初始化View
        initData() //初始化界面数据
        initListener() //注册监听事件
        setDefaultStateContentView(getDefaultStateContentView()) //设置默认显示内容界面
        onVisible()
        return mRootView
    }

    /**
     * 设置默认显示的内容布局
     *
     * @param view ContentView
     */
    protected fun setDefaultStateContentView(view: View) {
        mViewReplacer = ViewReplacer(view)
    }

    /**
     * 设置其他显示的内容布局
     *
     * @param layoutId 布局id
     */
    protected fun setOtherStateContentView(layoutId: Int) {
        //替换ContentView
        mViewReplacer?.replace(layoutId)
    }

    /**
     * 使用默认显示内容布局
     */
    protected fun resetDefaultStateContentView() {
        mViewReplacer?.restore()
    }

    /**
     * Until onCreateView sets this, the null-safe replace and restore calls do nothing.
     */
    private var mViewReplacer: ViewReplacer? = null
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onFragmentVisible()
            onVisible()
        } else {
            onFragmentHidden()
            onInvisible()
        }
    }

    /**
     * Refresh is checked before the first load sets isLoaded, so one call never does both: a view
     * created with a true hint gets lazyLoad, and a later visible hint gets refreshLoad.
     */
    protected fun onVisible() {
        this.visible = true
        if (isLoaded) {
            refreshLoad()
        }
        if (!isLoaded && isCreateView && userVisibleHint) {
            isLoaded = true
            lazyLoad()
        }
    }

    protected fun onInvisible() {
        visible = false
    }

    override fun onResume() {
        super.onResume()
        // isVisible is the Fragment's own check, so once loaded, each resume while the fragment is
        // shown refreshes.
        if (isLoaded && isVisible && isCreateView) {
            visible = true
            refreshLoad()
        }
    }

    /**
     * 释放资源
     */
    protected abstract fun release()

    override fun onDestroy() {
        super.onDestroy()
        release()
        mDataBinding?.unbind()
    }
}

/*
 * Keeps a small pool of pre-built WebViews so a screen can reuse one instead of building it each
 * time. initPool, run once on the main thread, fills the pool with four views. acquire hands out a
 * pooled view whose soft reference is still alive, or builds a new one, and rebinds it to the
 * caller's context. recycle blanks the view, detaches it and puts it back under the application
 * context. Entries are held by SoftReference, so the garbage collector may clear them under memory
 * pressure.
 */
package com.seldevex.app.ui.record.util

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.util.Pools
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.detachParentView
import com.seldevex.app.other.util.requireMainThread
import java.lang.ref.SoftReference

/**
 * WebView 缓存池
 *
 * 用于在加载前创建 WebView 对象, 然后直接复用,
 * 避免每次加载都需要重新创建对象,
 * 减少了一次 WebView 创建时间的开销.
 */
object WebViewPools {

    private var isInit = false
    /**
     * Capacity is 6, so two recycled views can be stored beyond the four made by initPool; when
     * the pool is full, SimplePool.release returns false and the view is dropped.
     */
    private val webViewCache = Pools.SimplePool<SoftReference<WebView>>(10 - 4)

    private fun WebView.getChangeContext(): Context {
        return context
    }

    /**
     * Views made by getNewWebView are built on a MutableContextWrapper, so swapping its base
     * context moves a reused view to a new owner; a view with any other context is left unchanged.
     */
    private fun WebView.setChangeContext(value: Context) {
        (context as? MutableContextWrapper)?.setBaseContext(value)
    }


    fun initPool() {
        // The flag is checked before requireMainThread, so repeat calls return at once from any
        // thread.
        if (isInit) return
        requireMainThread()
        isInit = true
        repeat(4) {
            webViewCache.release(SoftReference(getNewWebView()))
        }
    }

    fun acquire(context: Context): WebView {
        // 尝试获取 WebView 对象
        var ref = webViewCache.acquire()
        // 循环, 防止 WebView 对象被回收
        while (ref != null && ref.get() == null) ref = webViewCache.acquire()
        // 如果 ref 对象存在, 就取它真正的值, 如果不存在, 新创建一个 WebView 对象
        val webView = ref?.get() ?: getNewWebView()
        // 注意: 这里的 Context 设置, 让 WebView 对象在复用时可以变更 Context
        webView.setChangeContext(context)
        return webView
    }

    fun recycle(webView: WebView) {
        webView.detachParentView()
        webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
        webView.clearHistory()
        // Rebinding to the application context keeps a pooled view from holding on to the context
        // passed to acquire.
        webView.setChangeContext(AppContext.application)
        webViewCache.release(SoftReference(webView))
    }

    private fun getNewWebView() = WebView(MutableContextWrapper(AppContext.context)).apply {
        setBackgroundColor(Color.TRANSPARENT) // 背景设置透明
        webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        initSetting(this.settings)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    private fun initSetting(initSetting: WebSettings) {
        initSetting.javaScriptEnabled = true
        initSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        initSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        initSetting.useWideViewPort = true // 将图片调整到适合 webView 的大小
        initSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        initSetting.displayZoomControls = false // 隐藏原生的缩放控件
        initSetting.builtInZoomControls = false
        initSetting.setSupportZoom(false)
    }
}

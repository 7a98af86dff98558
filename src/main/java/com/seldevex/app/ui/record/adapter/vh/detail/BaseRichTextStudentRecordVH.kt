/*
 * Shows rich text in a list row by placing a WebView inside the item view, borrowing it from
 * WebViewPools and giving it back when the lifecycle owner is destroyed. A companion SparseArray,
 * keyed by each WebView's hashCode and shared by every holder of this type, keeps weak references
 * to the borrowed views. loadData goes through getWebView, which creates or reuses the WebView and
 * attaches it if it has no parent, and skips reloading when the text is unchanged. onViewRecycled
 * only detaches the WebView, so the holder keeps it until destroy.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.other.util.addViewSafe
import com.seldevex.app.other.util.detachParent
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.WebViewPools
import java.lang.ref.WeakReference

abstract class BaseRichTextStudentRecordVH<T>(itemView: View, lifecycleOwner: LifecycleOwner) :
    BaseStudentRecordViewHolder<T>(itemView) {

    /**
     * Holds the holder through a WeakReference so the lifecycle's observer list does not keep it
     * reachable. On DESTROYED, onDestroy recycles the WebView and deletes its cache entry first,
     * so removeCacheKey then finds nothing; if the holder was already collected, removeCacheKey
     * returns the WebView to the pool instead.
     */
    private class RecycleLifecycle(vh: BaseRichTextStudentRecordVH<*>) : LifecycleEventObserver {
        private val weakVH: WeakReference<BaseRichTextStudentRecordVH<*>> = WeakReference(vh)

        /**
         * Stays 0 until getWebView first creates a WebView for this holder.
         */
        var cacheKey = 0

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                source.lifecycle.removeObserver(this)
                // 销毁
                weakVH.get()?.onDestroy()
                removeCacheKey(cacheKey)
            }
        }
    }

    companion object {

        /**
         * Shared by all holders of this type.
         */
        private val webViewCache = SparseArray<WeakReference<WebView>>()

        private fun getCacheKey(webView: WebView) = webView.hashCode()

        private fun getCreate(context: Context): WebView {
            val webView = WebViewPools.acquire(context)
            webViewCache.put(getCacheKey(webView), WeakReference(webView))
            return webView
        }

        private fun recycle(webView: WebView) {
            webViewCache.delete(getCacheKey(webView))
            WebViewPools.recycle(webView)
        }

        private fun removeCacheKey(key: Int) {
            // Returns early when the key is absent, so a WebView already recycled through
            // onDestroy is not handed to the pool twice.
            val weakWebView = webViewCache[key] ?: return
            webViewCache.delete(key)
            WebViewPools.recycle(weakWebView.get() ?: return)
        }
    }

    private var mWebView: WebView? = null

    private var lastData: CharSequence = ""

    private val lifecycleObserver = RecycleLifecycle(this)

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun getWebView(): WebView {
        // Reuses this holder's WebView; only a new one is acquired and gets its key stored for the
        // lifecycle observer.
        val webView = mWebView ?: getCreate(itemView.context).also {
            mWebView = it
            lifecycleObserver.cacheKey = getCacheKey(it)
        }
        if (webView.layoutParams == null) {
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Re-attaches after onViewRecycled has detached it.
        if (webView.parent == null) {
            attachWebView(webView)
        }
        return webView
    }

    /**
     * Inserts at index 0, and assumes itemView is a ViewGroup.
     */
    protected open fun attachWebView(webView: WebView) {
        (itemView as ViewGroup).addViewSafe(webView, 0)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Keeps mWebView and lastData, so rebinding the same text only re-attaches the view.
        mWebView.detachParent()
    }

    protected fun loadData(data: CharSequence) {
        // Same text: make sure the WebView is attached, without loading again.
        if (data == lastData) {
            getWebView()
            return
        }
        lastData = data
        val webView = getWebView()
        StudentRecordUtil.loadHtml(webView, data)
    }

    protected open fun onDestroy() {
        recycleWebView()
    }

    private fun recycleWebView() {
        // Clearing lastData makes the next loadData load its text even if it matches.
        lastData = ""
        mWebView?.let {
            recycle(it)
            mWebView = null
        }
    }
}

/*
 * Drives paged list loading for an Android screen: callers ask to refresh or load more, the helper
 * sends a PageDataRequestForm with page number and size to the request listener, and the caller
 * reports back through onSuccess or onFail. onResult then updates the shared state (current page,
 * outstanding request and refresh counters, skeleton flag) and finishes the SmartRefreshLayout,
 * empty view and adapter load-more module. Requests started through the refresh layout's animation
 * get a fallback runnable, and each request arms a timeout that reports failure if no answer
 * arrives. An optional snapshot lets a screen save the loaded list and put it back later. Pending
 * runnables are removed when the lifecycle owner is destroyed.
 */
package com.seldevex.app.other.helper.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.seldevex.app.R
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.other.util.ThreadUtil
import com.seldevex.app.other.util.setDeclaredFieldOrNull
import java.lang.ref.WeakReference

/**
 * Counts pages from fromPage; currentPage is the page the next request asks for and moves forward
 * one step per successful answer. Built only through Builder, which must be given the lifecycle
 * owner that bounds its pending callbacks.
 */
class ListRequestHelper<T> private constructor(builder: Builder<T>) {
    val fromPage: Int
    val pageSize: Int
    private val restoreInfo: RestoreInfo<T>?

    var currentPage: Int
        private set
    /**
     * True while a refresh is outstanding or nothing past the first page has loaded. Example:
     * fromPage 1 and page 1 succeeded, so currentPage is 2 and mRefreshCount 0, giving false, so
     * the next onSuccess appends.
     */
    val isRefresh: Boolean get() = mRefreshCount > 0 || currentPage == fromPage
    val hasRefresh: Boolean get() = mRefreshCount > 0

    private val mOperationTimeout: Long
    private val mOnRequestListener: (PageDataRequestForm) -> Unit
    private val mSmartRefreshLayout: SmartRefreshLayout?
    private val mAdapterEmptyViewHelper: AdapterEmptyViewHelper?
    private val mViewSkeletonScreen: SkeletonScreen?
    private val mAdapter: BaseQuickAdapter<T, *>?
    private val mRequestTimeout: Long
    private var mOperationRunnable: Runnable? = null
    /**
     * Answers still expected; onResult moves the page only while this stays non-negative after its
     * decrement, so a late answer arriving after a timeout already failed the request leaves
     * currentPage alone.
     */
    private var mRequestCount = 0
    /**
     * Outstanding refreshes; raised in requestInner, lowered by refresh results and clamped at
     * zero.
     */
    private var mRefreshCount = 0
    private var mTimeOutRunnable: Runnable? = null
    private var mDelayRefreshRunnable: Runnable? = null
    /**
     * Starts true, so the skeleton is treated as visible when the screen opens; onResult calls
     * hide only while this is set.
     */
    private var isShowingSkeleton = true
    /**
     * Set only by refreshSilent and cleared by the next result; selects the diff update path in
     * setAdapterData.
     */
    private var isSilentRefresh = false
    private val useDiffNewData: Boolean

    init {
        this.fromPage = builder.fromPage
        this.currentPage = builder.currentPage
        this.pageSize = builder.pageSize
        this.restoreInfo = if (builder.canRestore) RestoreInfo() else null
        this.mOperationTimeout = builder.operationTimeout
        this.mOnRequestListener = builder.listener
        this.mSmartRefreshLayout = builder.refreshLayout
        // Pull-to-refresh and pull-up gestures both go straight to requestInner, bypassing
        // request.
        mSmartRefreshLayout?.setOnRefreshLoadMoreListener(getRefreshLoadMoreListener())
        this.mAdapterEmptyViewHelper = builder.adapterEmptyViewHelper
        this.mViewSkeletonScreen = builder.viewSkeletonScreen
        this.mAdapter = builder.adapter
        this.mRequestTimeout = builder.requestTimeout
        this.useDiffNewData = builder.useDiffNewData
        // On destroy the pending fallback, timeout and delayed refresh runnables are removed, then
        // the observer unregisters itself.
        builder.owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onDestroy()
                    source.lifecycle.removeObserver(this)
                }
            }
        })

        mAdapter?.let {
            if (it is ILoadMoreModuleCompat) {
                // Hands the module from getCreateLoadMoreModule to setDeclaredFieldOrNull for
                // BaseQuickAdapter's mLoadMoreModule field on this adapter, before loadMoreModule
                // is read below.
                setDeclaredFieldOrNull(
                    BaseQuickAdapter::class.java, it, "mLoadMoreModule", it.getCreateLoadMoreModule()
                )
            }
            // The adapter's own load-more is wired when it implements LoadMoreModule, or when it
            // is an ILoadMoreModuleCompat with no refresh layout to page instead; onResult uses
            // the same test when finishing it.
            if ((mSmartRefreshLayout == null && it is ILoadMoreModuleCompat) || it is LoadMoreModule) {
                it.loadMoreModule.setOnLoadMoreListener { requestInner(false) }
            }
        }
    }

    fun isAdapterDataEmpty(): Boolean {
        val data = mAdapter?.data ?: return true
        return data.isEmpty()
    }

    /**
     * Created lazily and reused, so the same instance that was scheduled can later be removed by
     * onResult and onDestroy.
     */
    private fun getTimeoutRunnable(): Runnable {
        var runnable = mTimeOutRunnable
        if (runnable == null) {
            runnable = TimeoutRunnable(this)
            mTimeOutRunnable = runnable
        }
        return runnable
    }

    private fun getRefreshLoadMoreListener(): OnRefreshLoadMoreListener {
        return object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestInner(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestInner(false)
            }
        }
    }

    /**
     * Refreshes only when no refresh is outstanding, so repeated calls while one is in flight do
     * nothing.
     */
    fun singleRefresh() {
        if (!hasRefresh) refresh()
    }

    /**
     * Shows the skeleton for refreshes, or whenever focusDisplay is true; isShowingSkeleton keeps
     * show from being called twice.
     */
    fun prepareRequest(focusDisplay: Boolean = false) {
        if (focusDisplay || isRefresh) {
            mViewSkeletonScreen?.also {
                if (!isShowingSkeleton) {
                    isShowingSkeleton = true
                    it.show()
                }
            }
        }
    }

    fun refresh() = request(true)

    /**
     * Setting isShowingSkeleton first makes prepareRequest skip showing the skeleton, so the list
     * stays on screen. The size is computed before requestInner resets the page: fromPage 1,
     * pageSize 20 and currentPage 3 request page 1 with size 60.
     */
    fun refreshSilent() {
        isSilentRefresh = true
        isShowingSkeleton = true
        requestInner(true, currentPage * pageSize)
    }

    /**
     * Freezes the snapshot: once currentPage is stored, canRestore turns false and onSuccess stops
     * adding to it. A second call before restoreLast keeps the first saved page.
     */
    fun saveCurrent() {
        checkNotNull(restoreInfo) { "Not support, canRestore need set true" }
        if (!restoreInfo.canRestore) return
        restoreInfo.currentPage = currentPage
    }

    /**
     * Puts the saved list back as a successful result, then sets currentPage to the saved value,
     * overriding any page step onResult made. Marking canRestore true afterwards clears the saved
     * page so recording starts again.
     */
    fun restoreLast() {
        checkNotNull(restoreInfo) { "Not support, canRestore need set true" }
        // Nothing has been saved yet
        if (restoreInfo.canRestore) return
        setAdapterData(restoreInfo.data.toMutableList(), true)
        onResult(true, restoreInfo.noMore, restoreInfo.isRefresh)
        currentPage = restoreInfo.currentPage
        restoreInfo.canRestore = true
    }

    fun loadMore() = request(false)

    /**
     * With a refresh layout, refreshes after the first and all load-mores go through its
     * animation; when autoRefresh or autoLoadMore returns true the listener set in init calls
     * requestInner, and the fallback runnable below does it after mOperationTimeout otherwise. A
     * false return requests at once.
     */
    fun request(isRefresh: Boolean) {
        var needRequestInner = true
        if (mSmartRefreshLayout != null) {
            val autoRequest = if (isRefresh) {
                // The first refresh requests directly, later ones go through the refresh animation
                if (mSmartRefreshLayout.getTag(R.id.id_refresh_layout_first_option) == null) {
                    mSmartRefreshLayout.setTag(R.id.id_refresh_layout_first_option, "")
                    false
                } else {
                    // prepareRequest(true) shows the skeleton even when isRefresh would be false,
                    // since currentPage is reset only later in requestInner.
                    mSmartRefreshLayout.autoRefresh().also { prepareRequest(true) }
                }
            } else {
                mSmartRefreshLayout.autoLoadMore()
            }
            needRequestInner = !autoRequest
        }
        if (needRequestInner) {
            requestInner(isRefresh)
        } else {
            // Only one fallback is pending at a time; requestInner removes it when the layout's
            // listener gets there first.
            if (mOperationRunnable != null) ThreadUtil.removeMainThread(mOperationRunnable!!)
            mOperationRunnable = Runnable {
                if (mOperationRunnable != null) {
                    mOperationRunnable = null
                    requestInner(isRefresh)
                }
            }
            ThreadUtil.runOnMainThread(mOperationTimeout, mOperationRunnable!!)
            // Arms the timeout already here so an animation that never calls back still ends in
            // onFail.
            ThreadUtil.runOnMainThreadSingle(mRequestTimeout, getTimeoutRunnable())
        }
    }

    /**
     * Reported as a success with no more data, so the empty view shows and paging stops.
     */
    fun clearAdapterData() {
        mAdapter?.setNewInstance(mutableListOf())
        onResult(true, true, isRefresh)
    }

    /**
     * A null or empty page counts as the end of the list.
     */
    fun onSuccess(data: List<T>?) = onSuccess(data, data.isNullOrEmpty(), isRefresh)

    /**
     * While no snapshot is saved, each successful page is also recorded: a refresh replaces the
     * recorded list, a load-more extends it.
     */
    fun onSuccess(data: Collection<T>?, noMore: Boolean, isRefresh: Boolean = this.isRefresh) {
        if (restoreInfo != null && restoreInfo.canRestore) {
            if (isRefresh) {
                restoreInfo.data.clear()
            }
            if (!data.isNullOrEmpty()) {
                restoreInfo.data.addAll(data)
            }
            restoreInfo.noMore = noMore
            restoreInfo.isRefresh = isRefresh
        }
        setAdapterData(data, isRefresh)
        onResult(true, noMore, isRefresh)
    }

    /**
     * Refreshes replace the list and load-mores append; a null or empty load-more adds nothing. A
     * MutableList is handed to the adapter as is, not copied.
     */
    private fun setAdapterData(data: Collection<T>?, isRefresh: Boolean) {
        if (mAdapter != null) {
            val list = data?.let {
                if (it is MutableList<T>) it else it.toMutableList()
            }

            if (isRefresh) {
                // The diff update is used only for a silent refresh with useDiffNewData on and a
                // non-empty adapter that has a layout manager.
                if (!useDiffNewData || !isSilentRefresh) {
                    mAdapter.setNewInstance(list)
                } else {
                    val layoutManager = mAdapter.recyclerViewOrNull?.layoutManager
                    if (layoutManager == null || mAdapter.data.isEmpty()) {
                        mAdapter.setNewInstance(list)
                    } else {
                        // Keep the scroll position across the diff update
                        val savedState = layoutManager.onSaveInstanceState()
                        mAdapter.setDiffNewData(list)
                        layoutManager.onRestoreInstanceState(savedState)
                    }
                }
            } else {
                if (!data.isNullOrEmpty()) mAdapter.addData(data)
            }
        }
    }

    /**
     * Fails without marking the end, so load-more can be retried.
     */
    fun onFail(isRefresh: Boolean = this.isRefresh) = onResult(false, false, isRefresh)

    /**
     * ps overrides the page size when positive; refreshSilent is the only caller that passes it. A
     * refresh resets currentPage to fromPage before the listener sees it, and each call removes
     * the pending fallback and re-arms the timeout.
     */
    private fun requestInner(isRefresh: Boolean, ps: Int = 0) {
        removeRequestRunnable()
        if (isRefresh) {
            currentPage = fromPage
            mRefreshCount++
        }
        prepareRequest()
        // A timeout followed by a late answer drives the count to -1; resetting to zero here keeps
        // the count equal to answers still expected.
        if (mRequestCount < 0) mRequestCount = 0
        mRequestCount++
        ThreadUtil.runOnMainThreadSingle(mRequestTimeout, getTimeoutRunnable())
        mOnRequestListener(PageDataRequestForm(currentPage, if (ps <= 0) pageSize else ps))
    }

    private fun onDestroy() {
        removeRequestRunnable()
        mTimeOutRunnable?.also { ThreadUtil.removeMainThread(it) }
        mDelayRefreshRunnable?.also { ThreadUtil.removeMainThread(it) }
    }

    private fun removeRequestRunnable() {
        mOperationRunnable?.also { ThreadUtil.removeMainThread(it) }
    }

    /**
     * Shared end of every request, restore and clear: hides the skeleton, cancels the timeout,
     * then updates the empty view, counters, refresh layout, page and load-more module.
     */
    private fun onResult(isSuccess: Boolean, noMore: Boolean, isRefresh: Boolean) {
        if (isShowingSkeleton) {
            mViewSkeletonScreen?.hide()
        }
        isShowingSkeleton = false
        isSilentRefresh = false
        ThreadUtil.removeMainThread(getTimeoutRunnable())
        mAdapterEmptyViewHelper?.also { if (isSuccess) it.showEmpty() else it.showError() }
        // Extra results, such as a timeout followed by a late answer, would push this below zero;
        // the clamp keeps singleRefresh and isRefresh usable.
        if (isRefresh && --mRefreshCount < 0) {
            mRefreshCount = 0
        }
        mSmartRefreshLayout?.also {
            if (isRefresh) {
                if (noMore) {
                    it.finishRefreshWithNoMoreData()
                } else {
                    it.finishRefresh(isSuccess)
                    // resetNoMoreData re-enables loading more after a refresh that did not reach
                    // the end.
                    it.resetNoMoreData()
                }
            } else {
                if (noMore) {
                    it.finishLoadMoreWithNoMoreData()
                } else {
                    it.finishLoadMore(isSuccess)
                }
            }
        }
        // Success advances one page, failure keeps the page but never below fromPage. Example:
        // fromPage 1, page 1 succeeds, currentPage becomes 2.
        if (--mRequestCount >= 0) {
            if (isSuccess) {
                currentPage++
            } else {
                if (currentPage < fromPage) {
                    currentPage = fromPage
                }
            }
        }
        // A failed refresh leaves the adapter with no data alongside the error view.
        if (!isSuccess && isRefresh) mAdapter?.setNewInstance(null)
        if ((mSmartRefreshLayout == null && mAdapter is ILoadMoreModuleCompat) || mAdapter is LoadMoreModule) {
            val loadMoreModule = mAdapter!!.loadMoreModule
            // No more data takes priority over success or failure.
            when {
                noMore -> loadMoreModule.loadMoreEnd()
                isSuccess -> loadMoreModule.loadMoreComplete()
                else -> loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Debounces refreshes: each call cancels the pending one, so only the last call within the
     * delay runs. It shares mDelayRefreshRunnable with delaySilentRefresh, so either cancels the
     * other.
     */
    fun delayRefresh(delay: Long = 300) {
        if (mDelayRefreshRunnable != null) ThreadUtil.removeMainThread(mDelayRefreshRunnable!!)
        mDelayRefreshRunnable = Runnable {
            mDelayRefreshRunnable = null
            refresh()
        }
        ThreadUtil.runOnMainThread(delay, mDelayRefreshRunnable!!)
    }

    /**
     * Same debounce as delayRefresh, ending in refreshSilent.
     */
    fun delaySilentRefresh(delay: Long = 300) {
        if (mDelayRefreshRunnable != null) ThreadUtil.removeMainThread(mDelayRefreshRunnable!!)
        mDelayRefreshRunnable = Runnable {
            mDelayRefreshRunnable = null
            refreshSilent()
        }
        ThreadUtil.runOnMainThread(delay, mDelayRefreshRunnable!!)
    }

    /**
     * Defaults: pages from 1, size 20, request timeout 1000 * 30, fallback delay 800. fromPage and
     * currentPage are set separately; setFromPage(0) alone leaves currentPage at 1, so isRefresh
     * starts false.
     */
    class Builder<T>(val owner: LifecycleOwner, val listener: (PageDataRequestForm) -> Unit) {
        var fromPage: Int = 1
            private set
        var pageSize: Int = 20
            private set
        var currentPage: Int = 1
            private set
        var requestTimeout: Long = 1000 * 30
            private set
        var operationTimeout: Long = 800
            private set
        /**
         * Enables the saveCurrent/restoreLast snapshot; without it those calls throw
         * IllegalStateException.
         */
        var canRestore = false
            private set
        var adapter: BaseQuickAdapter<T, *>? = null
            private set
        var refreshLayout: SmartRefreshLayout? = null
            private set
        var adapterEmptyViewHelper: AdapterEmptyViewHelper? = null
            private set
        var viewSkeletonScreen: SkeletonScreen? = null
            private set
        /**
         * Takes effect only for silent refreshes.
         */
        var useDiffNewData: Boolean = false
            private set

        fun build() = ListRequestHelper(this)

        fun setOperationTimeout(timeout: Long): Builder<T> {
            this.operationTimeout = timeout
            return this
        }

        fun setFromPage(fromPage: Int): Builder<T> {
            this.fromPage = fromPage
            return this
        }

        fun setPageSize(pageSize: Int): Builder<T> {
            this.pageSize = pageSize
            return this
        }

        fun setRestore(canRestore: Boolean): Builder<T> {
            this.canRestore = canRestore
            return this
        }

        fun setCurrentPage(currentPage: Int): Builder<T> {
            this.currentPage = currentPage
            return this
        }

        fun setAdapter(adapter: BaseQuickAdapter<T, *>): Builder<T> {
            this.adapter = adapter
            return this
        }

        fun setRefreshLayout(refreshLayout: SmartRefreshLayout): Builder<T> {
            this.refreshLayout = refreshLayout
            return this
        }

        fun setAdapterEmptyViewHelper(adapterEmptyViewHelper: AdapterEmptyViewHelper): Builder<T> {
            this.adapterEmptyViewHelper = adapterEmptyViewHelper
            return this
        }

        fun setSkeletonScreen(viewSkeletonScreen: SkeletonScreen): Builder<T> {
            this.viewSkeletonScreen = viewSkeletonScreen
            return this
        }

        fun setRequestTimeout(requestTimeout: Long): Builder<T> {
            this.requestTimeout = requestTimeout
            return this
        }

        fun setUseDiffNewData(useDiffNewData: Boolean): Builder<T> {
            this.useDiffNewData = useDiffNewData
            return this
        }
    }

    /**
     * Snapshot of loaded data; Int.MIN_VALUE in currentPage means nothing has been saved.
     */
    private class RestoreInfo<T> {
        val data = mutableListOf<T>()
        var currentPage: Int = Int.MIN_VALUE
        var noMore = false
        var isRefresh = true

        // True while no page has been saved
        var canRestore: Boolean
            get() = currentPage == Int.MIN_VALUE
            set(value) {
                // Assigning false does nothing; the flag turns false only when saveCurrent stores
                // a page.
                if (value) {
                    currentPage = Int.MIN_VALUE
                }
            }
    }

    /**
     * Holds the helper weakly so a scheduled timeout does not keep it alive; on run it reports
     * failure with the current isRefresh, which onResult handles like any other failure.
     */
    private class TimeoutRunnable<T> constructor(helper: ListRequestHelper<T>) : Runnable {
        private val helper = WeakReference(helper)

        override fun run() {
            helper.get()?.onFail()
        }
    }
}

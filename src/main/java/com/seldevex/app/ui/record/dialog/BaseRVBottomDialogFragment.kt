/*
 * Provides a bottom-sheet dialog base that shows a list of T in a RecyclerView through one lazily
 * created adapter. onViewCreated is final and runs the subclass hooks in a fixed order: initView,
 * then initRecyclerView, whose returned list gets a linear layout manager if it has none and is
 * given the shared adapter, then initData. Subclasses fill the list with setAdapterData.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.initDefaultDataStateHelper

abstract class BaseRVBottomDialogFragment<T, AD : BaseQuickAdapter<T, *>> :
    BaseBottomDialogFragment() {

    private var mAdapter: AD? = null

    /**
     * The adapter is created on first access by getCreateAdapter and cached, so every later read
     * returns the same instance. A default data-state helper is attached only when the new adapter
     * has none.
     */
    protected val adapter: AD
        get() {
            if (mAdapter == null) {
                val adapter = getCreateAdapter()
                mAdapter = adapter
                val dataStateHelper = adapter.getDataStateHelper()
                if (dataStateHelper == null) {
                    adapter.initDefaultDataStateHelper(layoutInflater)
                }
            }
            return mAdapter!!
        }

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    protected abstract fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView

    protected abstract fun initData(savedInstanceState: Bundle?)

    abstract fun getCreateAdapter(): AD

    /**
     * Null or empty data still replaces the list. The state helper, if there is one, then switches
     * to the empty-record message.
     */
    protected fun setAdapterData(data: List<T>?) {
        adapter.setList(data)
        if (data.isNullOrEmpty()) {
            adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initRecyclerView(view, savedInstanceState).run {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(view.context)
            }
            adapter = this@BaseRVBottomDialogFragment.adapter
        }
        initData(savedInstanceState)
    }
}

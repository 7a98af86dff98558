/*
 * Shows the more page: a title and a list of overflow tabs that the host publishes through
 * IMainBottomNavigation.navigationData. Picking a row remembers it in mCurrentTab and asks the
 * navigation to switch to it; a back press then clears it and switches back to this fragment. A
 * listener on the bottom navigation intercepts taps on the more tab, so a remembered tab is
 * reopened instead of the list. mCurrentTab is kept across recreation through saved instance
 * state.
 */
package com.seldevex.app.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.CheckableTabItemData
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.main.adapter.MainBottomMoreAdapter
import com.seldevex.app.ui.main.listener.IMainBottomNavigation
import com.seldevex.app.ui.main.listener.IOnBottomNavigationClickListener
import com.seldevex.app.ui.performance.fragment.PerformanceNullFragment
import com.seldevex.base.base.BaseLazyFragment

/**
 * 更多页面
 *
 */
class HomeMoreTabFragment : BaseLazyFragment() {
    companion object {
        /**
         * Bundle key under which mCurrentTab is saved and restored as a Parcelable.
         */
        private const val EXTRA_CURRENT_SELECTED_TAB: String = "ext_cur_sel_tab"
    }

    private var bottomNavigation: IMainBottomNavigation? = null
    private var mCurrentTab: CheckableTabItemData? = null
    /**
     * Starts disabled so back presses reach other handlers until a tab has been opened from this
     * page.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            this@HomeMoreTabFragment.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement IMainBottomNavigation leaves this null, and every later
        // navigation call is skipped.
        bottomNavigation = context as? IMainBottomNavigation
        bottomNavigation?.addNavigationClickListener(this, object : IOnBottomNavigationClickListener {
            // Remembers whether the previous tap was on the more tab, which tells a repeated tap
            // apart from a first one.
            private var isLastSelectedMoreTab = false
            // Returns true only when it redirects to the remembered tab; every other path returns
            // false.
            override fun onClick(nav: IMainBottomNavigation, item: CheckableTabItemData): Boolean {
                val wasLastSelectedMoreTab = isLastSelectedMoreTab
                // 记录本次是否选择了更多页面
                isLastSelectedMoreTab = item.targetClass == HomeMoreTabFragment::class.java
                if (isLastSelectedMoreTab) {
                    try {
                        // 当前选择的是更多页面
                        if (wasLastSelectedMoreTab && mCurrentTab != null) {
                            // 上一次选择的更多页面，当前点击的也是更多页面，点击table上显示的更多页面,直接重置
                            mCurrentTab = null
                            return false
                        } else {
                            // This is a first tap on the more tab, or a tap after another tab. A
                            // remembered tab with a real page is reopened instead of showing the
                            // list.
                            mCurrentTab?.apply {
                                if (targetClass == Fragment::class.java || targetClass == PerformanceNullFragment::class.java) {
                                    // 当前有选中的tab但是没有目标页面
                                    return false
                                }
                                // 切换到之前显示的更多页面的tab
                                bottomNavigation?.toggleTo(this)
                                return true
                            }

                            return false
                        }
                    } finally {
                        // Runs on every exit from the more-tab branch, so the back callback
                        // follows whether mCurrentTab is still set, for example switching off
                        // after a repeated tap resets it.
                        onBackPressedCallback.isEnabled = mCurrentTab != null
                    }
                }
                return false
            }

        })

        // The callback is bound to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        // The host reference is released so no navigation call is made after detaching.
        bottomNavigation = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 恢复之前选择的页面
        mCurrentTab = savedInstanceState?.getParcelable(EXTRA_CURRENT_SELECTED_TAB)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前选择的页面
        outState.putParcelable(EXTRA_CURRENT_SELECTED_TAB, mCurrentTab)
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val ctx = inflater.context
        // The view is built in code as a vertical layout with a divider between the title and the
        // list. The RecyclerView gets R.id.rv_content so that onLazyInitView can find it.
        return LinearLayoutCompat(ctx).apply {
            orientation = LinearLayoutCompat.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            dividerDrawable = getResDrawable(R.drawable.ic_divider_vertical_1_ebefef)
            fitsSystemWindows = true


            addView(AppCompatTextView(ctx).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 16f
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                setPadding(getResDimen(R.dimen.dp_6))
                setTextColor(getResColor(R.color.app_black_text_color_333333))
                setText(R.string.main_bottom_tab_more)
            })

            addView(RecyclerView(ctx).also {
                it.id = R.id.rv_content
                it.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.layoutManager = LinearLayoutManager(ctx)
                it.setHasFixedSize(true)
            })
        }
    }

    private var mAdapter: MainBottomMoreAdapter? = null
    /**
     * Created on first access and cached in mAdapter, so the item click listener is set up only
     * once.
     */
    private val adapter: MainBottomMoreAdapter
        get() {
            return mAdapter ?: MainBottomMoreAdapter().apply {
                mAdapter = this
                setOnItemClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? CheckableTabItemData)?.also {
                        // isSingleClick filters quick repeated taps on a row by
                        // DEFAULT_SINGLE_CLICK_DURATION before the tab switch.
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            toggleToTab(it)
                        }
                    }
                }
            }
        }


    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val rv = view.findViewById<RecyclerView>(R.id.rv_content)
        rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                DividerDrawable(
                    getResColor(R.color.app_color_EEEEEE),
                    height = getResDimen(R.dimen.dp_1)
                )
            )
        })
        rv.adapter = adapter
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so each new view receives the latest overflowTabList
        // and observation ends with the view. Without a navigation host the list stays empty.
        bottomNavigation?.navigationData?.observe(viewLifecycleOwner) { data ->
            adapter.setList(data.overflowTabList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the remembered tab when the fragment is destroyed.
        mCurrentTab = null
    }

    /**
     * 切换到指定tab
     * @param item 目标页面
     */
    internal fun toggleToTab(item: CheckableTabItemData) {
        // The tab is remembered before switching, so the next tap on the more tab can redirect
        // back to it, and back is armed to return to this list.
        mCurrentTab = item
        onBackPressedCallback.isEnabled = true
        bottomNavigation?.toggleTo(item)
    }

    /**
     * Back from an opened overflow tab clears it and switches to this fragment's class. The
     * callback is disabled in either case, so the next back press gets the default handling.
     */
    private fun onBackPressed() {
        mCurrentTab?.also {
            mCurrentTab = null
            bottomNavigation?.toggleTo(HomeMoreTabFragment::class.java)
        }
        onBackPressedCallback.isEnabled = false
    }
}

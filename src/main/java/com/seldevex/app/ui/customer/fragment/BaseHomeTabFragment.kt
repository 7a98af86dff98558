/*
 * Provides a reusable home container in which a tab strip labels a ViewPager2 of pages built by
 * subclasses. Subclasses supply each page through createContentFragment and each label through
 * createTabText, then push their item list through setTabItems once the lazy view step has created
 * the adapter. A top-level instance pads itself below the status bar and opens the filter on a
 * debounced tap, while a nested one hides both the title and the filter. Each page selection posts
 * a pass that calls onHiddenChanged on child fragments hosted in the pager's pages, according to
 * whether their page is the selected one.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.base.base.BaseLazyFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter

abstract class BaseHomeTabFragment<T> : BaseLazyFragment() {

    private var mFragmentAdapter: ViewPage2FragmentAdapter<T>? = null

    /**
     * Bound in onViewCreated, so getTitle and setTitle throw if they are called earlier, because
     * the property is lateinit.
     */
    private lateinit var tvTitle: TextView
    /**
     * Assigned in onLazyInitView and read during page-state dispatch, where it stops the walk up
     * the parent chain at the pager.
     */
    private lateinit var vpContent: ViewPager2

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_home_tab_container, container, false)
    }

    override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
        super.onViewCreated(view, saveInstanceState)
        tvTitle = view.findViewById(R.id.tv_title)
        // isTopHierarchy defaults to false, so only subclasses that override it get the status bar
        // padding and the filter button.
        if (isTopHierarchy()) {
            // The top padding is replaced by the status bar height, and the other three paddings
            // are kept.
            val statusBarHeight = RxBarTool.getStatusBarHeight(view.context)
            view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)

            view.findViewById<View>(R.id.tv_filtrate).setOnClickListener {
                if (isSingleClick(it, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    showFilter()
                }
            }
        } else {
            view.findViewById<View>(R.id.tv_filtrate).visibility = View.GONE
            tvTitle.visibility = View.GONE
        }
    }

    override fun onLazyInitView(view: View, saveInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tl_category)
        val viewPager2 = view.findViewById<ViewPager2>(R.id.vp_content)
        vpContent = viewPager2

        tabLayout.setSelectedTabIndicator(TabFixedIndicatorDrawable(getResDrawable(R.drawable.ic_indicator_customer_tab)))

        val fragmentAdapter = ViewPage2FragmentAdapter<T>(this)
        fragmentAdapter.setOnFragmentFactory { i, item ->
            createContentFragment(i, item)
        }
        mFragmentAdapter = fragmentAdapter

        // Implementing both interfaces lets the callback post itself as the Runnable, with the
        // latest selected position kept in one field.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(), Runnable {
            /**
             * 当前 ViewPage2 的所在的子项 Position
             */
            private var curPosition = 0

            override fun onPageSelected(position: Int) {
                curPosition = position
                // Dispatch runs later from the view's message queue rather than inside the
                // selection callback. If several selections arrive first, each run uses the most
                // recent position.
                vpContent.post(this)
            }

            override fun run() {
                dispatchPageState(curPosition)
            }
        })

        viewPager2.adapter = fragmentAdapter

        // A null label from createTabText becomes an empty tab text.
        TabLayoutMediator(tabLayout, viewPager2, true, true) { tab, i ->
            tab.text = mFragmentAdapter?.getItem(i)?.createTabText ?: ""
        }.attach()
    }

    /**
     * If this is called before onLazyInitView, the safe call drops the items, and debugRequire
     * then receives false.
     */
    protected fun setTabItems(items: List<T>) {
        mFragmentAdapter?.setItem(items)

        debugRequire(mFragmentAdapter != null)
    }

    protected fun getTitle(): CharSequence {
        return tvTitle.text ?: ""
    }

    protected fun setTitle(value: CharSequence) {
        tvTitle.text = value
    }

    protected open fun showFilter() {
    }

    protected open fun isTopHierarchy(): Boolean = false

    /**
     * 分发 [Fragment#onHiddenChanged] 的状态
     */
    private fun dispatchPageState(position: Int) {
        // For each child fragment that has a view, the loop climbs its ancestors up to the pager.
        // rvItemView ends as the ancestor just below the first RecyclerView met, and rv as the
        // last RecyclerView met before the pager.
        childFragmentManager.fragments.forEach { childFragment ->
            val childView = childFragment.view ?: return@forEach

            var rvItemView = childView
            var rv: RecyclerView? = null
            var parent: ViewParent? = childView.parent
            var isFirst = true
            while (parent is View) {
                if (vpContent == parent) {
                    break
                }
                if (parent is RecyclerView) {
                    rv = parent
                    isFirst = false
                } else if (isFirst) {
                    rvItemView = parent
                }
                parent = parent.parent
            }
            // The call is made only when the first and last RecyclerView met are the same one. The
            // fragment on the page at the selected adapter position gets onHiddenChanged(false),
            // and every other matched fragment gets true. Fragments that are not inside a
            // RecyclerView get no call.
            if (rv != null && rvItemView.parent == rv) {
                val isHidden = rv.getChildAdapterPosition(rvItemView) == position
                childFragment.onHiddenChanged(!isHidden)
            }
        }
    }

    /**
     * Called by the adapter's factory with the page position and its item, and the result becomes
     * that page's fragment.
     */
    protected abstract fun createContentFragment(position: Int, item: T): Fragment

    /**
     * Gives the tab label for an item, and a null result shows as an empty tab.
     */
    protected abstract val T.createTabText: CharSequence?
}

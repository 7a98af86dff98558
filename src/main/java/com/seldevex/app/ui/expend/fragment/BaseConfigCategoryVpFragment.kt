/*
 * Abstract fragment that shows a tab bar over a ViewPager2 whose pages are built from the home tab
 * configuration. Subclasses supply the items derived from HomeTabEnableBean, the page fragment for
 * each item, the tab setup and whether the filter button applies. onLazyInitView wires the views,
 * the adapter, the page callback and the tab mediator. onLazyInitData then observes the
 * configuration view model and fills the adapter when a successful result arrives. A single lazily
 * created adapter is shared by the pages, the tab titles and the filter handling, so they all read
 * the same item list.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.base.BaseLazyFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * class description：可以配置展现哪些 category 对应的 tab
 * @property [configViewModel] 延迟加载，在第一次调用的时候才会去加载
 * @property [btnFilter] 筛选按钮
 * @property [vpContent] 内容页
 * @property [tabCategory] 分类 tab
 * @property [mAdapter] 内容页的 adapter，首次获取时创建
 */
abstract class BaseConfigCategoryVpFragment<T : Any> : BaseLazyFragment() {

    /**
     * Resolved through Koin's viewModel delegate on first use.
     */
    private val configViewModel: UserConfigurationViewModel by viewModel()
    protected lateinit var tabCategory: TabLayout
    protected lateinit var vpContent: ViewPager2
    protected lateinit var btnFilter: TextView
    private var mAdapter: ViewPage2FragmentAdapter<T>? = null
    /**
     * Any caller may be first; the adapter is built once and kept in mAdapter, and the factory
     * delegates each page to createContent.
     */
    protected fun getContentAdapter(): ViewPage2FragmentAdapter<T> {
        return mAdapter ?: ViewPage2FragmentAdapter<T>(this).apply {
            setOnFragmentFactory { page, item ->
                createContent(page, item)
            }
            mAdapter = this
        }
    }

    /**
     * 创建Content对应的Fragment
     */
    protected abstract fun createContent(position: Int, item: T): Fragment

    /**
     * 根据首页 tab 配置创建 tab 数据
     */
    protected abstract val HomeTabEnableBean.createTabs: List<T>

    /**
     * 加载布局
     */
    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_home_academic_management, container, false)
    }

    /**
     * 初始化 tab、内容页和筛选按钮
     */
    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the tabs below the status bar.
        val statusHeight = RxBarTool.getStatusBarHeight(view.context)
        view.setPadding(
            view.paddingLeft,
            statusHeight,
            view.paddingRight,
            view.paddingBottom
        )
        tabCategory = view.findViewById(R.id.tl_category)
        vpContent = view.findViewById(R.id.vp_content)
        // Swiping is disabled, so pages change only through tab selection.
        vpContent.isUserInputEnabled = false
        vpContent.adapter = getContentAdapter()
        btnFilter = view.findViewById(R.id.btn_filter)
        btnFilter.setOnClickListener {
            // Repeated clicks within DEFAULT_SINGLE_CLICK_DURATION do not open the dialog again.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) showFilterDialog()
        }
        vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val item = getContentAdapter().getItem(position)
                // The filter button is hidden when the page has no item or its item reports no
                // filter.
                btnFilter.isVisible = item != null && item.isFilterVisible()
            }
        })
        // autoRefresh true makes the tabs regenerate when the adapter data changes; smoothScroll
        // false makes tab clicks jump straight to the page.
        TabLayoutMediator(
            tabCategory, vpContent, true, false
        ) { tab, position ->
            val item = getContentAdapter().getItem(position)
            if (item == null) {
                // A position without an item gets an empty title instead of calling init.
                tab.text = ""
            } else {
                tab.init(position, item)
            }
        }.attach()
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        configViewModel.run {
            // Observing with viewLifecycleOwner ties updates to the view; a success result with
            // null data is ignored.
            homeConfigData.observe(viewLifecycleOwner) {
                if (it is HandleResult.Success) {
                    (it.data ?: return@observe).createTabs
                        .let(getContentAdapter()::setItem)
                }
            }
            // The request is made after the observer is registered, so its result reaches the
            // adapter.
            getHomeTabEnableStatus()
        }
    }

    protected abstract fun TabLayout.Tab.init(position: Int, item: T)

    /**
     * 是否显示筛选按钮
     */
    protected abstract fun T.isFilterVisible(): Boolean

    protected abstract fun showFilterDialog(item: T, contentFragment: Fragment)

    /**
     * The item is taken from the selected tab, and the first visible child fragment is taken as
     * its page; if either is missing, or the item has no filter, nothing is shown.
     */
    fun showFilterDialog() {
        val item = getContentAdapter().getItem(tabCategory.selectedTabPosition) ?: return
        if (item.isFilterVisible()) {
            val fragment = childFragmentManager.fragments.firstOrNull(Fragment::isVisible)
                ?: return
            showFilterDialog(item, fragment)
        }
    }

}

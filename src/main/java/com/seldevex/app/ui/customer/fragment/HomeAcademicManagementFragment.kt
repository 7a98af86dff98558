/*
 * Hosts the academic management home tab: a category TabLayout bound to a ViewPager2 whose pages
 * are the materials, transfer-approval and 1v1 audit-doubt fragments. Tabs and pages are built in
 * onLazyInitView, but they stay empty until onLazyInitData gets the home tab config and
 * initTabsData hands the enabled categories to the adapter. The mediator then rebuilds the tabs
 * from the adapter's items. The filter button opens a filter dialog that matches the selected
 * category, shown inside the visible page fragment.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.enumdata.AcademicManagementCategory
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.CustomerRelationshipFilterFragmentDialog
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.base.BaseLazyFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeAcademicManagementFragment : BaseLazyFragment() {
    private val viewModel: AcademicManagementViewModel by viewModel()
    private val configViewModel: UserConfigurationViewModel by viewModel()

    private var tabCategory: TabLayout? = null
    private lateinit var contentAdapter: ViewPage2FragmentAdapter<AcademicManagementCategory>

    /**
     * The map is kept in the tab layout's tag rather than in a field. The getter creates a map
     * with capacity 2 on first read and stores it in the tag. While tabCategory is null, every
     * read returns a new map that is not kept and every write is dropped.
     */
    private var tipCountData: SimpleArrayMap<AcademicManagementCategory, Int>
        get() = tabCategory?.tag as? SimpleArrayMap<AcademicManagementCategory, Int>
            ?: (SimpleArrayMap<AcademicManagementCategory, Int>(2).also {
                tabCategory?.tag = it
            })
        set(value) {
            tabCategory?.tag = value
        }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_home_academic_management, container, false)
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        // 设置状态栏高度
        val statusBarHeight = RxBarTool.getStatusBarHeight(context)
        // Top padding is set to the status bar height so the tabs sit below the status bar; the
        // other paddings keep their layout values.
        view.setPadding(
            view.paddingLeft,
            statusBarHeight,
            view.paddingRight,
            view.paddingBottom,
        )
        val categoryTabLayout = view.findViewById<TabLayout>(R.id.tl_category).also {
            it.setSelectedTabIndicator(
                TabFixedIndicatorDrawable(
                    getResDrawable(R.drawable.ic_indicator_home_academic_management)
                )
            )
        }
        tabCategory = categoryTabLayout
        val contentViewPager = view.findViewById<ViewPager2>(R.id.vp_content)
        contentAdapter = ViewPage2FragmentAdapter<AcademicManagementCategory>(this).also {
            // Each category is mapped to the fragment class the adapter shows for that page. The
            // when has no else branch, so adding a category value means adding a branch here.
            it.itemConverterFactory = { category ->
                when (category) {
                    // 教材管理
                    AcademicManagementCategory.MATERIALS -> AcademicMaterialsManagementFragment::class.java
                    // 转班审批
                    AcademicManagementCategory.APPROVAL -> AcademicTransferApprovalFragment::class.java
                    // 1V1审核疑问
                    AcademicManagementCategory.AUDIT_DOUBT_1V1 -> Academic1v1AuditDoubtFragment::class.java
                }
            }
            contentViewPager.adapter = it
        }
        // autoRefresh is true, so the mediator rebuilds the tabs whenever the adapter reports data
        // changes, such as the list set later in initTabsData. smoothScroll is false, so picking a
        // tab jumps straight to its page.
        TabLayoutMediator(
            categoryTabLayout,
            contentViewPager,
            true,
            false
        ) { tab, position ->
            tab.customView = getCreateTabView(tab)
            when (contentAdapter.getItem(position)) {
                AcademicManagementCategory.MATERIALS ->
                    tab.setText(R.string.academic_teaching_material_management)

                AcademicManagementCategory.APPROVAL ->
                    tab.setText(R.string.academic_transfer_and_approval)

                AcademicManagementCategory.AUDIT_DOUBT_1V1 ->
                    tab.setText(R.string.academic_1v1_audit_doubt)

                else -> tab.text = ""
            }
        }.attach()

        view.findViewById<View>(R.id.btn_filter).setOnClickListener {
            // The dialog opens only when isSingleClick accepts the click, with
            // DEFAULT_SINGLE_CLICK_DURATION as the interval.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                showFilterDialog()
            }
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // The observer is registered before the request is made, so the result is not missed. Only
        // a Success with non-null data rebuilds the tabs; any other result leaves the current tabs
        // as they are.
        configViewModel.homeConfigData.observe(viewLifecycleOwner){
            if (it is HandleResult.Success && it.data != null){
                initTabsData(it.data)
            }
        }
        configViewModel.getHomeTabEnableStatus()
    }
    private fun initTabsData(bean: HomeTabEnableBean){
        // Categories are added in a fixed order, and each one only if its config field is non-null
        // and non-empty. For example, an empty textbookManage with the other two fields set gives
        // [APPROVAL, AUDIT_DOUBT_1V1]. If all three fields are empty, the adapter gets an empty
        // list.
        val list = ArrayList<AcademicManagementCategory>(3)
        // 教材管理
        if (!bean.textbookManage.isNullOrEmpty()){
            list.add(AcademicManagementCategory.MATERIALS)
        }
        // 转班审批
        if (!bean.textbookTransferAudit.isNullOrEmpty()){
            list.add(AcademicManagementCategory.APPROVAL)
        }
        // 1V1审核疑问
        if (!bean.oneDoubtAudit.isNullOrEmpty()){
            list.add(AcademicManagementCategory.AUDIT_DOUBT_1V1)
        }
        contentAdapter.setItem(list)
    }

    private fun getCreateTabView(tab: TabLayout.Tab): View {
        // tab.view is passed as the parent only to resolve layout params. attachToRoot is false
        // because TabLayout attaches the view itself once it becomes the tab's custom view.
        return layoutInflater.inflate(
            R.layout.tab_home_academic_management,
            tab.view,
            false
        )
    }

    fun showFilterDialog() {
        // The first visible child fragment is taken as the current page, and the dialog is hosted
        // in its fragment manager. Nothing happens if no child is visible.
        val childFragment =
            childFragmentManager.fragments.firstOrNull { frag -> frag.isVisible } ?: return

        val contentItem =
            contentAdapter.getItem(tabCategory?.selectedTabPosition ?: return) ?: return

        when (contentItem) {
            AcademicManagementCategory.AUDIT_DOUBT_1V1 -> {
                CustomerRelationshipFilterFragmentDialog.show(
                    childFragment.childFragmentManager,
                    childFragment
                )
            }

            else -> {
                // The flag is true for APPROVAL and false for MATERIALS, so the same dialog serves
                // both categories.
                AcademicMaterialsFilterFragmentDialog.show(
                    childFragment.childFragmentManager,
                    contentItem == AcademicManagementCategory.APPROVAL
                )
            }
        }
    }
}

/*
 * Sets up a pager of expend pages under tabs that sits below the status bar. The page list waits
 * for the activity-scoped home configuration: the index page always appears, and the 1v1 page is
 * added only when the configuration has a non-empty oneTimetable.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.base.AbstractFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeRecorderExpendFragment : AbstractFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fra_home_recorder_expend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tableLayout = view.findViewById<TabLayout>(R.id.tl_category)
        val viewpage2 = view.findViewById<ViewPager2>(R.id.vp_content)

        view.findViewById<View>(R.id.ll_parent).apply {
            val statusBarHeight = RxBarTool.getStatusBarHeight(context)
            updatePadding(top = statusBarHeight)
        }

        // Users cannot swipe between pages, so tab selection is the only way to move.
        viewpage2.isUserInputEnabled = false
        val pagerAdapter = ViewPage2FragmentAdapter<Class<*>>(this)
        viewpage2.adapter = pagerAdapter
        // Auto-refresh rebuilds the tabs each time setItem changes the adapter, and smooth
        // scrolling is off. Position 0 gets the class label and every later position gets the 1v1
        // label.
        TabLayoutMediator(tableLayout, viewpage2, true, false) { tab, position ->
            tab.setText(if (position == 0) R.string.expend_recorder_tab_class else R.string.expend_recorder_tab_1v1)
        }.attach()

        // Because the view model comes from the activity, its configuration LiveData is shared
        // with sibling fragments.
        val store = requireActivity().getViewModel<UserConfigurationViewModel>()

        val homeConfigData = store.homeConfigData
        // Checked before observing so a fresh observer doesn't count as an existing one
        val hasActiveObservers = homeConfigData.hasActiveObservers()
        homeConfigData.observe(viewLifecycleOwner) { status ->
            if (status is HandleResult.Success) {
                val data = status.data
                val items = ArrayList<Class<*>>().apply {
                    add(ExpendIndexFragment::class.java)
                    // When data is null, or oneTimetable is null or empty, only the index tab
                    // remains. For example, one timetable entry yields two tabs.
                    if (!data?.oneTimetable.isNullOrEmpty()) {
                        add(Expend1V1Fragment::class.java)
                    }
                }
                pagerAdapter.setItem(items)
            } else if (status is HandleResult.Error) {
                val items = ArrayList<Class<*>>().apply {
                    add(ExpendIndexFragment::class.java)
                }
                pagerAdapter.setItem(items)
            }
        }

        // A cached value with an existing observer is reused when observe redelivers it. Otherwise
        // the configuration is requested again.
        if (homeConfigData.value == null || !hasActiveObservers) {
            store.getHomeTabEnableStatus()
        }
    }
}

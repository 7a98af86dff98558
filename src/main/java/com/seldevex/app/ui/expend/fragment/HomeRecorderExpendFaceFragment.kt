/*
 * Hosts a tab-driven pager of face-variant expend pages. The view is padded below the status bar,
 * tabs are bound to a ViewPager2, and the pages are filled only once the activity's shared
 * configuration yields a result. The index page always appears, and the 1v1 page appears only when
 * oneTimetable is non-empty.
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

class HomeRecorderExpendFaceFragment : AbstractFragment() {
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

        // Swiping is turned off, so pages change only through tab taps.
        viewpage2.isUserInputEnabled = false
        val pagerAdapter = ViewPage2FragmentAdapter<Class<*>>(this)
        viewpage2.adapter = pagerAdapter
        // With auto-refresh on, the mediator rebuilds the tabs whenever the adapter's items
        // change. Tab switches jump without smooth scrolling, and every position after 0 gets the
        // 1v1 label.
        TabLayoutMediator(tableLayout, viewpage2, true, false) { tab, position ->
            tab.setText(if (position == 0) R.string.expend_recorder_tab_class else R.string.expend_recorder_tab_1v1)
        }.attach()

        // The view model is taken from the activity, so fragments in the same activity share one
        // instance and its cached configuration.
        val store = requireActivity().getViewModel<UserConfigurationViewModel>()

        val homeConfigData = store.homeConfigData
        // Checked before observing so a fresh observer doesn't count as an existing one
        val hasActiveObservers = homeConfigData.hasActiveObservers()
        homeConfigData.observe(viewLifecycleOwner) { status ->
            if (status is HandleResult.Success) {
                val data = status.data
                val items = ArrayList<Class<*>>().apply {
                    add(ExpendIndexFaceFragment::class.java)
                    // Null data, or a null or empty oneTimetable, leaves one tab. For example, a
                    // list with two entries gives two tabs.
                    if (!data?.oneTimetable.isNullOrEmpty()) {
                        add(Expend1V1FaceFragment::class.java)
                    }
                }
                pagerAdapter.setItem(items)
            } else if (status is HandleResult.Error) {
                val items = ArrayList<Class<*>>().apply {
                    add(ExpendIndexFaceFragment::class.java)
                }
                pagerAdapter.setItem(items)
            }
        }

        // A request is made when nothing is cached or no earlier observer existed. For example, a
        // cached value that another fragment already observes is simply redelivered on observe,
        // and no new request is made.
        if (homeConfigData.value == null || !hasActiveObservers) {
            store.getHomeTabEnableStatus()
        }
    }
}

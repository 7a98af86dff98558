/*
 * Hosts the manpower home screen: a tab bar over a ViewPager2 whose pages depend on a home-tab
 * configuration loaded through a UserConfigurationViewModel shared by the activity. Each Success
 * result rebuilds the adapter's fragment list from the enabled flags, and the tab mediator labels
 * the tabs from the same tabs field. Selecting a tab moves the pager, and position 1 also opens
 * the schedule calendar activity. A button opens resume registration. onResume selects the first
 * tab again.
 */
package com.seldevex.app.ui.manpower.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.base.AbstractFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeManpowerFragment : AbstractFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fra_home_manpower,
            container,
            false
        )
    }

    /**
     * This holds the latest configuration. The mediator's label callback reads it, so it must be
     * assigned before the adapter is updated.
     */
    var tabs: HomeTabEnableBean? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tl_category)
        val pager: ViewPager2 = view.findViewById(R.id.vp_content)
        val btn: Button = view.findViewById(R.id.btn_resume_registration)
        val parent: View = view.findViewById(R.id.ll_parent)
        // The top padding is replaced with the status bar height so the content starts below the
        // status bar.
        parent.setPadding(
            parent.paddingLeft,
            RxBarTool.getStatusBarHeight(view.context),
            parent.paddingRight,
            parent.paddingBottom
        )

        // Swiping is off, so pages change only when a tab is selected.
        pager.isUserInputEnabled = false
        val adapter = ViewPage2FragmentAdapter<Class<*>>(this)
        pager.adapter = adapter

        // autoRefresh is true, so the tabs are rebuilt and relabelled whenever adapter.setItem
        // changes the data. Position 0 gets the talent label only when hrmsTalentsReserve is
        // non-empty. Any other position gets the calendar label when scheduleCalendar is
        // non-empty. With only scheduleCalendar set, the single tab at position 0 gets the
        // calendar label.
        TabLayoutMediator(tabLayout, pager, true, false) { tab, position ->
            if (position == 0 && !tabs?.hrmsTalentsReserve.isNullOrEmpty()) {
                tab.text = "人才管理"
            } else {
                if (!tabs?.scheduleCalendar.isNullOrEmpty()) {
                    tab.text = "招聘日历"
                }
            }
        }.attach()

        // Fragment 在同一 Activity 中调用共享实例
        val vm = requireActivity().getViewModel<UserConfigurationViewModel>()
        val status = vm.getHomeConfigData()
        // This is read before this fragment subscribes, so it reflects only observers that were
        // already active.
        val hasActiveObservers = status.hasActiveObservers()
        status.observe(viewLifecycleOwner, object : Observer<HandleResult<HomeTabEnableBean>?> {
            override fun onChanged(t: HandleResult<HomeTabEnableBean>?) {
                val fragments = mutableListOf<Class<*>>()
                // Error clears tabs and leaves the pager with no pages. Any other result,
                // including null, returns early and leaves the adapter untouched.
                when (t) {
                    is HandleResult.Success -> {
                        tabs = t.data
                        if (!tabs?.hrmsTalentsReserve.isNullOrEmpty()) {
                            fragments.add(ManpowerTalentManagementFragment::class.java)
                        }
                        if (!tabs?.scheduleCalendar.isNullOrEmpty()) {
                            // The calendar page is a plain Fragment; the real calendar screen is
                            // the activity started when tab position 1 is selected.
                            fragments.add(Fragment::class.java)
                        }
                    }
                    is HandleResult.Error -> {
                        tabs = null
                    }
                    else -> {
                        return
                    }
                }


                adapter.setItem(fragments)
            }
        })
        // This starts a load when nothing is cached yet or when no observer was active before this
        // one subscribed.
        if (status.value == null || !hasActiveObservers) {
            vm.getHomeTabEnableStatus()
        }


        // 简历注册
        btn.setOnClickListener(this)


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                pager.currentItem = tab.position
                when (tab.position) {
                    1 -> {
                        StartActivityUtil.startManpowerScheduleCalendarActivity(requireActivity())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Returning from the calendar activity selects the first tab again. If that tab is already
        // selected, TabLayout reports a reselection instead, so onTabSelected does not run.
        tabLayout.getTabAt(0)?.select()
    }

    /**
     * This is assigned in onViewCreated, which runs before onResume uses it.
     */
    lateinit var tabLayout: TabLayout

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_resume_registration -> {
                StartActivityUtil.startManpowerResumeRegistrationEditActivity(
                    requireActivity(),
                    null,
                    "1"
                )
            }
        }
    }
}

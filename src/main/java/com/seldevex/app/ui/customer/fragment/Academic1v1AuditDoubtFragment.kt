/*
 * Shows academic transfer approval states as tabs over a ViewPager2, with one content fragment per
 * state and no swiping between pages. The view setup builds the adapter and the tab mediator, and
 * the data step feeds the adapter from the view model's tabRecord LiveData. The observer writes
 * through mFragmentAdapter with a safe call, so data that arrives while it is still null is
 * dropped. Tab labels are built by init from the adapter item at each position.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.app.R
import com.seldevex.app.model.data.StateCountTabCategoryData
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.customer.vm.AcademicAuditDoubtViewModel
import com.seldevex.base.base.BaseLazyFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class Academic1v1AuditDoubtFragment : BaseLazyFragment() {

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this fragment.
     */
    private val viewModel by viewModel<AcademicAuditDoubtViewModel>()

    private var mFragmentAdapter: ViewPage2FragmentAdapter<StateCountTabCategoryData<AcademicTransferApprovalState>>? =
        null

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_academic_1v1_audit_doubt, container, false)
    }

    override fun onLazyInitView(view: View, saveInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tl_category)
        val viewPager2 = view.findViewById<ViewPager2>(R.id.vp_content)

        tabLayout.setSelectedTabIndicator(TabFixedIndicatorDrawable(getResDrawable(R.drawable.ic_indicator_academic_1v1_audit_tab)))

        val fragmentAdapter =
            ViewPage2FragmentAdapter<StateCountTabCategoryData<AcademicTransferApprovalState>>(this)
        // The position argument is ignored, and each page is a content fragment built from its
        // item's state alone.
        fragmentAdapter.setOnFragmentFactory { _, item ->
            Academic1v1AuditDoubtContentFragment.newInstance(item.state)
        }
        mFragmentAdapter = fragmentAdapter

        viewPager2.adapter = fragmentAdapter
        // Swiping is off, so pages change only when a tab is selected.
        viewPager2.isUserInputEnabled = false
        // With autoRefresh on, the mediator rebuilds the tabs and runs init again whenever the
        // adapter reports a data change, so the counts follow new tabRecord values.
        TabLayoutMediator(tabLayout, viewPager2, true, true) { tab, i ->
            init(tab, i)
        }.attach()
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.tabRecord.observe(viewLifecycleOwner) {
            mFragmentAdapter?.setItem(it)
        }
    }

    /**
     * Only the UNDO state shows a count. For UNDO, a totalCount of 150 uses the max-count format
     * with 99, a totalCount of 5 uses the count format with 5, and 0 or less gives the bare name.
     * Other states always show the name, and a missing item gives an empty label.
     */
    private fun init(tab: TabLayout.Tab, pos: Int) {
        val item =
            mFragmentAdapter?.getItem(pos)
        tab.text = if (item == null) "" else {
            if (item.state == AcademicTransferApprovalState.UNDO) {
                if (item.totalCount > 99) {
                    getString(R.string.customer_relationship_1v1_tab_max_count_format, item.name, 99)
                } else if (item.totalCount > 0) {
                    getString(R.string.customer_relationship_1v1_tab_count_format, item.name, item.totalCount)
                } else {
                    item.name
                }
            } else {
                item.name
            }
        }
    }
}

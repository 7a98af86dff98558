/*
 * Hosts the finance audit home page as a category pager. createTabs picks the categories from a
 * HomeTabEnableBean, init labels each tab, createContent builds each page, and showFilterDialog
 * opens the filter dialog for a category on the content fragment's child fragment manager.
 * changeTipCount finds a category's tab, and updateCount badges it with a count capped at "99+".
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.enumdata.HomeFinanceManagementCategory
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.ApprovalForgetClockInFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.ApprovalPhotoFaceFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.CustomerRelationshipFilterFragmentDialog
import com.seldevex.app.ui.expend.fragment.BaseConfigCategoryVpFragment

/** 主页-教务审批 */
class HomeFinanceClockFragment : BaseConfigCategoryVpFragment<HomeFinanceManagementCategory>() {

    /**
     * Categories are added in a fixed order, PUNCH, APPROVAL, FACE, FORGET, each only when its
     * field is non-null and non-empty. For example, if only financeAudit and forgetClockApproval
     * are set, the result is [PUNCH, FORGET].
     */
    override val HomeTabEnableBean.createTabs: List<HomeFinanceManagementCategory>
        get() {
            val list = ArrayList<HomeFinanceManagementCategory>(4)
            if (financeAudit.isNullOrEmpty().not()) {
                list.add(HomeFinanceManagementCategory.PUNCH)
            }
            if (textbookTransferAuditByFinance.isNullOrEmpty().not()) {
                list.add(HomeFinanceManagementCategory.APPROVAL)
            }
            if (ltClockApproval.isNullOrEmpty().not()) {
                list.add(HomeFinanceManagementCategory.FACE)
            }
            if (forgetClockApproval.isNullOrEmpty().not()) {
                list.add(HomeFinanceManagementCategory.FORGET)
            }
            return list
        }

    override fun TabLayout.Tab.init(position: Int, item: HomeFinanceManagementCategory) {
        // Inflated with the tab's view as parent but not attached, since setCustomView adds it.
        // The layout must contain tv_number for updateCount to work.
        setCustomView(layoutInflater.inflate(R.layout.tab_home_academic_management, this.view, false))
        // Any other category gets no text and keeps only the inflated view.
        when (item) {
            HomeFinanceManagementCategory.PUNCH -> {
                setText(R.string.academic_teaching_punch_approval)
            }
            HomeFinanceManagementCategory.APPROVAL -> {
                setText(R.string.academic_transfer_and_approval)
            }
            HomeFinanceManagementCategory.FACE -> {
                setText(R.string.academic_photo_face)
            }
            HomeFinanceManagementCategory.FORGET -> {
                setText(R.string.academic_forget_clock_in)
            }
            else -> Unit
        }
    }

    override fun createContent(position: Int, item: HomeFinanceManagementCategory): Fragment {
        // APPROVAL and any other category both get FinanceMaterialsApprovalFragment.
        return when(item) {
            HomeFinanceManagementCategory.PUNCH -> HomeFinanceClockContentFragment()
            HomeFinanceManagementCategory.FACE -> HomeFinanceClockContentFaceFragment()
            HomeFinanceManagementCategory.FORGET -> HomeFinanceForgetClockInContentFragment()
            else -> FinanceMaterialsApprovalFragment()
        }
    }

    override fun showFilterDialog(item: HomeFinanceManagementCategory, contentFragment: Fragment) {
        // Every dialog is attached to the content fragment's child fragment manager. PUNCH, FACE
        // and FORGET also pass that fragment, while the materials dialog gets true for APPROVAL
        // and false for any other category.
        when(item) {
            HomeFinanceManagementCategory.PUNCH -> {
                CustomerRelationshipFilterFragmentDialog.show(contentFragment.childFragmentManager, contentFragment)
            }
            HomeFinanceManagementCategory.APPROVAL -> {
                AcademicMaterialsFilterFragmentDialog.show(contentFragment.childFragmentManager, true)
            }
            HomeFinanceManagementCategory.FACE -> {
                ApprovalPhotoFaceFilterFragmentDialog.show(contentFragment.childFragmentManager, contentFragment)
            }
            HomeFinanceManagementCategory.FORGET -> {
                ApprovalForgetClockInFilterFragmentDialog.show(contentFragment.childFragmentManager, contentFragment)
            }
            else -> {
                AcademicMaterialsFilterFragmentDialog.show(contentFragment.childFragmentManager, false)
            }
        }
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        // Super runs first so the base setup is done before the indicator on tabCategory is
        // replaced.
        super.onLazyInitView(view, savedInstanceState)
        tabCategory.setSelectedTabIndicator(TabFixedIndicatorDrawable(getResDrawable(R.drawable.ic_indicator_home_academic_management)))
    }

    /**
     * Scans the adapter linearly for the first position whose item equals category.
     */
    private fun changeTipCount(category: HomeFinanceManagementCategory, count: Int) {
        val adapter = getContentAdapter()
        var position = -1
        for (i in 0 until adapter.itemCount) {
            if (adapter.getItem(i) == category) {
                position = i
                break
            }
        }
        // Position stays -1 when createTabs left the category out, and then no tab is touched.
        if (position < 0) {
            return
        }
        tabCategory.getTabAt(position)?.apply {
            updateCount(this, count)
        }
    }

    /**
     * Does nothing if the tab has no custom view or the view has no tv_number.
     */
    private fun updateCount(tab: TabLayout.Tab, count: Int) {
        tab.customView?.findViewById<TextView>(R.id.tv_number)?.apply {
            // For example, 7 shows "7" and 120 shows "99+". A count of 0 or below hides the badge
            // with GONE, so it takes no space.
            visibility = if (count > 0) {
                text = if (count > 99) {
                    "99+"
                } else {
                    "$count"
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Every category shows the filter entry.
     */
    override fun HomeFinanceManagementCategory.isFilterVisible(): Boolean = true


}

/*
 * Sets up the customer relationship home page on BaseConfigCategoryVpFragment. The tab rules match
 * the class adviser page: PUNCH always, and ARCHIVE only when studentLessonPlan has content. This
 * page differs in three ways: PUNCH is labelled as the 1v1 list and backed by
 * HomeCustomerRelationshipConfirmFragment, the tab strip uses a custom indicator drawable, and
 * every tab shows the filter button. showFilterDialog picks the filter dialog by category and
 * shows it on the current content fragment's child manager.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.enumdata.HomeCustomerRelationshipCategory
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.customer.dialog.CustomerRelationshipFilterFragmentDialog
import com.seldevex.app.ui.customer.fragment.HomeCustomerRelationshipConfirmFragment
import com.seldevex.app.ui.record.dialog.ManageStudentArchiveFilterDialog
import com.seldevex.app.ui.record.fragment.ManageStudentArchiveSyllabusFragment

class HomeCustomerRelationshipFragment : BaseConfigCategoryVpFragment<HomeCustomerRelationshipCategory>() {

    /**
     * Produces one or two tabs. PUNCH always comes first, and ARCHIVE follows only when
     * studentLessonPlan is non-null and non-empty.
     */
    override val HomeTabEnableBean.createTabs: List<HomeCustomerRelationshipCategory>
        get() {
            val result = ArrayList<HomeCustomerRelationshipCategory>(2)
            result.add(HomeCustomerRelationshipCategory.PUNCH)
            if (!studentLessonPlan.isNullOrEmpty()) {
                result.add(HomeCustomerRelationshipCategory.ARCHIVE)
            }
            return result
        }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        super.onLazyInitView(view, savedInstanceState)

        // This runs after super.onLazyInitView, so tabCategory is already set up before its
        // selected-tab indicator is replaced with a TabFixedIndicatorDrawable built from the
        // academic-management indicator.
        tabCategory.setSelectedTabIndicator(TabFixedIndicatorDrawable(R.drawable.ic_indicator_home_academic_management.getResDrawable()))
    }

    override fun TabLayout.Tab.init(position: Int, item: HomeCustomerRelationshipCategory) {
        when (item) {
            HomeCustomerRelationshipCategory.PUNCH -> setText(R.string.customer_relationship_1v1_title)
            HomeCustomerRelationshipCategory.ARCHIVE -> setText(R.string.student_record_archive_syllabus)
            else -> {}
        }
    }

    /**
     * Any category other than PUNCH gets the archive syllabus fragment.
     */
    override fun createContent(position: Int, item: HomeCustomerRelationshipCategory): Fragment {
        return if (item == HomeCustomerRelationshipCategory.PUNCH) {
            HomeCustomerRelationshipConfirmFragment()
        } else {
            ManageStudentArchiveSyllabusFragment()
        }
    }

    override fun HomeCustomerRelationshipCategory.isFilterVisible(): Boolean {
        // Returns true for every category, so each tab here shows the filter entry, unlike the
        // class adviser page.
        return true
    }

    override fun showFilterDialog(item: HomeCustomerRelationshipCategory, contentFragment: Fragment) {
        // PUNCH opens the customer relationship filter and passes the content fragment along.
        // Every other category opens the archive filter under the tag "archive_filter". Both
        // dialogs use the content fragment's child manager.
        when (item) {
            HomeCustomerRelationshipCategory.PUNCH -> {
                CustomerRelationshipFilterFragmentDialog.show(contentFragment.childFragmentManager, contentFragment)
            }
            else -> {
                ManageStudentArchiveFilterDialog().show(
                    contentFragment.childFragmentManager,
                    "archive_filter"
                )
            }
        }
    }

}

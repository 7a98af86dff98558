/*
 * Sets up the class adviser home page on top of BaseConfigCategoryVpFragment. createTabs decides
 * from HomeTabEnableBean which categories appear, init labels each tab, and createContent supplies
 * each tab's fragment. The filter button shows only on the archive tab, and showFilterDialog opens
 * the archive filter for it.
 */
package com.seldevex.app.ui.expend.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.enumdata.ClassAdviserCategory
import com.seldevex.app.ui.record.dialog.ManageStudentArchiveFilterDialog
import com.seldevex.app.ui.record.fragment.ManageStudentArchiveSyllabusFragment

class HomeClassAdviserFragment : BaseConfigCategoryVpFragment<ClassAdviserCategory>() {

    override fun ClassAdviserCategory.isFilterVisible(): Boolean {
        return this == ClassAdviserCategory.ARCHIVE
    }

    /**
     * PUNCH is always the first tab. ARCHIVE is added only when studentLessonPlan is non-null and
     * non-empty, so the page has one tab or two.
     */
    override val HomeTabEnableBean.createTabs: List<ClassAdviserCategory>
        get() {
            val result = ArrayList<ClassAdviserCategory>(2)
            result.add(ClassAdviserCategory.PUNCH)
            if (!studentLessonPlan.isNullOrEmpty()) {
                result.add(ClassAdviserCategory.ARCHIVE)
            }
            return result
        }

    override fun TabLayout.Tab.init(position: Int, item: ClassAdviserCategory) {
        when (item) {
            ClassAdviserCategory.PUNCH -> setText(R.string.expend_class_adviser_tab_class)
            ClassAdviserCategory.ARCHIVE -> setText(R.string.student_record_archive_syllabus)
            else -> {}
        }
    }

    /**
     * Any category other than PUNCH gets the archive syllabus fragment.
     */
    override fun createContent(position: Int, item: ClassAdviserCategory): Fragment {
        return if (item == ClassAdviserCategory.PUNCH) {
            ClassAdviserClockFragment()
        } else {
            ManageStudentArchiveSyllabusFragment()
        }
    }

    override fun showFilterDialog(item: ClassAdviserCategory, contentFragment: Fragment) {
        // The dialog is shown on the content fragment's child manager with the tag
        // "archive_filter". PUNCH does nothing here, which matches isFilterVisible returning false
        // for it.
        if (item == ClassAdviserCategory.ARCHIVE) {
            ManageStudentArchiveFilterDialog().show(
                contentFragment.childFragmentManager,
                "archive_filter"
            )
        }
    }
}

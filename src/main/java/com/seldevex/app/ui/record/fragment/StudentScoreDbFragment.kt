/*
 * Shows a student's score database under the shared record header, with two tabs that switch
 * between an exam page and a subject page inside one container. onLazyInitView wires the filter
 * button and tab listener and stores the TabLayout; onLazyInitData must run after it because it
 * dereferences mTabLayout with !!, then adds tabs, restores the saved tab, observes dbInfo and
 * requests data. Child pages are tagged "child_pos<index>", and that "child" prefix is how scroll
 * lookup, filtering and page switching recognise content pages. The launch parameter is read once
 * from the activity intent and cached.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.NestedScrollingParent
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentRecordScoreDBParameter
import com.seldevex.app.model.data.record.StudentScoreDbItemBean
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addReplaceDrawable
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.dialog.getDialogCreator
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.record.dialog.StudentScoreDbFilterFragmentDialog
import com.seldevex.app.ui.record.util.INestedScrollViewContainer
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentScoreDbFragment : BaseStudentRecordHeaderFragment(), INestedScrollViewContainer {

    /**
     * Resolved against the host activity, so the instance is activity-scoped rather than tied to
     * this fragment; first access requires the fragment to be attached.
     */
    private val dbViewModel: StudentScoreDbViewModel by lazy {
        requireActivity().getViewModel<StudentScoreDbViewModel>()
    }

    private var mTabLayout: TabLayout? = null

    private var actParameter: StudentRecordScoreDBParameter? = null

    /**
     * The first access reads the parcelable from the activity intent and caches it in
     * actParameter; a missing extra throws at the !! instead of returning null.
     */
    private val parameter: StudentRecordScoreDBParameter
        get() {
            actParameter?.let { return it }
            val extra = requireActivity().intent.getParcelableExtra<StudentRecordScoreDBParameter>("extra_parcelable")!!
            actParameter = extra
            return extra
        }

    /**
     * Only direct children are scanned and the first match wins. A ViewPager2 yields the view of
     * the first visible child fragment, or this fragment's own root if none is visible; a
     * NestedScrollingParent yields itself. If there is no match, or the root is not a ViewGroup,
     * the root is returned.
     */
    private fun getFindScrollView(fragment: Fragment): View {
        val childView = fragment.requireView()
        if (childView !is ViewGroup) {
            return childView
        }
        for (child in childView) {
            if (child is ViewPager2) {
                val pageFragment = fragment.childFragmentManager.fragments
                    .firstOrNull { it.isVisible } ?: fragment
                return pageFragment.requireView()
            }
            if (child is NestedScrollingParent) {
                return child
            }
        }
        return childView
    }

    /**
     * The first visible content page with a created view decides the scroll target; before any
     * page is attached, the container itself is returned.
     */
    override fun getNestedScrollView(): View {
        val childFragments = childFragmentManager.fragments
        for (child in childFragments) {
            if (child.isVisible && child.view != null && child.tag?.startsWith("child") == true) {
                return getFindScrollView(child)
            }
        }
        return requireView().findViewById(R.id.fcv_container)
    }

    override fun onCreateSubContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_student_score_db, container, false)
    }


    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val btnFilter = view.findViewById<View>(R.id.btn_filter)
        btnFilter.setOnClickListener {
            // Repeated taps within the default single-click duration are ignored, so at most one
            // filter dialog opens per burst.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                onFilterClick()
            }
        }
        val tabLayout = view.findViewById<TabLayout>(R.id.tl_category)
        tabLayout.setSelectedTabIndicator(
            TabFixedIndicatorDrawable(
                getResDrawable(R.drawable.ic_indicator_student_present_record)
            )
        )
        // Only selection matters; a reselected tab is ignored, and switchPage would return early
        // for it anyway.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                switchPage(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        mTabLayout = tabLayout
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val tabLayout = mTabLayout!!

        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
        // shows page 0 by default.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.student_record_score_db_tab_exam))
        tabLayout.addTab(
            tabLayout.newTab().setText(R.string.student_record_score_db_tab_subject)
        )
        // Without a bundle savedState is null; Int.MIN_VALUE or any other out-of-range index makes
        // getTabAt return null, so nothing changes. A saved 1 selects the subject tab through
        // switchPage(1).
        val savedState = saveInstanceState?.getInt(EXTRA_INDEX, Int.MIN_VALUE)
        if (savedState != null) {
            tabLayout.getTabAt(savedState)?.select()
        }
        // Success with null data is dropped; any error closes the hosting activity.
        dbViewModel.dbInfo.observe(viewLifecycleOwner) { result ->
            if (result is HandleResult.Success) {
                val data = result.data ?: return@observe
                initData(data)
            }
            if (result is HandleResult.Error) {
                result.throwable
                lifecycleActivity?.finish()
            }
        }
        dbViewModel.getScoreData(parameter.owner.id)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Int.MIN_VALUE is stored when the tab layout was never created, and restore then skips
        // it.
        outState.putInt(EXTRA_INDEX, mTabLayout?.selectedTabPosition ?: Int.MIN_VALUE)
    }

    private fun initData(bean: StudentScoreDbItemBean) {
        run {
            //初使化标题数据
            val title = getString(
                R.string.student_record_student_score_bank_name_tip_format,
                bean.studentName.orEmpty()
            )
            val spannable = SpannableString(title)
            // The drawable replaces the last character of the formatted title, and the click span
            // covers that same character, so tapping the icon opens a tip dialog with only a
            // confirm button.
            spannable.addReplaceDrawable(
                getResDrawable(R.drawable.ic_question_mask_ffffff),
                spannable.length - 1,
                marginStart = getResDimen(R.dimen.dp_4)
            )
            spannable.addClickSpan(
                startIndex = spannable.length - 1
            ) {
                getDialogCreator().show(
                    context = requireContext(),
                    cancelable = true,
                    title = getString(R.string.common_content_tip),
                    msg = getString(
                        R.string.student_record_student_score_bank_name_tip_message,
                    ),
                    negativeText = getString(R.string.common_action_confirm),
                    negativeTextColor = R.color.app_color_739bf9,
                    positiveText = null
                )
            }
            setTitle(spannable)
        }
        run {
            // A null total is shown as 0.
            val typeTxt = getString(
                R.string.student_record_student_score_report_count_format,
                bean.total ?: 0
            )
            setLeftText(typeTxt)
        }

        run {
            val typeTxt = getString(
                R.string.student_record_student_update_time_format,
                bean.modifiedDate.dateFormatTry(
                    "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss"
                )
            )
            setRightText(typeTxt)
        }
    }

    fun onFilterClick() {
        val subFragment = childFragmentManager.fragments.firstOrNull {
            // Only a resumed, visible content page qualifies; if none does, the filter tap does
            // nothing.
            it.isResumed && it.isVisible && isContentFragment(it)
        } ?: return
        val dialogFragment = StudentScoreDbFilterFragmentDialog()
        // The dialog is attached to the page's child manager, not this fragment's, so it belongs
        // to the page that is currently shown.
        dialogFragment.show(subFragment.childFragmentManager, "filter")
    }

    private fun isContentFragment(fragment: Fragment): Boolean {
        return fragment.view != null && fragment.tag?.startsWith("child") == true
    }

    /**
     * Pages are hidden rather than removed, so each keeps its state between switches. Example:
     * position 1 looks up "child_pos1"; if that page is already visible nothing happens, otherwise
     * every other visible content page is hidden and the target is shown or created.
     */
    private fun switchPage(position: Int) {
        val childFragmentManager = childFragmentManager

        val tag = "child_pos$position"
        val tagFragment = childFragmentManager.findFragmentByTag(tag)
        if (tagFragment != null) {
            if (tagFragment.isVisible) {
                return
            }
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment == tagFragment) {
                continue
            }
            if (!isContentFragment(fragment)) {
                continue
            }

            if (fragment.isHidden) {
                continue
            }
            transaction.hide(fragment)
        }

        val selectFragment = if (tagFragment != null) {
            tagFragment
        } else {
            // Position 0 builds the exam page with the owner id and first category; every other
            // position builds the subject page.
            if (position == 0) {
                val parameter = parameter
                StudentScoreDbExamFragment.newInstance(
                    parameter.owner.id, parameter.firstCategory
                )
            } else {
                StudentScoreDbSubjectFragment.newInstance(parameter.owner.id)
            }
        }

        if (selectFragment.isAdded) {
            transaction.show(selectFragment)
        } else {
            // Adding under the tag lets later calls find this instance instead of creating
            // another.
            transaction.add(R.id.fcv_container, selectFragment, tag)
        }
        // commit is asynchronous, so the fragment list only reflects this switch after the
        // transaction runs.
        transaction.commit()
    }

    companion object {
        private const val EXTRA_INDEX = "extra_index"
    }
}

/*
 * Shows one class's records as four swipeable tabs under a title bar holding the class name. The
 * class parameter comes from the launching intent and is exposed to child fragments through
 * recordParameter. During onCreate, the parameter is read before super.onCreate, and each init
 * method returns early if the activity is already finishing. initView builds the ViewPager2
 * adapter and links it to the tabs. initListener then supplies the category list, which produces
 * the pages and, through the mediator, their tab titles. getCreateFragment decides which fragment
 * each category gets.
 */
package com.seldevex.app.ui.record.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.app.R
import com.seldevex.app.databinding.ActClassCourseDetailBinding
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentRecordContentParameter
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory.CLASS
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory.ARCHIVE_SYLLABUS
import com.seldevex.app.model.enumdata.StudentRecordCategory.LECTURE_RECORD
import com.seldevex.app.model.enumdata.StudentRecordCategory.PARENTS_MEETING
import com.seldevex.app.model.enumdata.StudentRecordCategory.REGISTRATION
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.mine.fragment.CourseListFragment
import com.seldevex.app.ui.record.fragment.StudentRecordContentFragment
import com.seldevex.app.ui.record.util.IStudentRecordListContainer
import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter

class ClassCourseDetailActivity : BaseNoModelActivity<ActClassCourseDetailBinding>(),
    IStudentRecordListContainer {
    private lateinit var titleBarHelper: TitleBarHelper
    private lateinit var fragmentAdapter: ViewPage2FragmentAdapter<StudentRecordCategory>

    /**
     * This implements IStudentRecordListContainer by returning the class parameter. Reading it
     * before the lateinit field is set throws UninitializedPropertyAccessException.
     */
    override val recordParameter: StudentRecordOwnerParameter
        get() = parameter

    private lateinit var parameter: StudentClassOwnerInfoParameter

    /**
     * Returns the layout resource id to the base class. This is a different method from the Bundle
     * onCreate overload below.
     */
    override fun onCreate(): Int = R.layout.act_class_course_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        val parcelableExtra = intent.getParcelableExtra<StudentClassOwnerInfoParameter>("extra_parcelable")
        // finish() does not stop this method, so super.onCreate still runs while parameter stays
        // unset. That is why every init method checks isFinishing first.
        if (parcelableExtra == null) finish()
        else parameter = parcelableExtra
        super.onCreate(savedInstanceState)
    }

    override fun getRootView(): View = dataBinding.root

    override fun initView() {
        if (isFinishing) return
        titleBarHelper = TitleBarHelper(dataBinding.incTitleBar).initStatusBar(this)
            .setLeftClickListener(ViewSingleClickListener { finish() })
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
        with(dataBinding) {
            tlCategory.setSelectedTabIndicator(
                TabFixedIndicatorDrawable(
                    getResDrawable(com.seldevex.app.R.drawable.ic_indicator_class_course)
                )
            )
            // The factory ignores the position and builds each page from its category item alone.
            fragmentAdapter = ViewPage2FragmentAdapter<StudentRecordCategory>(this@ClassCourseDetailActivity)
                .also { it.setOnFragmentFactory { _, item -> getCreateFragment(item) } }
            vpContent.adapter = fragmentAdapter
            // With autoRefresh enabled, tabs are rebuilt whenever the adapter's items change, so
            // setting the items later in initListener still produces titles. A null item gives a
            // tab with no text.
            TabLayoutMediator(tlCategory, vpContent, true, true) { tab, i ->
                tab.text = fragmentAdapter.getItem(i)?.let { getTabName(it) }
            }.attach()
        }
    }

    override fun initData() {
        if (isFinishing) return
        titleBarHelper.setTitle(recordParameter.name)
    }

    override fun initListener() {
        if (isFinishing) return
        // This order sets the tab order, so REGISTRATION is the first tab.
        fragmentAdapter.setItem(
            listOf(
                REGISTRATION,
                ARCHIVE_SYLLABUS,
                PARENTS_MEETING,
                LECTURE_RECORD
            )
        )
    }

    /**
     * REGISTRATION gets a course list. Any other category gets a record-content fragment scoped to
     * CLASS, so PARENTS_MEETING yields StudentRecordContentParameter(CLASS, PARENTS_MEETING).
     */
    private fun getCreateFragment(category: StudentRecordCategory): Fragment {
        return if (category == REGISTRATION) {
            CourseListFragment()
        } else {
            StudentRecordContentFragment.newInstance(
                StudentRecordContentParameter(
                    CLASS,
                    category
                )
            )
        }
    }

    /**
     * The else branch gives REGISTRATION, and any category not listed, the course tab label.
     */
    private fun getTabName(category: StudentRecordCategory): String = getString(
        when (category) {
            ARCHIVE_SYLLABUS -> R.string.student_record_tabs_class_archive
            PARENTS_MEETING -> R.string.student_record_tabs_class_parent_meeting
            LECTURE_RECORD -> R.string.student_record_tabs_class_lecture
            else -> R.string.student_record_tabs_class_course
        }
    )

}

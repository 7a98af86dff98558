/*
 * Hosts a student record screen with a list of second-level categories and a content area,
 * fcv_container, that holds one child fragment per selected category. The first-level category,
 * read from arguments in onCreate, decides which tab set getCategoryList builds: five tabs for
 * STUDENT_CLASS and eight for anything else. A click in the category adapter calls changeContent,
 * which reuses a child fragment found by tag or adds a new one, and hides the other content
 * fragments. Filter calls are passed on to whichever visible child implements
 * IStudentRecordFilterContainer. The chosen second category is written to the saved state and
 * picked again in onLazyInitData.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.StateCountTabCategoryData
import com.seldevex.app.model.data.record.StudentRecordContentParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.performance.adapter.StudentRecordCategoryAdapter
import com.seldevex.app.ui.record.util.IStudentRecordFilterContainer

/**
 * 学生档案
 */
class StudentRecordFragment : BaseStudentPresentFragment(), IStudentRecordFilterContainer {
    /**
     * Used only when no arguments are set; onCreate replaces it with the value passed to
     * newInstance.
     */
    private var firstCategory: StudentPresentInformationCategory =
        StudentPresentInformationCategory.STUDENT_CLASS1V1
    /**
     * Null until onLazyInitView runs; onLazyInitData uses safe calls, so it sets nothing if the
     * list was never built.
     */
    private var categoryAdapter: StudentRecordCategoryAdapter? = null

    /**
     * 获取分类数据
     * */
    @Suppress("LocalVariableName")
    private fun getCategoryList(): List<StateCountTabCategoryData<StudentRecordCategory>> {
        // Only STUDENT_CLASS gets this five-item list. Every other first category, including the
        // default STUDENT_CLASS1V1, takes the else branch. Each count starts at 0, and the list
        // order is the tab order.
        if (firstCategory == StudentPresentInformationCategory.STUDENT_CLASS) {
            val REGISTRATION = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.REGISTRATION, 0,
                getString(R.string.student_record_category_class_student_registration)
            )
            val SCORE_DATABASE = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.SCORE_DATABASE, 0,
                getString(R.string.student_record_category_class_student_score_bank)
            )
            val PARENTS_MEETING = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.PARENTS_MEETING, 0,
                getString(R.string.student_record_category_class_parent_meet)
            )
            val ARCHIVE_SYLLABUS = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.ARCHIVE_SYLLABUS, 0,
                getString(R.string.student_record_category_class_archive_syllabus)
            )
            val LECTURE_RECORD = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.LECTURE_RECORD, 0,
                getString(R.string.student_record_category_class_lecture_record)
            )
            return listOf(
                REGISTRATION,
                SCORE_DATABASE,
                PARENTS_MEETING,
                ARCHIVE_SYLLABUS,
                LECTURE_RECORD
            )
        } else {
            // This branch also holds COURSE_SCHEDULING, ORDER_EXCHANGE, STAGE_TEACHING_PLAN and
            // EXAMINE_ANALYSIS. These four appear only in this list, and the shared categories use
            // different strings here.
            val REGISTRATION = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.REGISTRATION, 0,
                getString(R.string.student_record_category_1v1_student_registration)
            )
            val COURSE_SCHEDULING = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.COURSE_SCHEDULING, 0,
                getString(R.string.student_record_category_1v1_course_scheduling)
            )
            val ORDER_EXCHANGE = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.ORDER_EXCHANGE, 0,
                getString(R.string.student_record_category_order_receiving)
            )
            val SCORE_DATABASE = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.SCORE_DATABASE, 0,
                getString(R.string.student_record_category_1v1_student_score_bank)
            )
            val PARENTS_MEETING = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.PARENTS_MEETING, 0,
                getString(R.string.student_record_category_1v1_parent_meet)
            )
            val ARCHIVE_SYLLABUS = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.ARCHIVE_SYLLABUS, 0,
                getString(R.string.student_record_category_1v1_archive_syllabus)
            )
            val STAGE_TEACHING_PLAN = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.STAGE_TEACHING_PLAN, 0,
                getString(R.string.student_record_category_1v1_stage_teaching_plan)
            )
            val EXAMINE_ANALYSIS = StateCountTabCategoryData<StudentRecordCategory>(
                StudentRecordCategory.EXAMINE_ANALYSIS, 0,
                getString(R.string.student_record_category_1v1_examine_analysis)
            )
            return listOf(
                REGISTRATION,
                COURSE_SCHEDULING,
                ORDER_EXCHANGE,
                SCORE_DATABASE,
                PARENTS_MEETING,
                ARCHIVE_SYLLABUS,
                STAGE_TEACHING_PLAN,
                EXAMINE_ANALYSIS
            )
        }

    }

    private lateinit var fcvContainer: FragmentContainerView
    /**
     * Takes the first visible child, in the fragment manager's list order, that implements the
     * interface. It yields null when there is none, for example before any category has been
     * chosen.
     */
    private fun getFilterContainer(): IStudentRecordFilterContainer? {
        return childFragmentManager.fragments
            .firstOrNull { it.isVisible && it is IStudentRecordFilterContainer }
                as? IStudentRecordFilterContainer
    }

    override val hasFilter: Boolean get() {
        // False when there is no visible filter container, or when that container reports no
        // filter.
        return getFilterContainer()?.hasFilter == true
    }

    /**
     * Does nothing when there is no visible filter container.
     */
    override fun showFilter() {
        getFilterContainer()?.showFilter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key holds a StudentPresentInformationCategory name written by newInstance. The
            // valueOf call throws if that name is not a constant.
            firstCategory = StudentPresentInformationCategory.valueOf(it.getString("extra_name")!!)
        }
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.fra_student_1v1_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fcvContainer = view.findViewById(R.id.fcv_container)
        RecyclerView(view.context).viewTreeObserver.addOnDrawListener {

        }
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val category = view.findViewById<RecyclerView>(R.id.rv_category)
        category.layoutManager = LinearLayoutManager(category.context)
        // The clicked item's state is its second-level category, which picks the content fragment.
        val adapter = StudentRecordCategoryAdapter {
            changeContent(it.state)
        }
        categoryAdapter = adapter
        category.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the selected StudentRecordCategory name, or null when nothing is selected. The
        // key name is the same one used in arguments, but it is written to a different bundle and
        // holds the other enum.
        outState.putString("extra_name", categoryAdapter?.current?.state?.name)
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val dataList = getCategoryList()
        // Maps the saved name to the enum and then to the matching item in the freshly built list.
        // A category that is not in the current list gives null, so the plain setList below is
        // used instead.
        val current = saveInstanceState?.getString("extra_name")?.let { StudentRecordCategory.valueOf(it) }
            ?.let { name -> dataList.firstOrNull { it.state == name } }
        if (current == null) {
            // Passes no current item, so the initial selection is left to the adapter.
            categoryAdapter?.setList(dataList)
        } else {
            categoryAdapter?.setList(dataList, current)
        }
    }

    private fun changeContent(secondCategory: StudentRecordCategory) {
        val mFragmentManager = childFragmentManager
        // The tag joins both categories, for example "STUDENT_CLASS,SCORE_DATABASE". Each pair
        // therefore gets exactly one child fragment, and going back to a pair reuses that fragment
        // with its state.
        val tag = "${firstCategory.name},${secondCategory.name}"
        val contentFragment = mFragmentManager.findFragmentByTag(tag) ?: StudentRecordContentFragment.newInstance(
            StudentRecordContentParameter(
                firstCategory = firstCategory,
                secondCategory = secondCategory
            )
        )
        val transaction = mFragmentManager.beginTransaction()
        // Hides every other shown StudentRecordContentFragment so that only one content page is
        // visible. Children of other types are left alone.
        for (fragment in mFragmentManager.fragments) {
            if (fragment.isAdded && fragment != contentFragment && !fragment.isHidden && fragment is StudentRecordContentFragment) {
                transaction.hide(fragment)
            }
        }
        // A new fragment is added under its tag so that findFragmentByTag finds it next time. If
        // it is already added and visible, the transaction commits with no add or show.
        if (!contentFragment.isAdded) {
            transaction.add(R.id.fcv_container, contentFragment, tag)
        } else if (contentFragment.isHidden) {
            transaction.show(contentFragment)
        }
        // commit runs asynchronously, so childFragmentManager.fragments and getFilterContainer may
        // not show the change right after this call.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }

    companion object {
        /**
         * Stores the enum name under "extra_name", which onCreate reads back with valueOf.
         */
        fun newInstance(type: StudentPresentInformationCategory): StudentRecordFragment {
            return StudentRecordFragment().apply {
                arguments = Bundle().apply { putString("extra_name", type.name) }
            }
        }
    }

}

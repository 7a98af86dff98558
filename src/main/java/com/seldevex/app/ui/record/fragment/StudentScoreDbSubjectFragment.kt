/*
 * Hosts one tab per subject for a student, and each tab is backed by a
 * StudentScoreDbSubjectContentFragment in a ViewPager2. This fragment owns the
 * StudentScoreDbViewModel that the child pages reach through their parent, so filters and refresh
 * events set on it reach every tab. The subject list arrives through initData and is pushed into
 * the pager adapter, whose items also supply the tab titles.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentArchivesScoreDbInitBean
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import com.seldevex.base.base.AbstractFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter

import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentScoreDbSubjectFragment : AbstractFragment() {

    companion object {

        private const val EXTRA_ID: String = "extra_id"
        fun newInstance(
            studentId: String,
        ): StudentScoreDbSubjectFragment {
            val fragment = StudentScoreDbSubjectFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_ID, studentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mFragmentAdapter: ViewPage2FragmentAdapter<AcademicMaterialsDictBean>? =
        null
    private val viewModel by lazy { getViewModel<StudentScoreDbViewModel>() }
    private var studentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studentId = requireArguments().getString(EXTRA_ID).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fra_student_score_db_subject, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.tl_category)
        val viewPager2 = view.findViewById<ViewPager2>(R.id.vp_content)
        mFragmentAdapter =
            ViewPage2FragmentAdapter<AcademicMaterialsDictBean>(this).apply {
                // Each page gets the item's type as its subject key, or an empty string when type
                // is null, together with this fragment's student id.
                setOnFragmentFactory { _, item ->
                    StudentScoreDbSubjectContentFragment.newInstance(item.type.orEmpty(), studentId)
                }
            }
        // The adapter must be set before the mediator below is attached, because attaching fails
        // on a pager with no adapter. The mediator's first true flag (autoRefresh) makes it
        // rebuild the tabs whenever the adapter reports a data change.
        viewPager2.adapter = mFragmentAdapter
        // 将 TabLayout 和 ViewPager2 关联起来
        TabLayoutMediator(tabLayout, viewPager2, true, true) { tab, position: Int ->
            init(tab, position)
        }.attach()
        initData()
    }

    private fun initData() {
        viewModel.initData.observe(viewLifecycleOwner) { it ->
            if (it is HandleResult.Success) {
                // Only a Success result carrying a StudentArchivesScoreDbInitBean updates the
                // pages. Other results and other data types are ignored, and a null subList
                // becomes an empty list.
                val data = it.data as? StudentArchivesScoreDbInitBean
                data?.let { data ->
                    mFragmentAdapter?.setItem(data.subList.orEmpty())
                }
            }
        }

    }

    private fun init(tab: TabLayout.Tab, position: Int) {
        // The title comes from the item's content, and the tab text is null when no item exists at
        // that position.
        val item = mFragmentAdapter?.getItem(position)
        tab.text = item?.content
    }
}

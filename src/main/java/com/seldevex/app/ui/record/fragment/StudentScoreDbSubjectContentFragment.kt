/*
 * Shows one subject's score records for one student as a paged, pull-to-refresh list inside a tab
 * of the parent fragment, whose view model it shares. onViewCreated sets up the RecyclerView and
 * then calls initData, which builds the list request helper on first use. The helper's request
 * callback reads the current filter from the view model and asks it to load a page. That page
 * comes back through the subject's LiveData and is handed to the helper, while refresh events and
 * filter changes from the shared view model restart loading.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordScoreSubjectItemBean
import com.seldevex.app.model.form.StudentScoreDbSubjectForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentRecordSubjectScoreAdapter
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import com.seldevex.base.base.AbstractFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentScoreDbSubjectContentFragment : AbstractFragment() {

    companion object {
        private const val EXTRA_NAME: String = "extra_name"
        private const val EXTRA_ID: String = "extra_id"
        /**
         * Stores the subject key under EXTRA_NAME and the student id under EXTRA_ID, which
         * onCreate reads back, so the fragment must be created through this method.
         */
        fun newInstance(
            sub: String,
            studentId: String,
        ): StudentScoreDbSubjectContentFragment {
            val fragment = StudentScoreDbSubjectContentFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_NAME, sub)
            bundle.putString(EXTRA_ID, studentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private var mAdapter: StudentRecordSubjectScoreAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<StudentRecordScoreSubjectItemBean>? = null

    // Shares the view model of the parent fragment
    private val viewModel by lazy { requireParentFragment().getViewModel<StudentScoreDbViewModel>() }

    private var sub = ""
    private var studentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = requireArguments()
        // requireArguments throws when no bundle was set, but a missing key only yields an empty
        // string.
        sub = argument.getString(EXTRA_NAME).orEmpty()
        studentId = argument.getString(EXTRA_ID).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.inc_sheet_refresh_header_footer_recycler_content, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById(R.id.rv_content)
        // Drops any helper built for an earlier view, because it holds that view's RecyclerView
        // and refresh layout. The adapter in mAdapter is kept and reused.
        mPageRequestHelper = null
        mRvContent.addItemDecoration(
            RecyclerSpaceItemDecoration(
                top = getResDimen(R.dimen.dp_6),
                bottom = getResDimen(R.dimen.dp_8)
            )
        )
        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        // The adapter must be attached and both views assigned before initData runs. The first
        // read of pageRequestHelper builds the helper from mRvContent, mSrlRefresh and
        // contentAdapter, and reading a lateinit view before it is assigned would throw.
        mRvContent.adapter = contentAdapter
        initData()
    }

    private fun initData() {
        // Results are looked up by subject, so each tab receives only its own pages. A result is
        // passed to the helper only when consume is not null.
        viewModel.scoreSubjectListObserver(sub).observe(viewLifecycleOwner) { handleEvent ->
            handleEvent.consume?.let {
                it.handle(pageRequestHelper)
            }
        }
        // A shared refresh event reloads silently after a delay. A filter change, handled below,
        // does a normal refresh instead.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            pageRequestHelper.delaySilentRefresh()
        }
        viewModel.filterData.observe(viewLifecycleOwner) {
            pageRequestHelper.refresh()
        }
        pageRequestHelper.delayRefresh()
    }

    private val pageRequestHelper: ListRequestHelper<StudentRecordScoreSubjectItemBean>
        get() {
            return mPageRequestHelper ?: ListRequestHelper.Builder<StudentRecordScoreSubjectItemBean>(
                this,
            ) {
                // With no filter set, the dates, exam way and exam type are all sent as null.
                // Dates are formatted with the pattern yyyy-MM-dd, which gives a four-digit year
                // followed by a two-digit month and day.
                val filterData = viewModel.filterData.value
                val dateStart = filterData?.dateStart?.format("yyyy-MM-dd")
                val dateEnd = filterData?.dateEnd?.format("yyyy-MM-dd")
                viewModel.getScoreSubjectList(
                    StudentScoreDbSubjectForm(
                        sub = sub,
                        studentId = studentId,
                        pageNumber = it.pageNumber,
                        pageSize = it.pageSize,
                        examDateStart = dateStart,
                        examDateEnd = dateEnd,
                        examWay = filterData?.examWay,
                        examType = filterData?.examType,
                    )
                )
            }.setUseDiffNewData(true)
                .setAdapter(contentAdapter)
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_student_record_detail_score_subject,
                        contentAdapter
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                .build().also {
                    // Cached so that every later read, including the observers and the empty-view
                    // click, returns this same helper until the next onViewCreated.
                    mPageRequestHelper = it
                }
        }

    /**
     * Built on first read and kept for the fragment's lifetime, across view recreation.
     */
    private val contentAdapter: StudentRecordSubjectScoreAdapter
        get() = mAdapter ?: StudentRecordSubjectScoreAdapter().also {
            mAdapter = it
        }


    /**
     * Each read builds a new helper. The only read is inside the pageRequestHelper builder, so
     * that happens once per view.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() = AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener {
                // Tapping the empty view retries loading through the same helper.
                pageRequestHelper.refresh()
            }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent).build()

}

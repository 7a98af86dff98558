/*
 * Shows one student's exam scores from the score database as a paged, refreshable list. The
 * arguments carry the student id and a category, which onCreate reads back. Once onViewCreated has
 * set the views, initData observes the view model and starts the first load. pageRequestHelper
 * asks the view model for each page, building the request from the current filter, and
 * scoreExamList hands the results back to the helper. Tapping a row opens the detail screen with
 * the paging state, and the update button opens the editor.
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
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordNumberData
import com.seldevex.app.model.data.record.StudentRecordPagingParameter
import com.seldevex.app.model.data.record.StudentRecordScoreExamItemBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentScoreDbExamForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.record.adapter.StudentRecordExamScoreAdapter
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import com.seldevex.base.base.AbstractFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentScoreDbExamFragment : AbstractFragment() {
    companion object {
        /**
         * The category is stored as its ordinal, so onCreate can only turn it back into a constant
         * by indexing values() of the same enum.
         */
        fun newInstance(
            studentId: String,
            firstCategory: StudentPresentInformationCategory
        ): StudentScoreDbExamFragment {
            val fragment = StudentScoreDbExamFragment()
            fragment.arguments = Bundle().also {
                it.putString("extra_id", studentId)
                it.putInt("extra_code", firstCategory.ordinal)
            }
            return fragment
        }
    }

    private val viewModel: StudentScoreDbViewModel by viewModel()
    /**
     * Stays null until the pageRequestHelper getter first builds it, and is set back to null on
     * every onViewCreated.
     */
    private var mPageRequestHelper: ListRequestHelper<StudentRecordScoreExamItemBean>? = null
    /**
     * Filled on the first read of contentAdapter and never cleared, so a recreated view gets the
     * same adapter instance.
     */
    private var mAdapter: StudentRecordExamScoreAdapter? = null
    lateinit var firstCategory: StudentPresentInformationCategory
    /**
     * Holds an empty string until onCreate replaces it with the argument, or with an empty string
     * if the argument is missing.
     */
    private var studentId: String = ""
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // If the argument is missing, getInt returns 0, so the first enum constant is used.
        firstCategory = StudentPresentInformationCategory.values()[bundle.getInt("extra_code")]
        studentId = bundle.getString("extra_id") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.inc_sheet_refresh_header_footer_recycler_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById(R.id.rv_content)
        mRvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(
                    getResColor(R.color.app_color_b3bbbbbb),
                    height = getResDimen(R.dimen.dp_6)
                )
            )
        )
        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        // The adapter is built before any helper, so the helper and the empty view helper can both
        // bind to it.
        mRvContent.adapter = contentAdapter
        // A new view needs a helper bound to its own refresh layout, skeleton and empty view.
        mPageRequestHelper = null
        // This must run after the helper reset above, so the observers and the first load use a
        // helper built for this view.
        initData()
    }

    private fun initData() {
        viewModel.scoreExamList.observe(viewLifecycleOwner) {
            // Each result goes to the helper only when consume gives a non-null value.
            it.consume?.handle(pageRequestHelper)
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // A refresh event reloads the list through delaySilentRefresh.
            pageRequestHelper.delaySilentRefresh()
        }
        viewModel.filterData.observe(viewLifecycleOwner) {
            // A filter change reloads from the helper's refresh; the request lambda reads the new
            // filter when it builds the form.
            pageRequestHelper.refresh()
        }
        // Starts the first load of the list.
        pageRequestHelper.delayRefresh()
    }

    private val contentAdapter: StudentRecordExamScoreAdapter
        get() {
            var adapter = mAdapter
            if (adapter != null) {
                return adapter
            }
            adapter = StudentRecordExamScoreAdapter()
            // Only the tv_update child opens the editor; clicks on any other child view are
            // ignored.
            adapter.setOnItemChildClickListener { listAdapter, view, position ->
                val item = listAdapter.getItemOrNull(position) as? StudentRecordScoreExamItemBean ?: return@setOnItemChildClickListener
                // isSingleClick drops repeat taps that fall within DEFAULT_SINGLE_CLICK_DURATION.
                if (!view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.tv_update -> {
                        // num is 1-based: the row at position 4 is sent as num 5. total comes from
                        // the last successful result and is 1 when there is none yet.
                        StartActivityUtil.startStudentRecordEditorActivity(
                            requireActivity(),
                            StudentRecordEditParameter(
                                firstCategory = firstCategory,
                                secondCategory = StudentRecordCategory.SCORE_DATABASE,
                                owner = StudentPersonalInfoParameter(item.studentId ?: "", item.studentName ?: ""),
                                id = item.amscId ?: "",
                                extra = StudentRecordNumberData(
                                    num = position + 1,
                                    total = viewModel.scoreExamList.value?.peek?.getSuccessData()?.total ?: 1
                                ).singleItemList(),
                            )
                        )
                    }
                    else -> {
                        return@setOnItemChildClickListener
                    }
                }
            }
            // A tap on the row opens the detail screen, debounced in the same way as the update
            // button.
            adapter.setOnItemClickListener { listAdapter, view, position ->
                val item = listAdapter.getItemOrNull(position) as? StudentRecordScoreExamItemBean ?: return@setOnItemClickListener
                if (!view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    return@setOnItemClickListener
                }
                // The detail screen gets the ids of every loaded row and the helper's page shifted
                // down by one: a helper on page 3 sends currentPage 2. The current filter goes in
                // extra as a one-item list, or as an empty list when no filter is set.
                StartActivityUtil.startStudentRecordDetailActivity(
                    requireActivity(),
                    StudentRecordDetailParameter(
                        id = item.amscId ?: "",
                        firstCategory = firstCategory,
                        secondCategory = StudentRecordCategory.SCORE_DATABASE,
                        owner = StudentPersonalInfoParameter(item.studentId ?: "", item.studentName ?: ""),
                        paging = StudentRecordPagingParameter(
                            ids = contentAdapter.data.map { it -> it.amscId ?: "" },
                            currentPage = pageRequestHelper.currentPage - 1,
                            pageSize = pageRequestHelper.pageSize,
                            totalCount = viewModel.scoreExamList.value?.peek?.getSuccessData()?.total ?: 1,
                            disableLoadMore = false,
                        ),
                        extra = viewModel.filterData.value?.singleItemList().orEmpty(),
                    )
                )
            }
            this.mAdapter = adapter
            return adapter
        }

    /**
     * Built once per view and cached in mPageRequestHelper. Its first read must come after onViewCreated
     * has set the views.
     */
    private val pageRequestHelper: ListRequestHelper<StudentRecordScoreExamItemBean>
        get() {
            var helper = mPageRequestHelper
            if (helper != null) {
                return helper
            }
            // The lambda runs for each page the helper requests. It reads filterData at that
            // moment, so paging and refreshes use whatever filter is current.
            helper = ListRequestHelper.Builder<StudentRecordScoreExamItemBean>(this) {
                val filter = viewModel.filterData.value
                viewModel.getScoreExamList(
                    StudentScoreDbExamForm(
                        studentId = this@StudentScoreDbExamFragment.studentId,
                        pageNumber = it.pageNumber,
                        pageSize = it.pageSize,
                        examType = filter?.examType,
                        examWay = filter?.examWay,
                        examDateStart = filter?.examDateStart,
                        examDateEnd = filter?.examDateEnd,
                    )
                )
            }
                .setUseDiffNewData(true)
                .setAdapter(contentAdapter)
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_student_record_detail_score_exam,
                        contentAdapter,
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                .build()
            // Cached so later reads reuse this helper until the next onViewCreated clears it.
            this.mPageRequestHelper = helper
            return helper
        }

    /**
     * Each read builds a new empty-view helper bound to contentAdapter and mRvContent, so the only
     * read is the one made while building pageRequestHelper.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() = AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener {
                // A tap on the empty view reloads the list.
                pageRequestHelper.refresh()
            }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent)
            .build()
}

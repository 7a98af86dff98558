/*
 * Shows one category of student-record approvals as a paged, pull-to-refresh list and opens the
 * record detail screen when an item is tapped. The category arrives as an enum name in the
 * fragment arguments and is restored in onCreate. Pages are requested through a view model shared
 * with the host activity. The page helper asks it for each page using the current filter, and the
 * category's LiveData hands the results back to the helper. Filter changes and a record-audit bus
 * event both reload the list. Adapter, page helper and empty view are built on first access, and
 * this must happen only after onLazyInitView has bound the views.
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
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentRecordApprovalDetailData
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordApprovalCategory
import com.seldevex.app.model.enumdata.StudentRecordApprovalType
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentRecordApprovalListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.record.adapter.StudentRecordApprovalAdapter
import com.seldevex.app.ui.record.util.StudentRecordApprovalDetail
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordApprovalFragment : BaseLazyFragment() {
    companion object {

        /**
         * Stores the category by its enum name so that onCreate can rebuild it with valueOf; the
         * key string must match the one read there.
         */
        fun newInstance(type: StudentRecordApprovalCategory): StudentRecordApprovalFragment {
            val fragment = StudentRecordApprovalFragment()
            val bundle = Bundle()
            bundle.putString("extra_name", type.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Taken from the activity's scope, so sibling fragments for other categories share this
     * instance and its filterData.
     */
    private val viewModel: StudentRecordApprovalViewModel by lazy {
        requireActivity().getViewModel()
    }
    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var category: StudentRecordApprovalCategory

    private lateinit var srlRefresh: SmartRefreshLayout
    private lateinit var rvContent: RecyclerView

    /**
     * Backing fields for the contentAdapter and pageRequestHelper getters below; each stays
     * non-null once its getter has run.
     */
    private var mAdapter: StudentRecordApprovalAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<StudentRecordApprovalItemBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument fails on the non-null assertion, and a name that is not an enum
        // constant makes valueOf throw.
        val name = requireArguments().getString("extra_name")!!
        category = StudentRecordApprovalCategory.valueOf(name)
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.inc_refresh_header_footer_recycler_content, container, false)
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        srlRefresh = view.findViewById(R.id.srl_refresh_layout)
        rvContent = view.findViewById(R.id.rv_content)

        rvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(
                    getResColor(R.color.app_divide_light_color),
                    height = getResDimen(R.dimen.dp_1)
                )
            )
        )
        val padding = getResDimen(R.dimen.dp_10)
        // Spacing is derived from the dp_10 size, with the first side given twice that value.
        rvContent.addItemDecoration(RecyclerSpaceItemDecoration(padding * 2, padding, padding, padding))
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.addItemDecoration(RecyclerSpaceItemDecoration(bottom = getResDimen(R.dimen.dp_1)))
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // The observers are registered before the first refresh so that the first page's result
        // reaches the helper. The helper uses each non-null consume value to fill the adapter.
        viewModel.getListObserver(category).observe(viewLifecycleOwner) {
            it.consume?.handle(pageRequestHelper)
        }
        viewModel.filterData.observe(viewLifecycleOwner) {
            // LiveData also delivers an existing value when observing starts. If a filter is
            // already set, a delayed refresh runs alongside the explicit one below.
            pageRequestHelper.delayRefresh()
        }
        observeRxBusEvent(viewLifecycleOwner) {
            // Bus events are matched by the enum ordinal. An audit event reloads the list without
            // the visible refresh state.
            if (it.type == EventEnum.STUDENT_RECORD_AUDIT.ordinal) pageRequestHelper.refreshSilent()
        }

        // Initial load; the page request reads filterData at call time.
        pageRequestHelper.refresh()
    }

    /**
     * Only REGISTRATION_CLASS maps to the class screen; every other type, NONE included, maps to
     * the 1v1 screen.
     */
    private fun getToFirstCategory(type: StudentRecordApprovalType): StudentPresentInformationCategory {
        return when (type) {
            StudentRecordApprovalType.REGISTRATION_CLASS -> StudentPresentInformationCategory.STUDENT_CLASS
            else -> StudentPresentInformationCategory.STUDENT_CLASS1V1
        }
    }

    /**
     * Only four types are mapped; any other type throws. startDetailPage returns early for NONE
     * before calling this.
     */
    private fun getToSecondCategory(type: StudentRecordApprovalType): StudentRecordCategory {
        return when (type) {
            StudentRecordApprovalType.REGISTRATION_CLASS -> StudentRecordCategory.REGISTRATION
            StudentRecordApprovalType.COURSE_SCHEDULING_1V1 -> StudentRecordCategory.COURSE_SCHEDULING
            StudentRecordApprovalType.EXAMINE_ANALYSIS_1V1 -> StudentRecordCategory.EXAMINE_ANALYSIS
            StudentRecordApprovalType.ORDER_EXCHANGE_1V1 -> StudentRecordCategory.ORDER_EXCHANGE
            else -> throw IllegalArgumentException("not found:$type")
        }
    }

    private fun startDetailPage(item: StudentRecordApprovalItemBean) {
        val type = StudentRecordApprovalType.valueOf(item.approvalType)
        // 不支持的类型
        if (type == StudentRecordApprovalType.NONE) return

        val activity = requireActivity()
        // Missing strings become empty strings and missing integers become Int.MIN_VALUE, so the
        // detail parameters are never built with nulls.
        val recordId = item.recordId ?: ""
        val toFirstCategory = getToFirstCategory(type)
        val toSecondCategory = getToSecondCategory(type)
        val ownerParameter = StudentClassOwnerInfoParameter(
            "",
            item.studentName ?: ""
        )
        val approvalChainData = StudentRecordApprovalDetailData(
            item.approvalId ?: "",
            item.approvalType ?: Int.MIN_VALUE,
            item.approvalNode ?: Int.MIN_VALUE,
            item.userType ?: Int.MIN_VALUE,
            item.approvalStatus ?: Int.MIN_VALUE
        )

        // The detail screen receives the approval-chain data as a one-element list, plus
        // StudentRecordApprovalDetail as its decoration class.
        StartActivityUtil.startStudentRecordDetailActivity(
            activity,
            StudentRecordDetailParameter(
                recordId,
                toFirstCategory,
                toSecondCategory,
                ownerParameter,
                extra = approvalChainData.singleItemList(),
                decoration = StudentRecordApprovalDetail::class.java
            )
        )
    }

    /**
     * Built on first access. A click opens the detail page only when the item at that position
     * exists, is a StudentRecordApprovalItemBean, and passes the isSingleClick check for
     * DEFAULT_SINGLE_CLICK_DURATION.
     */
    private val contentAdapter: StudentRecordApprovalAdapter
        get() {
            if (mAdapter == null) {
                mAdapter = StudentRecordApprovalAdapter().apply {
                    setOnItemClickListener { _, view, position ->
                        getItemOrNull(position)?.let {
                            if (it is StudentRecordApprovalItemBean
                                && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)
                            ) {
                                startDetailPage(it)
                            }
                        }
                    }
                }
            }
            return mAdapter!!
        }

    /**
     * The builder lambda only sends the request. It combines the category, the current filter and
     * the helper's page number and size, and the result comes back through the observer in
     * onLazyInitData. With no filter, the type defaults to NONE and the other filter fields are
     * null. Construction touches rvContent and srlRefresh, so first access before onLazyInitView
     * throws.
     */
    private val pageRequestHelper: ListRequestHelper<StudentRecordApprovalItemBean>
        get() {
            if (mPageRequestHelper == null) {
                mPageRequestHelper = ListRequestHelper
                    .Builder<StudentRecordApprovalItemBean>(this) {
                        viewModel.run {
                            val filter = filterData.value
                            getList(
                                StudentRecordApprovalListForm(
                                    category,
                                    filter?.auditType?.first ?: StudentRecordApprovalType.NONE,
                                    filter?.proposerName,
                                    filter?.studentName,
                                    filter?.submitDate,
                                    it.pageNumber,
                                    it.pageSize
                                )
                            )
                        }
                    }
                    .setAdapter(contentAdapter)
                    .setUseDiffNewData(true)
                    .setSkeletonScreen(
                        rvContent.createSkeletonScreen(
                            R.layout.item_skeleton_student_record_approval,
                            contentAdapter
                        )
                    )
                    .setRefreshLayout(srlRefresh)
                    .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                    .build()
            }

            return mPageRequestHelper!!
        }

    /**
     * A new helper is built on every read; it is read only once, while the page helper is built.
     * Tapping the empty view runs a full refresh again.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() {
            return AdapterEmptyViewHelper.Builder(contentAdapter)
                .setOnClickListener { pageRequestHelper.refresh() }
                .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
                .setRecyclerView(rvContent)
                .build()
        }
}

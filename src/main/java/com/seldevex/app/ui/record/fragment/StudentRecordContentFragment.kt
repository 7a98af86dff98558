/*
 * Shows a paged list of student records for one first/second category pair and opens the detail,
 * audit or add screen from it. onCreate reads the parameter, onLazyInitView binds the views and
 * attaches the adapter, and onLazyInitData subscribes to list results, refresh events, archive
 * config and filter changes before starting the first load. The adapter, the list request helper
 * and the filter view model are each built on first access and cached in a nullable backing field.
 * Whenever the fragment becomes visible, it tells the host activity whether the filter entry
 * should be shown.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.record.StudentRecordExtraData
import com.seldevex.app.model.data.record.BaseStudentRecordItemBean
import com.seldevex.app.model.data.record.IStudentRecordCommon
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.data.record.StudentRecordContentParameter
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordNumberData
import com.seldevex.app.model.data.record.StudentRecordPagingParameter
import com.seldevex.app.model.data.record.StudentRecordScoreDBParameter
import com.seldevex.app.model.data.record.StudentScoreDbItemBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentRecordListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.Student1v1RecordAdapter
import com.seldevex.app.ui.record.dialog.StudentRecordFilterDialog
import com.seldevex.app.ui.record.util.IStudentRecordFilterAction
import com.seldevex.app.ui.record.util.IStudentRecordFilterContainer
import com.seldevex.app.ui.record.util.isEnableAddition
import com.seldevex.app.ui.record.util.openAuditDialog
import com.seldevex.app.ui.record.vm.StudentPresentFilterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 学生列表/档案/一对一档案内容展示界面
 * */
class StudentRecordContentFragment : BaseStudentPresentFragment(), IStudentRecordFilterContainer {

    companion object {

        /**
         * The parameter is stored under "extra_parcelable", which onCreate reads back with a
         * non-null assertion, so the two keys must stay identical.
         */
        fun newInstance(parameter: StudentRecordContentParameter): StudentRecordContentFragment {
            return StudentRecordContentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_parcelable", parameter)
                }
            }
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws, which is why hasFilter checks the lifecycle
     * state first.
     */
    private lateinit var mParameter: StudentRecordContentParameter
    private var mFilterVM: StudentPresentFilterViewModel? = null


    private lateinit var mTvTitle: TextView
    private lateinit var mBtnAddition: TextView

    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    private var mAdapter: Student1v1RecordAdapter? = null

    private var mPageRequestHelper: ListRequestHelper<BaseStudentRecordItemBean>? = null

    /**
     * Resolved through Koin on first access and then reused from mFilterVM, so every reader shares
     * one instance.
     */
    private val filterViewModel: StudentPresentFilterViewModel
        get() = mFilterVM ?: getViewModel<StudentPresentFilterViewModel>().also {
            mFilterVM = it
        }

    /**
     * 是否允许新增
     * 1.一对一档案允许新增
     * 2.班级档案/学生档案根据二级分类控制
     * 3.其他分类不允许新增
     * */
    private val isEnableAddition: Boolean
        get() {
            // 一对一档案
            val firstCategory = mParameter.firstCategory
            // A one-to-one archive may always add, whatever its second category.
            if (firstCategory == StudentPresentInformationCategory.STUDENT_CLASS1V1) {
                return true
            }
            // 班级档案/学生档案
            if (firstCategory === StudentPresentInformationCategory.CLASS
                || firstCategory === StudentPresentInformationCategory.STUDENT_CLASS
            ) {
                // Example: with secondCategory PARENTS_MEETING, CLASS returns true and
                // STUDENT_CLASS returns false; any second category outside these three returns
                // true for both.
                val secondCategory = mParameter.secondCategory
                when (secondCategory) {
                    StudentRecordCategory.PARENTS_MEETING,
                    StudentRecordCategory.ARCHIVE_SYLLABUS,
                    StudentRecordCategory.LECTURE_RECORD -> {

                        // 以下分类仅班级档案可新增
                        return firstCategory == StudentPresentInformationCategory.CLASS
                    }

                    else -> return true
                }
            }
            // 其他分类不显示新增按钮
            return false
        }

    /**
     * Built once and cached in mAdapter from inside apply, so onLazyInitView and the request
     * helper share one adapter with both click listeners already attached.
     */
    private val contentAdapter: Student1v1RecordAdapter
        get() = mAdapter ?: let {

            Student1v1RecordAdapter(mParameter.firstCategory).apply {
                setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // A position outside the data or an item of another type yields null and
                        // the click is ignored; isSingleClick drops repeated taps within the
                        // default duration.
                        val item = adapter.getItemOrNull(position) as? BaseStudentRecordItemBean
                        if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            openProcessPage(item)
                        }
                    }
                })

                // A tap on the whole row opens the detail page, while a tap on a child view opens
                // the audit flow.
                setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val item = adapter.getItemOrNull(position) as? BaseStudentRecordItemBean
                        if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            openDetailPage(item)
                        }
                    }

                })

                mAdapter = this
            }
        }

    /**
     * The request lambda runs on each page load and builds a form from the current filter value,
     * so every refresh uses the latest filter. Results do not come back from getList; they arrive
     * through getListObserver, which onLazyInitData passes to handle(pageRequestHelper). The first
     * access must come after onLazyInitView, because mRvContent and mSrlRefresh are lateinit.
     */
    private val pageRequestHelper: ListRequestHelper<BaseStudentRecordItemBean>
        get() = mPageRequestHelper ?: let {

            // The lambda's argument is supplied by the helper for each request and is passed into
            // the form unchanged.
            ListRequestHelper.Builder<BaseStudentRecordItemBean>(this) {
                with(viewModel) {
                    getList(
                        StudentRecordListForm(
                            parameter,
                            mParameter.firstCategory,
                            mParameter.secondCategory,
                            it,
                            // 筛选条件真实值
                            filterViewModel.filterData.value,
                            mParameter.interceptor
                        )
                    )
                }
            }.setAdapter(contentAdapter)
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_student_record_content, contentAdapter
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                .build().also {
                    mPageRequestHelper = it
                }
        }

    /**
     * Each read builds a new helper; it is read once, while pageRequestHelper is built. Tapping
     * the empty view reloads the list.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() = AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener {
                pageRequestHelper.refresh()
            }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent)
            .build()

    // 成绩库以外的分类支持筛选
    override val hasFilter: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                mParameter.secondCategory != StudentRecordCategory.SCORE_DATABASE

    /**
     * Throws if the fragment was not created through newInstance, because the argument is
     * required.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParameter = requireArguments().getParcelable("extra_parcelable")!!
    }

    /**
     * When the fragment is shown again after being hidden, it reports its filter availability to
     * the host again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            checkFilterVisible()
        }
    }

    /**
     * Only a visible fragment reports, so a hidden sibling fragment cannot overwrite the host's
     * filter state on resume.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            checkFilterVisible()
        }
    }


    override fun onCreateContentView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_student_1v1_record_content, container, false)
    }


    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mTvTitle = view.findViewById(R.id.tv_title)
        mBtnAddition = view.findViewById(R.id.btn_addition)

        // FLAG_HIDE_COUNT together with FLAG_HIDE_CREATE removes the title (GONE). FLAG_HIDE_COUNT
        // alone keeps its space (INVISIBLE). Without FLAG_HIDE_COUNT the title keeps its layout
        // visibility.
        if ((mParameter.visibleFlag and StudentRecordContentParameter.FLAG_HIDE_COUNT) != 0) {
            // 是否需要隐藏
            val isHidden = (mParameter.visibleFlag and StudentRecordContentParameter.FLAG_HIDE_CREATE) != 0

            mTvTitle.visibility = if (isHidden) View.GONE else View.INVISIBLE
        }

        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content).apply {

            // Adds a bottom gap of the dp_10 dimension below each item.
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    bottom = R.dimen.dp_10.getResDimen()
                )
            )

            layoutManager = LinearLayoutManager(context)
            // This is normally the first access, so the adapter is created here.
            adapter = contentAdapter
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        with(viewModel) {

            // Observers are bound to the view lifecycle, so they are removed when the view is
            // destroyed.
            val owner = viewLifecycleOwner

            // 加载列表
            val category = mParameter.firstCategory
            // Each category pair has its own result stream. A null from consume skips an event
            // that was already handled. The title shows the total, with 0 when total is null, and
            // every result, success or not, is forwarded to the helper.
            getListObserver(category, mParameter.secondCategory).apply {
                observe(owner) { event ->
                    val handleResult = event.consume ?: return@observe
                    if (handleResult is HandleResult.Success) {
                        val data = handleResult.data
                        if (data != null) {
                            mTvTitle.text = getString(
                                R.string.student_record_count_format, data.total ?: 0
                            )
                        }
                    }
                    handleResult.handle(pageRequestHelper)
                }
            }


            // 数据刷新监听
            refreshEvent.observe(owner) {
                // 成绩库比较特殊
                if (it.second == StudentRecordCategory.SCORE_DATABASE
                    && mParameter.secondCategory == StudentRecordCategory.SCORE_DATABASE
                ) {
                    // Any refresh event for the score database reloads this list when it shows the
                    // score database, whatever the event's first category.
                    pageRequestHelper.delaySilentRefresh()
                    return@observe
                }
                // 分类一致时刷新当前列表
                if (it.first == mParameter.firstCategory
                    && it.second == mParameter.secondCategory
                ) {
                    // Other lists reload only when both categories of the event match this
                    // fragment.
                    pageRequestHelper.delaySilentRefresh()
                }
            }

            // 处理新增初始值
            archiveConfigData.observe(owner) {
                // An error clears the config, so initAdditionButton hides the button; states other
                // than Success and Error are ignored.
                val handleResult = when (it) {
                    is HandleResult.Error -> null
                    is HandleResult.Success -> it.data
                    else -> return@observe
                }
                initAdditionButton(handleResult)
            }

            // 筛选的值发生变化,刷新列表页面
            filterViewModel.filterData.observe(owner) {
                // Every new filter value reloads the list from the start.
                pageRequestHelper.delayRefresh()
            }

            // 默认刷新数据
            pageRequestHelper.delayRefresh()
        }
    }

    /**
     * The dialog is hosted by childFragmentManager under the tag "filter", and only categories
     * with filtering open it.
     */
    override fun showFilter() {
        if (hasFilter) {
            StudentRecordFilterDialog().show(
                childFragmentManager, "filter"
            )
        }
    }

    /**
     * 初始化新增按钮状态并且加权限控制
     * */
    private fun initAdditionButton(archiveConfig: StudentArchivesInitBean?) {
        // A missing config or the FLAG_HIDE_CREATE bit hides the button and drops its listener.
        if (archiveConfig == null
            || (mParameter.visibleFlag and StudentRecordContentParameter.FLAG_HIDE_CREATE) != 0
        ) {
            mBtnAddition.visibility = View.GONE
            mBtnAddition.setOnClickListener(null)
            return
        }

        // The button appears only when both the archive config and the local category rule allow
        // adding.
        if (archiveConfig.isEnableAddition(
                mParameter.firstCategory,
                mParameter.secondCategory
            ) && isEnableAddition
        ) {
            mBtnAddition.setOnClickListener {
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    openAdditionPage()
                }
            }
            mBtnAddition.visibility = View.VISIBLE
        } else {
            mBtnAddition.visibility = View.GONE
        }
    }

    /**
     * 进入详情页面
     * */
    private fun openDetailPage(item: BaseStudentRecordItemBean) {

        val firstCategory = mParameter.firstCategory
        val secondCategory = mParameter.secondCategory

        // Score database items open their own screen and skip the paging and filter data; a null
        // primaryKey is sent as "".
        if (secondCategory == StudentRecordCategory.SCORE_DATABASE) {

            val parameter = StudentRecordScoreDBParameter(
                item.primaryKey ?: "", firstCategory, viewModel.parameter
            )
            StartActivityUtil.startStudentRecordScoreDBActivity(
                requireActivity(),
                parameter
            )
            return
        }

        val interceptor = mParameter.interceptor

        val filter = filterViewModel.filterData.value

        // Example: a filter with no interceptor gives [filter]; both give [filter, interceptor] in
        // that order.
        val filterSet = when {
            // 两个都为null时使用emptyList, 否则依次添加筛选条件和拦截器
            interceptor == null && filter == null -> {
                emptyList<StudentRecordExtraData>()
            }

            else -> buildList<StudentRecordExtraData>(2) {
                filter?.let(this::add)
                interceptor?.let(this::add)
            }
        }

        val recordNumber = item.primaryKey ?: ""
        val parameter = viewModel.parameter

        // Keys follow the adapter's current data order, and null keys become "" so their positions
        // still line up with the items.
        val nextPageRecords = contentAdapter.data.map {
            it.primaryKey ?: ""
        }

        // The helper's currentPage minus one and its pageSize are packed with the loaded keys into
        // the paging parameter.
        val nextPageNumber = pageRequestHelper.currentPage - 1
        val nextPageSize = pageRequestHelper.pageSize

        // peek reads the latest list result without consuming it, so the observer in
        // onLazyInitData is unaffected; with no success data yet, the total falls back to 1.
        val totalCount = viewModel.getListObserver(firstCategory, secondCategory).value
            ?.peek?.getSuccessData()?.total ?: 1

        val paging = StudentRecordPagingParameter(
            nextPageRecords, nextPageNumber, nextPageSize, totalCount
        )

        val actualParameter = StudentRecordDetailParameter(
            recordNumber,
            firstCategory,
            secondCategory,
            parameter,
            paging,
            filterSet,
        )

        StartActivityUtil.startStudentRecordDetailActivity(requireActivity(), actualParameter)

    }

    /**
     * 进入流程
     * */
    private fun openProcessPage(item: BaseStudentRecordItemBean) {
        (item as IStudentRecordCommon).openAuditDialog(childFragmentManager)
    }

    /**
     * 打开新增页面
     * */
    private fun openAdditionPage() {

        // The next record number is derived only when a successful list result exists; otherwise
        // no extra data is sent.
        val firstCategory = mParameter.firstCategory
        val secondCategory = mParameter.secondCategory

        // 前提是 有数据才需要计算出下一个数值
        val recordNumberData = viewModel.getListObserver(
            firstCategory,
            secondCategory
        ).value?.let { event ->
            event.peek
        }?.getSuccessData()?.let {
            // 成绩库是特殊的
            if (mParameter.secondCategory == StudentRecordCategory.SCORE_DATABASE) {
                // For the score database the count comes from the first record's own total field.
                // Example: a first record with total 12 gives num 13 and total 12; no first record
                // gives num 1 and total 0.
                val currentFirstData = it.records?.firstOrNull() as? StudentScoreDbItemBean

                StudentRecordNumberData(
                    num = (currentFirstData?.total ?: 0) + 1,
                    total = (currentFirstData?.total ?: 0),
                )
            } else {
                // Example: a list total of 7 gives num 8 and total 7.
                val total = it.total ?: 0
                StudentRecordNumberData(
                    num = total + 1,
                    total = total,
                )
            }
        }

        // The number data travels as a one-element extra list, or as an empty list when nothing
        // could be derived.
        val extraData: List<StudentRecordExtraData> = if (recordNumberData == null) emptyList() else recordNumberData.singleItemList()

        val actual = StudentRecordEditParameter(
            firstCategory,
            secondCategory,
            viewModel.parameter,
            extra = extraData
        )

        // The editor is opened in add mode, flagged by the "isAdd" argument.
        StartActivityUtil.startStudentRecordEditorActivity(
            requireActivity(), actual, "isAdd"
        )

    }

    /**
     * Hosts that do not implement IStudentRecordFilterAction are skipped. requireActivity throws
     * if the fragment is not attached.
     */
    private fun checkFilterVisible() {
        (requireActivity() as? IStudentRecordFilterAction)?.changeFilterVisibility(hasFilter)
    }

}

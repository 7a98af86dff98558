/*
 * Shows one approval-state tab of one-to-one audit doubt records as a paged, refreshable list, and
 * lets the reviewer view remarks, open the pass screen or reject a record. The state comes from
 * the fragment arguments. Both view models are scoped to the parent fragment, so sibling tabs
 * share audit results and the date/time filter. The dialog, adapter and paging helper are built on
 * first access and cached. The paging helper reads the views bound in onLazyInitView, so it must
 * not be touched before that runs.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.Academic1V1AuditParameter
import com.seldevex.app.model.data.Academic1v1AuditRecordListBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.model.form.Academic1V1DoubtAuditForm
import com.seldevex.app.model.form.AcademicAuditDoubtListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.adapter.Academic1v1AuditDoubtAdapter
import com.seldevex.app.ui.customer.dialog.AcademicAuditDoubtConfirmDialogs
import com.seldevex.app.ui.customer.vm.AcademicAuditDoubtViewModel
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class Academic1v1AuditDoubtContentFragment : BaseLazyFragment() {

    /**
     * 当前审核/记录 状态
     */
    private var recordState = AcademicTransferApprovalState.UNDO

    /**
     * Both views are assigned in onLazyInitView; any earlier access throws because they are
     * lateinit.
     */
    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    /**
     * Backing fields for the getters below, which create each object once and return the same
     * instance afterwards.
     */
    private var mPageRequestHelper: ListRequestHelper<Academic1v1AuditRecordListBean>? = null
    private var mAdapter: Academic1v1AuditDoubtAdapter? = null
    /**
     * Resolved from the parent fragment, so this fragment must be hosted inside one, and all
     * sibling tabs observe the same audit result.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<AcademicAuditDoubtViewModel>() }
    private val viewModelFilter by lazy { requireParentFragment().getViewModel<ClockCommonViewModel>() }
    private var mDialog: AcademicAuditDoubtConfirmDialogs? = null

    /**
     * Created on first use so the dialog needs a context only when a remark or reject action is
     * shown.
     */
    private val inquireDialog: AcademicAuditDoubtConfirmDialogs
        get() {
            if (mDialog != null) return mDialog!!
            return AcademicAuditDoubtConfirmDialogs(this, requireContext()).also {
                mDialog = it
            }
        }

    /**
     * Copies the record into the parameter for the pass screen. The online flag is true only for
     * the ONLINE teaching method, and a null file URL list becomes an empty list.
     */
    private fun getToAuditParameter(record: Academic1v1AuditRecordListBean) = Academic1V1AuditParameter(
        record.orId,
        record.stcoId,
        record.teacherId,
        record.teacherName,
        record.studentCode,
        record.studentName,
        record.recordDate,
        record.gradeSystem,
        record.subName,
        record.manageName,
        record.customerRemark,
        record.payCode,
        record.getTeachingMethods() == TeachingMethods.ONLINE,
        record.onlineRecordContent,
        record.camId,
        record.campusName,
        record.beginDate,
        record.endDate,
        record.hours,
        record.fileUrlStrList ?: emptyList()
    )

    /**
     * 列表适配器
     */
    private val contentAdapter: Academic1v1AuditDoubtAdapter
        get() {
            // The picture callback receives the record's file list and the tapped index, and opens
            // the preview at that position.
            if (mAdapter != null) return mAdapter!!

            return Academic1v1AuditDoubtAdapter { formList, nowIndex ->
                PictureSelectorHelper.startActivityPreview(requireContext(), formList, nowIndex)
            }.apply {
                // 设置子控件点击事件
                setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItemOrNull(position) as? Academic1v1AuditRecordListBean ?: return@setOnItemChildClickListener
                    // 单项点击
                    if (!view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) return@setOnItemChildClickListener
                    // The single-click guard above drops repeated taps within the default
                    // duration, so a double tap cannot open two screens or two dialogs.
                    when (view.id) {
                        R.id.tv_remark -> {
                            // A null doubt list is shown as an empty list.
                            inquireDialog.showRemark(item.recordDoubtList ?: emptyList())
                        }
                        // Passing is not submitted here; it is finished on the audit screen opened
                        // with the mapped parameter.
                        R.id.btn_pass -> {
                            // 审核通过
                            StartActivityUtil.startAcademic1V1AuditActivity(requireActivity(), getToAuditParameter(item))
                        }
                        // Rejecting is submitted from this tab once the dialog returns a reason. A
                        // null orId is sent as an empty string.
                        R.id.btn_denied -> {
                            // 审核拒绝
                            inquireDialog.showDeniedConfirm(item) { bean, reason ->
                                val auditSaveForm = Academic1V1DoubtAuditForm(
                                    bean.orId ?: "",
                                    AcademicTransferApprovalState.REJECT,
                                    reason
                                )
                                // The outcome arrives through the auditResult observer in
                                // onLazyInitView's data setup, not through a return value.
                                viewModel.apply1V1Audit(auditSaveForm)
                            }
                        }
                    }
                }
            }.also {
                mAdapter = it
            }
        }

    /**
     * 页面数据请求辅助吊
     */
    private val pageRequestHelper: ListRequestHelper<Academic1v1AuditRecordListBean>
        get() {
            // Builds on first access and uses mRvContent and mSrlRefresh, so it must be accessed
            // only after onLazyInitView.
            if (mPageRequestHelper != null) return mPageRequestHelper!!

            return ListRequestHelper.Builder<Academic1v1AuditRecordListBean>(this, {
                val filterData = viewModelFilter.filterData.value
                // With no filter set, the date and time bounds are sent as null and only the state
                // and page are constrained.
                val requestData = if (filterData == null) {
                    AcademicAuditDoubtListForm(recordState, null, null, null, null, it.pageNumber, it.pageSize)
                } else {
                    AcademicAuditDoubtListForm(recordState, filterData.beginDate, filterData.endDate, filterData.beginTime, filterData.endTime, it.pageNumber, it.pageSize)
                }
                viewModel.get1V1List(requestData)
            })
                // 是否使用差异化刷新
                .setUseDiffNewData(true)
                .setAdapter(contentAdapter)
                .setSkeletonScreen(mRvContent.createSkeletonScreen(R.layout.item_skeleton_academic_1v1_audit_doubt, contentAdapter))
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                .build().also {
                    mPageRequestHelper = it
                }
        }


    /**
     * 创建空布局辅助吊
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() {
            // A new empty-view helper is built on every access of this getter. Its retry click
            // reloads the list from the first page.
            return AdapterEmptyViewHelper.Builder(contentAdapter)
                .setOnClickListener {
                    pageRequestHelper.refresh()
                }
                // 空布局
                .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
                // 绑定列表视图
                .setRecyclerView(mRvContent)
                .build()
        }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.inc_refresh_header_footer_recycler_content, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing argument falls back to the UNDO ordinal, so this tab then lists pending
        // records.
        super.onCreate(savedInstanceState)
        // 从参数获取状态
        recordState = AcademicTransferApprovalState.valueOf(requireArguments().getInt(
            EXTRA_STATE,
            AcademicTransferApprovalState.UNDO.ordinal
        ))
    }

    /**
     * Binds the views that the paging helper and the empty-view helper later read.
     */
    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        with(view.findViewById<RecyclerView>(R.id.rv_content)) {
            mRvContent = this
            layoutManager = LinearLayoutManager(context)
            // 添加item的分割线
            addItemDecoration(
                DividerSpaceDecoration(
                    R.dimen.dp_10, R.dimen.dp_15
                )
            )
            // 绑定适配器
            adapter = contentAdapter
        }
    }

    /**
     * The observers are registered before the first request so that no list or audit event is
     * missed.
     */
    override fun onLazyInitData(saveInstanceState: Bundle?) {

        // Loading shows a dialog; success and error both hide it.
        viewModel.auditResult.observe(viewLifecycleOwner) {
            if (it.isLoading()) {
                showLoadingDialog()
            }

            // The success payload is the submitted form, so its auditState can be compared with this
            // tab's state.
            if (it is HandleResult.Success && it.data != null) {
                val data = it.data
                hideLoadingDialog()
                // The success data is the submitted form. For example, after a reject, the pending
                // tab and the REJECT tab reload silently, while a tab for any other state stays as
                // it is.
                if (recordState == AcademicTransferApprovalState.UNDO || recordState == data.auditState) {
                    //刷新审核通过/审核拒绝
                    pageRequestHelper.refreshSilent()
                }

            }

            // The error is shown only when its message is not empty, but the dialog is hidden in
            // either case.
            if (it is HandleResult.Error) {
                val error = it.throwable
                hideLoadingDialog()
                if (!error.message.isNullOrEmpty()) {
                    showCenterToast(error.message.orEmpty())
                }
            }
        }


        // 观察当前状态的事件
        viewModel.get1V1ListLiveData(recordState).observe(viewLifecycleOwner) {
            // The event is handed to the paging helper only when consume yields a value, so an
            // already handled list result is not applied again.
            it.consume?.handle(pageRequestHelper)
        }

        // A LiveData observer also fires on registration if a value is already set, so a filter
        // that is already present triggers a refresh here as well as the one below.
        viewModelFilter.filterData.observe(viewLifecycleOwner) {
            // Any filter change reloads this tab with the new bounds.
            pageRequestHelper.delayRefresh()
        }

        // 首次加载数据
        pageRequestHelper.delayRefresh()
    }

    companion object {
        private const val EXTRA_STATE = "extra_state"

        /**
         * The state is stored by ordinal and read back by ordinal in onCreate, so the enum order
         * must stay the same between the two.
         */
        fun newInstance(state: AcademicTransferApprovalState): Academic1v1AuditDoubtContentFragment {
            return Academic1v1AuditDoubtContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_STATE, state.ordinal)
                }
            }
        }
    }
}

/*
 * Shows one tab of forget-clock-in records for a single audit state, loaded page by page through
 * FinanceClockViewModel, and lets pending records be passed or denied through a confirm dialog.
 * The state is read from arguments in onCreate, the views are bound in onLazyInitView, and
 * onLazyInitData registers the observers and starts the first load. The adapter, the dialog and
 * the page helper are built on first use and then cached in nullable fields. The page helper reads
 * mRvContent and mSrlRefresh, so it must not be requested before onLazyInitView has run. Filter
 * changes from ClockCommonViewModel and RxBus audit events both lead back into list refreshes.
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
import com.seldevex.app.model.data.ApprovalForgetClockInFilterData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.FinanceForgetClockRecordListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.dialog.FinanceClockAuditConfirmDialog
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import com.seldevex.app.ui.expend.adapter.StudentForgetClockInRecordsAdapter
import com.seldevex.app.ui.expend.widget.MoreStudentDialog
import com.seldevex.app.ui.expend.widget.StudentTextDialogFragment
import com.seldevex.base.base.BaseLazyFragment
import com.seldevex.base.extension.safeShow
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FinanceForgetClockInContentFragment : BaseLazyFragment() {

    /**
     * Set once in onCreate; it decides which list is requested and which observers and events
     * apply to this tab.
     */
    private lateinit var auditRecordState: AuditRecordState //type 记录类型

    /**
     * Taken from the root fragment's store when there is one, so sibling tabs share one instance,
     * including its audit results.
     */
    private val viewModel: FinanceClockViewModel by lazy {
        (getRootFragment()?:requireActivity()).getViewModel()
    }

    /**
     * Taken from the parent fragment's store, where the filter LiveData is shared with the screen
     * that edits it.
     */
    private val filterViewModel: ClockCommonViewModel by lazy {
        (parentFragment ?: requireActivity()).getViewModel()
    }

    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    private var mAdapter: StudentForgetClockInRecordsAdapter? = null
    /**
     * Built on the first call and cached in mAdapter, so the RecyclerView, the page helper and the
     * empty-view helper all receive the same instance.
     */
    private fun getContentAdapter() =
        mAdapter ?: StudentForgetClockInRecordsAdapter(1, object : StudentForgetClockInRecordsAdapter.ItemClickListener {
            override fun onLookMoreStudent(item: StudentForgetClockInRecordsBean) {
                lifecycleActivity?.supportFragmentManager?.let {
                    MoreStudentDialog.show(it, item.studentList as ArrayList<StudentForgetClockInRecordsBean.StudentBean>)
                }
            }

            override fun onLookRefuse(item: StudentForgetClockInRecordsBean) {
                lifecycleActivity?.supportFragmentManager?.let {
                    StudentTextDialogFragment("拒绝理由", item.approvalContent.toString()).safeShow(it, "lookRefuseInfo")
                }
            }

            override fun onLookRemark(item: StudentForgetClockInRecordsBean) {  //备注
                lifecycleActivity?.supportFragmentManager?.let {
                    StudentTextDialogFragment("备注", item.remark.toString()).safeShow(it, "lookRemark")
                }
            }

            override fun onPassClick(item: StudentForgetClockInRecordsBean) {
                // Only a pending record opens the pass dialog; taps on records in any other state
                // do nothing.
                if (item.approvalStatus.toString() == AuditRecordState.PENDING.code) {
                    getInquiryDialog().show(FinanceClockAuditConfirmDialog.STYLE_PASSED, item)
                }
            }

            override fun onDeniedClick(item: StudentForgetClockInRecordsBean) {
                val approvalStatus = item.approvalStatus.toString()
                // One button, two roles: a pending record opens the deny dialog, a denied record
                // shows its reason, and any other state is ignored.
                if (approvalStatus == AuditRecordState.PENDING.code) {
                    //审核
                    getInquiryDialog().show(FinanceClockAuditConfirmDialog.STYLE_DENIED, item)
                }else if (approvalStatus == AuditRecordState.DENIED.code) {
                    lifecycleActivity?.supportFragmentManager?.let {
                        StudentTextDialogFragment("拒绝理由", item.approvalContent.toString()).safeShow(it, "lookRefuseInfo")
                    }
                }
            }
        }).apply { mAdapter = this }

    private var mInquiryDialog: FinanceClockAuditConfirmDialog? = null
    /**
     * The callback returns what onDeniedClick returns for type 1, which is false when the reason
     * is empty; type 3 and unknown types return true.
     */
    private fun getInquiryDialog() = mInquiryDialog ?: FinanceClockAuditConfirmDialog(requireContext()).apply {
        // 1：拒绝，3：通过
        onConfirmForgetClickListener = { type, studentBean, refuseReason ->
            when (type) {
                1 -> {
                    onDeniedClick(studentBean, refuseReason)
                }
                3 -> {
                    onPassedClick(studentBean)
                    true
                }
                else -> true
            }
        }
    }.apply { mInquiryDialog = this }

    // 列表分页请求
    private var mPageRequestHelper: ListRequestHelper<StudentForgetClockInRecordsBean>? = null
    /**
     * The lambda runs for each page request. Without filter data only the state and paging are
     * sent; with it, the dates are formatted as yyyy-MM-dd, and a null dateBegin is passed as
     * null.
     */
    private fun getPageRequestHelper() =
        mPageRequestHelper ?: ListRequestHelper.Builder<StudentForgetClockInRecordsBean>(this) {
            val filterData = mFilterData
            if (filterData != null) {
                viewModel.getApprovalForgetClockInList(FinanceForgetClockRecordListForm(auditRecordState, it.pageNumber, it.pageSize,
                    filterData.studentName, filterData.studentCode, filterData.dateBegin?.format("yyyy-MM-dd"), filterData.dateEnd?.format("yyyy-MM-dd"), filterData.className))
            } else {
                viewModel.getApprovalForgetClockInList(FinanceForgetClockRecordListForm(auditRecordState, it.pageNumber, it.pageSize))
            }
        }.setUseDiffNewData(true)
            .setAdapter(getContentAdapter())
            .setSkeletonScreen(
                createSkeletonScreen(
                    mRvContent,
                    R.layout.item_skeleton_finance_clock_face,
                    getContentAdapter()
                )
            )
            .setRefreshLayout(mSrlRefresh)
            .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
            .build().apply { mPageRequestHelper = this }

    /**
     * Builds a new helper on every call, but it is only called while the page helper is first
     * built. Tapping the empty view reloads from page one.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper =
        AdapterEmptyViewHelper.Builder(getContentAdapter()).setOnClickListener {
            getPageRequestHelper().refresh()
        }.setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data).setRecyclerView(mRvContent).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to "", and the !! throws if codeOf finds no state for the
        // code.
        auditRecordState = AuditRecordState.codeOf(requireArguments().getString("extra_code", ""))!!
    }

    override fun onCreateContentView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.inc_refresh_header_footer_recycler_content, container, false)
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout) //刷新布局的
        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content).apply {//列表
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerSpaceDecoration(
                    R.dimen.dp_12,
                    R.dimen.dp_8
                )
            )
            // The same adapter instance that getPageRequestHelper later hands to the page helper.
            adapter = getContentAdapter()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the tab becomes visible again, clean() is called on the shared filter value; if
        // this tab had applied a filter, it is dropped and the list reloads unfiltered.
        if (hidden) return
        //更新筛选参数
        filterViewModel.approvalForgetFilterData.value?.clean()
        if (mFilterData != null) {
            mFilterData = null
            getPageRequestHelper().singleRefresh()
        }
    }

    /**
     * Clearing the cache means a later getInquiryDialog call builds a new dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInquiryDialog?.dismiss()
        mInquiryDialog = null
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {

        //列表数据监听
        viewModel.getForgetClockInListResultObserver(auditRecordState).observe(viewLifecycleOwner) {
            // Results whose consume is null are skipped; the rest update the page helper's list
            // state.
            it.consume?.let { result ->
                result.handle(getPageRequestHelper())
            }
        }

        // Only the pending tab observes audit results, so the shared ViewModel's loading dialog
        // and error toast are handled by one tab.
        if (auditRecordState == AuditRecordState.PENDING) {
            //审核处理结果监听
            viewModel.auditStateResult.observe(viewLifecycleOwner) { event ->
                event.consume?.let { result ->
                    if (result.isLoading()) {
                        showLoadingDialog()
                    }
                    if (result is HandleResult.Success && result.data != null) {
                        hideLoadingDialog()
                    }
                    if (result is HandleResult.Error) {
                        val message = result.throwable.message
                        if (!message.isNullOrEmpty()) {
                            showCenterToast(this, message)
                        }
                        hideLoadingDialog()
                    }
                }
            }
        }

        //筛选条件监听
        filterViewModel.approvalForgetFilterData.observe(viewLifecycleOwner) {
            // Only a resumed tab applies a filter change; hidden tabs keep their last data until
            // they are shown.
            if (isResumed) {
                mFilterData = it
                getPageRequestHelper().singleRefresh()
            }
        }

        observeRxBusEvent(viewLifecycleOwner) {
            when (it.type) {
                // A deny moves a record from pending to denied, so both of those tabs reload.
                // Likewise, a pass reloads the processed and pending tabs.
                EventEnum.FINANCE_FORGET_CLOCK_IN_DENIED.ordinal -> {
                    //补卡审核改拒绝后 刷新拒绝tab
                    if (auditRecordState == AuditRecordState.DENIED || auditRecordState == AuditRecordState.PENDING) {
                        getPageRequestHelper().delayRefresh()
                    }
                }
                EventEnum.FINANCE_FORGET_CLOCK_IN_PASSED.ordinal -> {
                    //补卡审核同意后 刷新已处理
                    if (auditRecordState == AuditRecordState.PROCESSED || auditRecordState == AuditRecordState.PENDING) {
                        getPageRequestHelper().delayRefresh()
                    }
                }
            }
        }
        // First load for this tab, run after the observers above are registered.
        getPageRequestHelper().delayRefresh()
    }
    /**
     * 拒绝
     */
    private fun onDeniedClick(data: StudentForgetClockInRecordsBean, refuseReason: String): Boolean {
        //拒绝理由不能为空
        if (refuseReason.isEmpty()) {
            // An empty reason shows a hint and returns false, and no deny request is sent.
            showCenterToast(this@FinanceForgetClockInContentFragment, R.string.finance_clock_audit_recode_denied_reason_hint)
            return false
        }
        // A null fcId is sent as an empty string.
        viewModel.setAuditForgetDenied(data.fcId.orEmpty(), refuseReason)
        return true
    }

    /**
     * 通过
     */
    private fun onPassedClick(data: StudentForgetClockInRecordsBean) {
        viewModel.setAuditForgetPassed(data.fcId.orEmpty())
    }
    /**
     * Null means no filter. It is set by the filter observer and cleared in onHiddenChanged.
     */
    private var mFilterData: ApprovalForgetClockInFilterData? = null //筛选的参数


    companion object {
        /**
         * Stores state.code under "extra_code", the key onCreate reads back.
         */
        fun newInstance(state: AuditRecordState): FinanceForgetClockInContentFragment {
            return FinanceForgetClockInContentFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_code", state.code)
                }
            }
        }
    }
}

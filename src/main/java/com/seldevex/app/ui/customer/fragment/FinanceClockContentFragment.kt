/*
 * Shows one paged list of finance clock records for a single audit state and lets the user pass or
 * deny pending records, or open the audit record of ones already handled. The state's code goes
 * into the arguments in newInstance and is decoded in onCreate before anything reads it. The
 * adapter, confirm dialog and paging helper are built on first access and cached in nullable
 * fields. The helper reads the views, so it must not be touched before onLazyInitView. The helper
 * asks the view model for a page, the result returns through the observer set in onLazyInitData,
 * and filter changes, RxBus audit events and re-showing the tab trigger reloads.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.CustomerRelationshipFilterData
import com.seldevex.app.model.data.FinanceClockRecordListBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.FinanceClockRecordListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.adapter.FinanceClockContentAdapter
import com.seldevex.app.ui.customer.dialog.FinanceClockAuditConfirmDialog
import com.seldevex.app.ui.customer.dialog.ImpeachAuditRecodeFragmentDialog
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import com.seldevex.base.base.BaseLazyFragment

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.getViewModel

class FinanceClockContentFragment : BaseLazyFragment() {

    private lateinit var auditRecordState: AuditRecordState
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    private var mAdapter: FinanceClockContentAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<FinanceClockRecordListBean>? = null
    private var mInquiryDialog: FinanceClockAuditConfirmDialog? = null

    private var mFilterData: CustomerRelationshipFilterData? = null

    /**
     * Scoped to the root fragment or activity, so sibling tabs share one FinanceClockViewModel.
     * The list result observer is therefore keyed by auditRecordState to keep their lists apart.
     */
    private val viewModel by lazy {
        val viewModelStoreOwner = getRootFragment() ?: requireActivity()
        viewModelStoreOwner.getViewModel<FinanceClockViewModel>()
    }

    /**
     * Scoped to the parent fragment, so a filter set there reaches every tab under it.
     */
    private val filterViewModel by lazy {
        val viewModelStoreOwner = parentFragment ?: requireActivity()
        viewModelStoreOwner.getViewModel<ClockCommonViewModel>()
    }

    /**
     * Returns the cached adapter, or builds it and stores it in mAdapter through apply. The click
     * callbacks branch on the item's financeAuditStatus code, and codes not listed do nothing.
     */
    private val contentAdapter get() = mAdapter ?: FinanceClockContentAdapter(object : FinanceClockContentAdapter.IOnItemClickListener {
        override fun onPassClick(item: FinanceClockRecordListBean) {
            when (item.financeAuditStatus) {
                AuditRecordState.PENDING.code -> {
                    // Over-limit pending items go through the confirm dialog as STYLE_OVER_PASSED instead of
                    // passing at once.
                    if (item.isOverLimit()) inquiryDialog.show(FinanceClockAuditConfirmDialog.STYLE_OVER_PASSED, item) else onPassedClick(item)
                }
                // On an already processed item, the pass button opens its audit record instead of
                // auditing again.
                AuditRecordState.PROCESSED.code -> {
                    onAuditClick(item)
                }
            }
        }

        override fun onDeniedClick(item: FinanceClockRecordListBean) {
            when (item.financeAuditStatus) {
                AuditRecordState.PENDING.code -> {
                    inquiryDialog.show(FinanceClockAuditConfirmDialog.STYLE_DENIED, item)
                }
                // On an already denied item, the deny button likewise opens its audit record.
                AuditRecordState.DENIED.code -> {
                    onAuditClick(item)
                }
            }
        }

        override fun onAuditClick(item: FinanceClockRecordListBean) {
            // A missing orId is sent as an empty string.
            val orId = item.orId ?: ""
            // Falls back to the child manager when the fragment's own manager is null.
            val fragmentManager = fragmentManager ?: childFragmentManager
            ImpeachAuditRecodeFragmentDialog.show(orId, fragmentManager)
        }

        override fun onPictureClick(data: ArrayList<LocalMedia>, position: Int) {
            PictureSelectorHelper.startActivityPreview(requireContext(), data, position)
        }
    }).apply { mAdapter = this }

    /**
     * Built with requireContext, so it is only valid while the fragment is attached. The Boolean
     * from onDeniedClick goes back to the dialog and is false when the reason is empty.
     */
    private val inquiryDialog get() = mInquiryDialog ?: FinanceClockAuditConfirmDialog(requireContext())
        .apply {
            mInquiryDialog = this
            // type 1: denied with a reason, type 2: passed
            onConfirmClickListener = { type, data, denied ->
                when (type) {
                    1 -> onDeniedClick(data, denied)
                    2 -> {
                        onPassedClick(data)
                        true
                    }
                    else -> true
                }
            }
        }

    /**
     * `it` supplies the page number and size. With a filter, dates are formatted as yyyy-MM-dd and
     * times as HH:mm:ss, and unset ones stay null. Without a filter, only the state and paging are
     * sent.
     */
    private val pageRequestHelper get() = mPageRequestHelper ?: ListRequestHelper.Builder<FinanceClockRecordListBean>(this) {
        viewModel.getRecordList(mFilterData?.let { data ->
            FinanceClockRecordListForm(
                auditRecordState = auditRecordState,
                pageNumber = it.pageNumber,
                pageSize = it.pageSize,
                beginDate = data.beginDate?.format("yyyy-MM-dd"),
                endDate = data.endDate?.format("yyyy-MM-dd"),
                beginTime = data.beginTime?.format("HH:mm:ss"),
                endTime = data.endTime?.format("HH:mm:ss"),
            )
        } ?: FinanceClockRecordListForm(
            auditRecordState = auditRecordState,
            pageNumber = it.pageNumber,
            pageSize = it.pageSize
        ))
    }.setUseDiffNewData(true)
        .setAdapter(contentAdapter)
        .setSkeletonScreen(mRvContent.createSkeletonScreen(
            R.layout.item_skeleton_finance_clock,
            adapter = contentAdapter
        ))
        .setRefreshLayout(mSrlRefresh)
        .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
        .build().apply { mPageRequestHelper = this }

    /**
     * Builds a new helper on each read. It is read only while the paging helper is built, and
     * clicking the empty view reloads from the first page.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper get() = AdapterEmptyViewHelper.Builder(contentAdapter)
        .setOnClickListener { pageRequestHelper.refresh() }
        .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
        .setRecyclerView(mRvContent)
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not made through newInstance, and the !!
        // throws if the code maps to no state.
        auditRecordState = AuditRecordState.codeOf(requireArguments().getString(EXTRA_CODE, ""))!!
    }

    override fun onCreateContentView(savedInstanceState: Bundle?, inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.inc_refresh_header_footer_recycler_content, parent, false)
    }

    override fun onLazyInitView(contentView: View, savedInstanceState: Bundle?) {
        mSrlRefresh = contentView.findViewById(R.id.srl_refresh_layout)
        mRvContent = contentView.findViewById(R.id.rv_content)

        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        mRvContent.addItemDecoration(DividerSpaceDecoration(R.dimen.dp_12, R.dimen.dp_8))
        // This first read of contentAdapter creates and caches the adapter that the paging helper
        // later reuses.
        mRvContent.adapter = contentAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        }
        // When the tab is shown again, the shared filter is cleaned. The list reloads only if this
        // tab had a filter applied, so an unfiltered tab is not reloaded; it reloads even while the
        // request its observer made with the uncleaned filter is still out.
        filterViewModel.filterData.value?.clean()
        if (mFilterData != null) {
            mFilterData = null
            pageRequestHelper.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it is not left showing after the fragment is destroyed. Clearing
        // the cache makes a later read build a fresh one.
        mInquiryDialog?.dismiss()
        mInquiryDialog = null
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val viewLifecycleOwner = viewLifecycleOwner

        // Only a non-null consume is handled. The helper applies it to the adapter, refresh layout
        // and empty view.
        viewModel.getListResultObserver(auditRecordState).observe(viewLifecycleOwner) {
            it.consume?.handle(pageRequestHelper)
        }

        filterViewModel.filterData.observe(viewLifecycleOwner) {
            // Only the resumed tab takes the new filter. Other tabs keep their previous
            // mFilterData and do not reload.
            if (isResumed) {
                mFilterData = it
                pageRequestHelper.singleRefresh()
            }
        }

        // A denial removes a record from PENDING and adds it to DENIED, and a pass moves it to
        // PROCESSED. For example, passing on the pending tab silently reloads the pending and
        // processed tabs only.
        observeRxBusEvent(viewLifecycleOwner) {
            when (it.type) {
                EventEnum.FINANCE_AUDIT_DENIED.ordinal -> {
                    if ((auditRecordState == AuditRecordState.DENIED) || (auditRecordState == AuditRecordState.PENDING)) {
                        pageRequestHelper.refreshSilent()
                    }
                }
                EventEnum.FINANCE_AUDIT_PASSED.ordinal -> {
                    if ((auditRecordState == AuditRecordState.PROCESSED) || (auditRecordState == AuditRecordState.PENDING)) {
                        pageRequestHelper.refreshSilent()
                    }
                }
            }
        }

        // Only the PENDING tab observes the shared audit result, so the loading dialog and error
        // toast appear once, not once per tab.
        if (auditRecordState == AuditRecordState.PENDING) {
            viewModel.auditStateResult.observe(viewLifecycleOwner) {
                it.consume?.let { result ->
                    if (result.isLoading()) showLoadingDialog()
                    // The loading dialog is hidden on success only when data is non-null.
                    if (result is HandleResult.Success) result.data?.let {
                        hideLoadingDialog()
                    }
                    if (result is HandleResult.Error) {
                        // An error with a null or empty message shows no toast, but the loading
                        // dialog is still hidden.
                        result.throwable.message?.let { msg ->
                            if (msg.isNotEmpty()) {
                                showCenterToast(msg)
                            }
                        }
                        hideLoadingDialog()
                    }
                }
            }
        }
        // The first page is requested after all observers above are registered.
        pageRequestHelper.singleRefresh()
    }


    private fun onDeniedClick(data: FinanceClockRecordListBean, reason: String): Boolean {
        // An empty reason shows a hint, sends nothing and returns false.
        if (reason.isEmpty()) {
            showCenterToast(R.string.finance_clock_audit_recode_denied_reason_hint)
            return false
        }
        viewModel.setAuditDenied(data.orId ?: "", reason)
        return true
    }

    private fun onPassedClick(data: FinanceClockRecordListBean) {
        viewModel.setAuditPassed(data.orId ?: "")
    }

    companion object {

        private const val EXTRA_CODE = "extra_code"

        /**
         * The state's code is the only argument, and onCreate decodes it back with codeOf.
         */
        fun newInstance(state: AuditRecordState): FinanceClockContentFragment {
            val fragment = FinanceClockContentFragment()
            val argument = Bundle()
            argument.putString(EXTRA_CODE, state.code)
            fragment.arguments = argument
            return fragment
        }
    }
}

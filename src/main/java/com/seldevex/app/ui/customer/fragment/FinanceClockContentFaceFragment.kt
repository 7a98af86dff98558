/*
 * Shows one paged list of face clock-in approval records for a single audit state, with pass and
 * deny actions on pending items. The state comes from the arguments written by newInstance. Pages
 * are requested through the FinanceClockViewModel shared from the root fragment or activity, and
 * their results come back on a per-state LiveData into the ListRequestHelper, which drives the
 * adapter, skeleton screen, refresh layout and empty view. Filters arrive from the parent's
 * ClockCommonViewModel, while RxBus events reload tabs affected by a pass or denial. The lazy
 * getters touch the views bound in onLazyInitView, so they must not be read earlier.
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
import com.seldevex.app.model.data.ApprovalItClockFaceListBean
import com.seldevex.app.model.data.ApprovalPhotoFaceFilterData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.FinanceClockRecordFaceListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.adapter.FinanceClockContentFaceAdapter
import com.seldevex.app.ui.customer.dialog.FinanceClockAuditConfirmDialog
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FinanceClockContentFaceFragment : BaseLazyFragment() {

    companion object {
        /**
         * The state code is stored under "extra_code", and onCreate reads it back with codeOf and
         * a non-null assertion, so building the fragment any other way makes onCreate throw.
         */
        fun newInstance(state: AuditRecordState): FinanceClockContentFaceFragment {
            val fragment = FinanceClockContentFaceFragment()
            val bundle = Bundle()
            bundle.putString("extra_code", state.code)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the root fragment (or the activity), so all state tabs share one instance and tell
     * their results apart by auditRecordState.
     */
    private val viewModel: FinanceClockViewModel by lazy {
        (getRootFragment(this) ?: requireActivity()).getViewModel()
    }

    /**
     * Scoped to the direct parent, so every tab under it observes the same filter LiveData.
     */
    private val filterViewModel: ClockCommonViewModel by lazy {
        (parentFragment ?: requireActivity()).getViewModel()
    }

    private lateinit var auditRecordState: AuditRecordState

    /**
     * Filter used for the next page requests; when null, the form carries only state and paging.
     */
    private var mFilterData: ApprovalPhotoFaceFilterData? = null

    //子项内容的数据列表分页加载帮助类
    private var mPageRequestHelper: ListRequestHelper<ApprovalItClockFaceListBean>? = null
    private var mAdapter: FinanceClockContentFaceAdapter? = null
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView
    private var mInquiryDialog: FinanceClockAuditConfirmDialog? = null

    /**
     * Built once on first read; the first lambda opens a picture preview of the tapped photo data
     * starting at index 0.
     */
    private val contentAdapter: FinanceClockContentFaceAdapter
        get() {
            if (mAdapter == null) {
                mAdapter = FinanceClockContentFaceAdapter(
                    { PictureSelectorHelper.startActivityPreview(requireContext(), it, 0) },
                    object : FinanceClockContentFaceAdapter.IOnItemClickListener {

                        override fun onPassClick(item: ApprovalItClockFaceListBean) {
                            // Only records whose status, as a string, equals the PENDING code open
                            // the dialog; taps on any other record do nothing.
                            if (item.approvalStatus.toString() == AuditRecordState.PENDING.code) {
                                //3 表示审核通过
                                inquiryDialog.show(FinanceClockAuditConfirmDialog.STYLE_PASSED, item)
                            }
                        }

                        override fun onDeniedClick(item: ApprovalItClockFaceListBean) {
                            if (item.approvalStatus.toString() == AuditRecordState.PENDING.code) {
                                //1 表示审核拒绝
                                inquiryDialog.show(FinanceClockAuditConfirmDialog.STYLE_DENIED, item)
                            }
                        }

                        override fun onLookPhotoClick(item: ApprovalItClockFaceListBean) {
                            StartActivityUtil.startViewAttendancePhotoActivity(
                                requireActivity(),
                                "t",
                                item.userName.toString(),
                                approvalId = item.approvalId.toString()
                            )
                        }
                    }
                )
            }
            return mAdapter!!
        }

    private val inquiryDialog: FinanceClockAuditConfirmDialog
        get() {
            // The Boolean returned here goes back to the dialog: a pass always returns true, a
            // denial returns whatever onDeniedClick reports (false for an empty reason), and
            // unknown types return true.
            if (null == mInquiryDialog) {
                mInquiryDialog = FinanceClockAuditConfirmDialog(requireContext())
                mInquiryDialog!!.onConfirmFaceClickListener = { type, data, deniedReason ->
                    when (type) {
                        3 -> {
                            onPassedClick(data)
                            true
                        }
                        1 -> {
                            onDeniedClick(data, deniedReason)
                        }
                        else -> true
                    }
                }
            }
            return mInquiryDialog!!
        }

    private val pageRequestHelper: ListRequestHelper<ApprovalItClockFaceListBean>
        get() {
            // Each page request builds a form from the helper's pageNumber and pageSize, adding
            // the teacher, date and student filter fields only while mFilterData is set. Building
            // reads mRvContent and mSrlRefresh, which are lateinit, so first access before
            // onLazyInitView throws.
            if (null == mPageRequestHelper) {
                mPageRequestHelper = ListRequestHelper.Builder<ApprovalItClockFaceListBean>(this) {
                    viewModel.getRecordFaceList(
                        if (null != mFilterData) FinanceClockRecordFaceListForm(
                            auditRecordState,
                            it.pageNumber,
                            it.pageSize,
                            mFilterData!!.teacherCode,
                            mFilterData!!.teacherName,
                            mFilterData!!.applyDate,
                            mFilterData!!.studentCode,
                            mFilterData!!.studentName
                        ) else FinanceClockRecordFaceListForm(
                            auditRecordState,
                            it.pageNumber,
                            it.pageSize
                        )
                    )
                }
                    .setUseDiffNewData(true)
                    .setAdapter(contentAdapter)
                    .setSkeletonScreen(mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_finance_clock_face, contentAdapter))
                    .setRefreshLayout(mSrlRefresh)
                    .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                    .build()
            }
            return mPageRequestHelper!!
        }

    /**
     * Each read builds a new helper; it is read once, while pageRequestHelper is built, and a
     * click on the empty view reloads from the first page via refresh.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() = AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener { pageRequestHelper.refresh() }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent)
            .build()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments are missing or codeOf finds no state for the stored code.
        auditRecordState =
            AuditRecordState.codeOf(requireArguments().getString("extra_code", ""))!!
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View =
        inflater.inflate(R.layout.inc_refresh_header_footer_recycler_content,
            container,
            false)

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById(R.id.rv_content)
        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        mRvContent.addItemDecoration(DividerSpaceDecoration(R.dimen.dp_12, R.dimen.dp_8))
        // Reading contentAdapter here creates the adapter before pageRequestHelper attaches it.
        mRvContent.adapter = contentAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //如果是当前Fragment隐藏则不处理
        if (hidden) return
        // Becoming visible clears the shared filter, and a tab that had a filter reloads its list
        // without it, even while a request made with the filter is still out.
        filterViewModel.approvalFilterData.value?.clean()
        // Only a tab that had a filter in effect reloads; an unfiltered tab keeps its current
        // list.
        if (mFilterData != null) {
            mFilterData = null
            pageRequestHelper.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed so the dialog does not outlive the fragment; clearing the field lets the
        // getter build a fresh one if needed.
        mInquiryDialog?.dismiss()
        mInquiryDialog = null
    }


    override fun onLazyInitData(saveInstanceState: Bundle?) {
        //监听 分页列表查询 数据
        viewModel.getFaceListResultObserver(auditRecordState).observe(viewLifecycleOwner) {
            // Only a non-null consumed result is handed to the helper, which then updates the
            // list, refresh state and empty view.
            it.consume?.handle(pageRequestHelper)
        }

        //监听 打卡列表筛选条件
        filterViewModel.approvalFilterData.observe(viewLifecycleOwner) {
            // Only the resumed tab takes the new filter; hidden tabs ignore it, and
            // onHiddenChanged clears it when they reappear.
            if (isResumed) {
                mFilterData = it
                pageRequestHelper.singleRefresh()
            }
        }

        //注册RxBus
        observeRxBusEvent(viewLifecycleOwner) {
            when (it.type) {
                // A denial moves a record from pending to denied, so only those two tabs reload; a
                // pass does the same for pending and processed.
                EventEnum.FINANCE_PHOTO_DENIED.ordinal -> {
                    if (auditRecordState == AuditRecordState.DENIED
                        || auditRecordState == AuditRecordState.PENDING
                    ) pageRequestHelper.refresh()
                }
                EventEnum.FINANCE_PHOTO_PASSED.ordinal -> {
                    if (auditRecordState == AuditRecordState.PROCESSED
                        || auditRecordState == AuditRecordState.PENDING
                    ) pageRequestHelper.refresh()
                }
            }
        }

        //仅在当前用和状态下才请求审核状态信息
        if (auditRecordState == AuditRecordState.PENDING) {
            //当审核框审核那那状态后
            viewModel.auditStateResult.observe(viewLifecycleOwner) {
                // Loading shows the blocking dialog; success hides it only when data is non-null,
                // and an error shows any non-empty message before hiding it.
                it.consume?.apply {
                    if (isLoading()) showLoadingDialog()
                    if (this is HandleResult.Success) {
                        data?.apply {
                            hideLoadingDialog()
                        }
                    }
                    if (this is HandleResult.Error) {
                        val message = throwable.message
                        if (!message.isNullOrEmpty()) {
                            this@FinanceClockContentFaceFragment.showCenterToast(message)
                        }
                        hideLoadingDialog()
                    }
                }
            }
        }

        //立即加载数据
        pageRequestHelper.singleRefresh()
    }

    //审核通过
    private fun onPassedClick(data: ApprovalItClockFaceListBean) {
        // A record without an approvalId is sent with an empty id.
        viewModel.setAuditFacePassed(data.approvalId ?: "")
    }

    //审核拒绝
    private fun onDeniedClick(data: ApprovalItClockFaceListBean, deniedReason: String): Boolean {
        // An empty reason shows a hint and returns false without sending the denial request.
        if (deniedReason.isEmpty()) {
            showCenterToast(R.string.finance_clock_audit_recode_denied_reason_hint)
            return false
        }
        viewModel.setAuditFaceDenied(data.approvalId ?: "", deniedReason)
        return true
    }
}

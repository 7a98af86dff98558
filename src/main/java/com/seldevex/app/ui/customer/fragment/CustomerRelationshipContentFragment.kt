/*
 * Shows one tab of customer clock records for a single AuditRecordState, pages them through a
 * ListRequestHelper that calls the shared CustomerRelationshipViewModel, and feeds the results
 * back into the adapter. The state comes from the "extra_code" argument written by newInstance and
 * read in onCreate, so it exists before any request form is built. Filter data from
 * ClockCommonViewModel is cached in mFilterData and turned into date and time strings on each
 * request, and showing the fragment again drops it. Item clicks are routed by each record's own
 * manageAuditStatus to dialogs or a direct pass call, while RxBus events and the pending tab's
 * result LiveData refresh the list or update rows.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.CustomerClockRecordListBean
import com.seldevex.app.model.data.CustomerRelationshipFilterData
import com.seldevex.app.model.data.EditPatriarchPhoneData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.CustomerClockRecordListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.adapter.CustomerRelationshipContentAdapter
import com.seldevex.app.ui.customer.dialog.EditPatriarchPhoneFragmentDialog
import com.seldevex.app.ui.customer.dialog.ImpeachAuditRecodeFragmentDialog
import com.seldevex.app.ui.customer.dialog.ImpeachRemarkFragmentDialog
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList

/**
 * 家校关系管理
 */
class CustomerRelationshipContentFragment : BaseLazyFragment() {

    /**
     * Scoped to the parent fragment, or the activity when there is none, so tabs under the same
     * parent share one instance; tabs tell their lists apart by passing auditRecordState to
     * getListResultObserver.
     */
    private val viewModel by lazy {
        ((parentFragment ?: requireActivity()) as LifecycleOwner).getViewModel<CustomerRelationshipViewModel>()
    }

    /**
     * 接收[CustomerRelationshipFilterData]
     */
    private val filterViewModel by lazy {
        ((parentFragment ?: requireActivity()) as LifecycleOwner).getViewModel<ClockCommonViewModel>()
    }

    private var mUserConfig: UserConfigurationViewModel? = null
    /**
     * Resolved once and cached, from the root fragment or the activity, which is a wider scope
     * than the list view models above.
     */
    private fun getUserConfig(): UserConfigurationViewModel {
        if (mUserConfig == null) {
            mUserConfig = ((getRootFragment() ?: requireActivity()) as LifecycleOwner).getViewModel()
        }
        return mUserConfig!!
    }

    /**
     * 是否需要检测手机号
     */
    private fun getNeedCheckPhoneNumber(): Boolean {
        // True only when the home config has loaded successfully and displayPhoneNum is exactly
        // true; before it loads, on error, or when the flag is null, this is false and passing
        // does not ask for a phone.
        return getUserConfig().homeConfigData.value?.getSuccessData()
            ?.let { it.displayPhoneNum == true }
            ?: false
    }

    /**
     * Set in onCreate from the arguments; every request form and the event handling read it, so it
     * must be assigned before getPageRequestHelper is first called.
     */
    private lateinit var auditRecordState: AuditRecordState
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    private var mAdapter: CustomerRelationshipContentAdapter? = null
    /**
     * Built once and reused; the listener branches on the clicked item's manageAuditStatus, not on
     * this tab's auditRecordState, and statuses with no matching branch do nothing.
     */
    private fun getContentAdapter(): CustomerRelationshipContentAdapter {
        if (mAdapter == null) {
            mAdapter =
                CustomerRelationshipContentAdapter(object : CustomerRelationshipContentAdapter.IOnItemClickListener {
                    override fun onPass(item: CustomerClockRecordListBean) {
                        when (item.manageAuditStatus) {
                            // 待处理列表
                            AuditRecordState.PENDING.code -> {
                                val needCheckPhone = getNeedCheckPhoneNumber()
                                // Example: phone check on and phone null or "" opens the edit
                                // dialog with isSubmit = true, and onEditPatriarchPhoneResult then
                                // passes the audit. Otherwise the audit passes at once, sending
                                // the phone (or "") when the check is on and null when it is off.
                                if (needCheckPhone && item.phone.isNullOrEmpty()) {
                                    EditPatriarchPhoneFragmentDialog.show(
                                        fragmentManager ?: childFragmentManager,
                                        EditPatriarchPhoneData(
                                            isSubmit = true,
                                            studentName = item.studentName ?: "",
                                            orId = item.orId ?: "",
                                            phone = item.phone
                                        )
                                    )
                                } else {
                                    // 审核通过
                                    viewModel.setAuditPassed(
                                        item.orId ?: "",
                                        if (needCheckPhone) item.phone ?: "" else null
                                    )
                                }
                            }
                            // 已处理列表
                            AuditRecordState.PROCESSED.code -> {
                                // On an already processed record, the pass action opens the audit
                                // record dialog for its orId instead of auditing again.
                                ImpeachAuditRecodeFragmentDialog.show(
                                    item.orId ?: "", fragmentManager ?: childFragmentManager
                                )
                            }
                        }
                    }

                    // Pending records open the remark dialog, which also receives the phone;
                    // denied records show their audit record. Other statuses are ignored.
                    override fun onImpeach(item: CustomerClockRecordListBean) {
                        when (item.manageAuditStatus) {
                            // 待处理列表
                            AuditRecordState.PENDING.code -> {
                                ImpeachRemarkFragmentDialog.show(
                                    item.orId ?: "", item.phone ?: "", fragmentManager ?: childFragmentManager
                                )
                            }
                            // 未通过
                            AuditRecordState.DENIED.code -> {
                                ImpeachAuditRecodeFragmentDialog.show(
                                    item.orId ?: "", fragmentManager ?: childFragmentManager
                                )
                            }
                        }
                    }

                    // 编辑
                    override fun onEditPhone(item: CustomerClockRecordListBean) {
                        // Only pending records can be edited; isSubmit = false means the saved
                        // phone only updates the row and does not pass the audit.
                        if (item.manageAuditStatus == AuditRecordState.PENDING.code) {
                            EditPatriarchPhoneFragmentDialog.show(
                                fragmentManager ?: childFragmentManager,
                                EditPatriarchPhoneData(
                                    isSubmit = false,
                                    studentName = item.studentName ?: "",
                                    orId = item.orId ?: "",
                                    phone = item.phone
                                )
                            )
                        }
                    }

                    override fun onPictureClick(
                        data: ArrayList<LocalMedia>, position: Int
                    ) {
                        // Opens a preview of the clicked item's pictures, starting at the tapped
                        // position.
                        PictureSelectorHelper.startActivityPreview(
                            requireContext(),
                            data, position
                        )
                    }
                })
        }
        return mAdapter!!
    }

    /**
     * 接收[CustomerRelationshipFilterData] 防止反复查询
     */
    private var mFilterData: CustomerRelationshipFilterData? = null

    private var mPageRequestHelper: ListRequestHelper<CustomerClockRecordListBean>? = null
    /**
     * Created lazily on first use. It reads mRvContent and mSrlRefresh, so calling it before
     * onLazyInitView assigns them throws on the lateinit access.
     */
    private fun getPageRequestHelper(): ListRequestHelper<CustomerClockRecordListBean> {
        if (mPageRequestHelper == null) {
            mPageRequestHelper =
                ListRequestHelper.Builder<CustomerClockRecordListBean>(this) {
                    // it carries the helper's paging values. Example: with a filter holding only a
                    // beginDate, the form gets that date as "yyyy-MM-dd" and null end date and
                    // times; with no filter only the state and paging values are sent.
                    viewModel.getRecordList(mFilterData?.let { data ->
                        CustomerClockRecordListForm(
                            auditRecordState = this@CustomerRelationshipContentFragment.auditRecordState,
                            pageNumber = it.pageNumber, pageSize = it.pageSize,
                            beginDate = data.beginDate?.format("yyyy-MM-dd"),
                            endDate = data.endDate?.format("yyyy-MM-dd"),
                            beginTime = data.beginTime?.format("HH:mm:ss"),
                            endTime = data.endTime?.format("HH:mm:ss")
                        )
                    } ?: CustomerClockRecordListForm(
                        auditRecordState = this@CustomerRelationshipContentFragment.auditRecordState,
                        pageNumber = it.pageNumber, pageSize = it.pageSize
                    ))
                }.setUseDiffNewData(true).setAdapter(getContentAdapter())
                    .setSkeletonScreen(
                        mRvContent.createSkeletonScreen(
                            R.layout.item_skeleton_customer_relationship,
                            getContentAdapter()
                        )
                    )
                    .setRefreshLayout(mSrlRefresh)
                    .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                    .build()
        }
        return mPageRequestHelper!!
    }

    /**
     * Builds a new empty-view helper on each call; tapping the empty layout reloads the list from
     * the first page through the request helper.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper =
        AdapterEmptyViewHelper.Builder(getContentAdapter()).setOnClickListener {
            getPageRequestHelper().refresh()
        }.setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to "", and an unknown code makes codeOf's result null so
        // !! throws; the fragment therefore needs arguments from newInstance.
        auditRecordState =
            AuditRecordState.codeOf(requireArguments().getString("extra_code", ""))!!
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.inc_refresh_header_footer_recycler_content, container,
            false
        )
    }

    /**
     * Binds the views that the request helper and empty-view helper later depend on, and attaches
     * the adapter before any data arrives.
     */
    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById(R.id.rv_content)
        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        mRvContent.addItemDecoration(
            DividerSpaceDecoration(
                R.dimen.dp_12,
                R.dimen.dp_8
            )
        )
        mRvContent.adapter = getContentAdapter()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition back to visible matters.
        if (hidden) return
        // 重新显示时清除过滤条件，之前有过滤时刷新列表
        filterViewModel.filterData.value?.clean()
        // Runs only when this tab had applied a filter: it forgets it and reloads unfiltered. With
        // no cached filter nothing is reloaded.
        mFilterData?.apply {
            mFilterData = null
            getPageRequestHelper().singleRefresh()
        }
    }

    /**
     * Observers are registered before the first load, so the first page's result is already
     * observed when singleRefresh fires at the end.
     */
    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val lifecycleOwner = viewLifecycleOwner
        viewModel.getListResultObserver(auditRecordState).observe(lifecycleOwner) {
            // Each list result for this tab's state is handed to the request helper, which applies
            // it to the adapter, skeleton, refresh layout and empty view.
            it.consume?.handle(getPageRequestHelper())
        }

        filterViewModel.filterData.observe(lifecycleOwner) {
            // Filter changes arriving while not resumed are neither cached nor loaded.
            if (isResumed) {
                mFilterData = it
                getPageRequestHelper().singleRefresh()
            }
        }

        observeRxBusEvent(lifecycleOwner) { eventObject ->
            when (eventObject.type) {
                EventEnum.CUSTOMER_AUDIT_IMPEACH.ordinal -> {
                    // An impeach event silently reloads the denied and pending tabs; the processed
                    // tab stays as it is.
                    when (auditRecordState) {
                        // 未通过/待处理列表 处理成功
                        AuditRecordState.DENIED, AuditRecordState.PENDING -> {
                            getPageRequestHelper().refreshSilent()
                        }
                        else -> {}
                    }
                }
                EventEnum.CUSTOMER_AUDIT_PASSED.ordinal -> {
                    // A pass event silently reloads the processed and pending tabs; the denied tab
                    // stays as it is.
                    when (auditRecordState) {
                        // 已处理/待处理列表 处理成功
                        AuditRecordState.PROCESSED, AuditRecordState.PENDING -> {
                            getPageRequestHelper().refreshSilent()
                        }
                        else -> {}
                    }
                }
            }
        }
        // Only the pending tab registers these observers, so other tabs neither update phones nor
        // show the loading dialog for these shared results.
        if (auditRecordState == AuditRecordState.PENDING) {
            viewModel.editPatriarchPhoneResult.observe(lifecycleOwner) {
                onEditPatriarchPhoneResult(it)
            }
            viewModel.auditPassedResult.observe(lifecycleOwner) {
                it.consume?.apply {
                    // A loading state shows the dialog; success with data hides it; an error hides
                    // it and shows its message as a toast when non-empty.
                    if (isLoading()) {
                        showLoadingDialog()
                    }
                    if (this is HandleResult.Success<*>) {
                        data?.let {
                            hideLoadingDialog()
                        }
                    }
                    if (this is HandleResult.Error) {
                        throwable.message?.apply {
                            if (isNotEmpty()) {
                                this@CustomerRelationshipContentFragment.showCenterToast(this)
                            }
                        }
                        hideLoadingDialog()
                    }
                }
            }
        }
        getUserConfig().run {
            homeConfigData.run {
                // Read before this fragment adds its own observer, so it reports whether some
                // other owner is already watching the config.
                val hasActiveObservers = hasActiveObservers()
                observe(lifecycleOwner) {
                    when (it) {
                        is HandleResult.Success<*> -> {
                            // Phone numbers show only for a successful result whose data is a
                            // HomeTabEnableBean with displayPhoneNum true; an error hides them.
                            getContentAdapter().setShowPhoneNumber(
                                (it.data as? HomeTabEnableBean)?.displayPhoneNum == true
                            )
                        }
                        is HandleResult.Error -> {
                            getContentAdapter().setShowPhoneNumber(false)
                        }
                        else -> {}
                    }
                }
                // Fetches when no value is cached yet, or when nobody else was watching. Example:
                // value present and another active observer already registered means no new
                // request.
                if (value == null || !hasActiveObservers) {
                    getHomeTabEnableStatus()
                }
            }
        }
        // Loads the first page, using the filter only if one has been cached by then.
        getPageRequestHelper().singleRefresh()
    }

    // 编辑手机后的结果
    private fun onEditPatriarchPhoneResult(data: EditPatriarchPhoneData) {
        // Replaces the phone on the adapter row whose orId matches.
        getContentAdapter().updateItemPhone(orId = data.orId, phone =
        data.phone)
        // Set only by the pass path, so a phone entered there completes the audit with that phone.
        if (data.isSubmit) {
            // 立即审核通过
            viewModel.setAuditPassed(data.orId, data.phone ?: "")
        }
    }

    companion object {
        /**
         * Stores state.code under "extra_code", the same key onCreate reads back.
         */
        fun newInstance(state: AuditRecordState): CustomerRelationshipContentFragment {
            val mFragment = CustomerRelationshipContentFragment()
            val mBundle = Bundle()
            mBundle.putString("extra_code", state.code)
            mFragment.arguments = mBundle
            return mFragment
        }
    }
}

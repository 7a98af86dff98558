/*
 * Shows a paged, filterable list of academic transfer approval records and lets the user pass or
 * reject each one. Four pull-down tabs open popup fragments that write choices into the filter
 * view model. Every filter change re-titles the matching tab and schedules a list refresh. The
 * list helper reads the current filters when it builds each page request and sends it through the
 * shared view model, and results come back through the approvalList observer. The adapter, list
 * helper, description popup and confirm dialog are each created on first access and then cached.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AcademicMaterialsRecordType
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.model.form.AcademicTransferAuditForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.PullDownTabView
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsApprovalAdapter
import com.seldevex.app.ui.customer.dialog.AcademicAuditDoubtConfirmDialogs
import com.seldevex.app.ui.customer.popup.AcademicMaterialsDescriptionPopupWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsGradeWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsTypePopupWindow
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AcademicTransferApprovalFragment : BaseLazyFragment() {

    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    private lateinit var ptvApproval: PullDownTabView
    private lateinit var ptvGrade: PullDownTabView
    private lateinit var ptvSubject: PullDownTabView
    private lateinit var ptvMaterials: PullDownTabView

    /**
     * Resolved from the parent fragment when there is one, so list, audit and transfer-apply
     * results are shared with that parent. It falls back to this fragment when there is no parent.
     */
    private val viewModel: AcademicManagementViewModel by lazy {
        (parentFragment ?: this).getViewModel()
    }
    /**
     * Scoped to this fragment, so these filter selections belong to this screen alone.
     */
    private val viewModelFilter: AcademicManagementFilterViewModel by lazy {
        getViewModel()
    }
    /**
     * Backing field for contentAdapter, which stays null until that getter first builds and wires
     * the adapter.
     */
    private var mAdapter: AcademicMaterialsApprovalAdapter? = null

    private var mDescriptionPopupWindow: AcademicMaterialsDescriptionPopupWindow? = null
    /**
     * Created on first access because requireContext() needs an attached fragment; every later
     * read returns the same popup.
     */
    private val descriptionPopupWindow: AcademicMaterialsDescriptionPopupWindow
        get() {
            var descriptionPopupWindow = mDescriptionPopupWindow
            if (null != descriptionPopupWindow) {
                return descriptionPopupWindow
            }
            descriptionPopupWindow = AcademicMaterialsDescriptionPopupWindow(requireContext())
            mDescriptionPopupWindow = descriptionPopupWindow
            return descriptionPopupWindow
        }

    private var mDialog: AcademicAuditDoubtConfirmDialogs? = null
    /**
     * Uses the same lazy pattern: it is built on the first pass or deny tap and reused after that.
     */
    private val inquireDialog: AcademicAuditDoubtConfirmDialogs
        get() {
            var dialog = mDialog
            if (null != dialog) {
                return dialog
            }
            dialog = AcademicAuditDoubtConfirmDialogs(this, requireContext())
            mDialog = dialog
            return dialog
        }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_academic_materials_approve, container, false)
    }

    /**
     * Binds the views and wires the tabs. This must happen before pageRequestHelper is first read,
     * because that getter uses mRvContent and mSrlRefresh.
     */
    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireContext())

            val resource = resources
            // Items get dp_8 of spacing from the first decoration argument and dp_10 of bottom
            // spacing.
            val rvPaddingStart = R.dimen.dp_8.resDimen(resource)
            val rvPaddingBottom = R.dimen.dp_10.resDimen(resource)
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    rvPaddingStart,
                    bottom = rvPaddingBottom
                )
            )
        }
        ptvApproval = view.findViewById(R.id.ptv_approval)
        ptvGrade = view.findViewById(R.id.ptv_grade)
        ptvSubject = view.findViewById(R.id.ptv_subject)
        ptvMaterials = view.findViewById(R.id.ptv_materials)

        val views = arrayOf(ptvApproval, ptvGrade, ptvSubject, ptvMaterials)
        // All four tabs share this one helper. Resetting it on every popup dismiss clears the tab
        // selection however the popup was closed.
        val selectedHelper = PullDownTabView.SingleSelectedHelper()
        val onDismissListener = PopupWindow.OnDismissListener {
            selectedHelper.reset()
        }

        // Each tab's popup is created once and cached in the child fragment manager by tag
        val iOnCheckedChangeListener = PullDownTabView.IOnCheckedChangeListener { view, isChecked ->
            val popupTag = "pop-${view.id}"
            // Looking the popup up by tag means the same instance is found again on later taps,
            // with a tag such as "pop-" followed by the tab's view id.
            var popupWindow = childFragmentManager.findFragmentByTag(popupTag) as?
                    BasePopupWindowFragment
            if (null == popupWindow) {
                // The approval, subject and textbook tabs reuse one popup class with different
                // type constants. Any other id falls to the grade popup, and of these four tabs
                // that is only ptv_grade.
                popupWindow = when (view.id) {
                    R.id.ptv_approval -> {
                        AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_AUDIT_STATE)
                    }

                    R.id.ptv_subject -> {
                        AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_SUBJECT)
                    }

                    R.id.ptv_materials -> {
                        AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_TEXTBOOK)
                    }

                    else -> {
                        AcademicMaterialsGradeWindow()
                    }
                }
                // commitNow adds the popup synchronously, so show() below runs on an added
                // fragment. Allowing state loss avoids an exception when this runs after the state
                // has been saved.
                childFragmentManager.beginTransaction()
                    .add(popupWindow, popupTag)
                    .commitNowAllowingStateLoss()
            }
            if (isChecked) {
                popupWindow.setDismissListener(onDismissListener)
                popupWindow.show(view)
            } else {
                // Unchecking a tab only dismisses its popup; the fragment stays in the manager and
                // is reused next time.
                popupWindow.dismiss()
            }
        }
        views.forEach { view ->
            view.setSingleSelectedHelper(selectedHelper)
            view.setOnCheckedChangeListener(iOnCheckedChangeListener)
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val viewModel = this.viewModel
        val viewModelFilter = this.viewModelFilter

        // Only a successful result whose type is TRANSFER_OUT triggers a silent reload. Other
        // record types, loading states and errors are ignored.
        viewModel.allotApplyResult.observe(viewLifecycleOwner) { result ->
            if (result is HandleResult.Success) {
                val allotType =
                    result.data?.type == AcademicMaterialsRecordType.TRANSFER_OUT
                if (allotType) {
                    pageRequestHelper.delaySilentRefresh()
                }
            }
        }
        viewModel.approvalList.observe(viewLifecycleOwner) {
            // When consume yields null, nothing is handled. Otherwise handle passes the result to
            // pageRequestHelper, which owns paging for this list.
            it.consume?.handle(pageRequestHelper)
        }
        viewModel.approvalAuditResult.observe(viewLifecycleOwner) { event ->
            if (event.isLoading()) {
                showLoadingDialog()
            }
            if (event is HandleResult.Success) {
                // The loading dialog is hidden and the list silently refreshed only when the
                // success carries non-null data.
                event.data?.apply {
                    hideLoadingDialog()
                    pageRequestHelper.delaySilentRefresh()
                }
            }
            if (event is HandleResult.Error) {
                with(event.throwable) {
                    hideLoadingDialog()
                    // An error always hides the loading dialog. A toast appears only when the
                    // message is non-null and non-empty.
                    message?.takeIf { it.isNotEmpty() }?.apply {
                        showCenterToast(this, true)
                    }
                }
            }
        }
        // The new values are not passed on here, because the request lambda reads all filters from
        // viewModelFilter when the page actually loads.
        viewModelFilter.run {
            filterData.observe(viewLifecycleOwner) {
                pageRequestHelper.delayRefresh()
            }
            selectAuditState.observe(viewLifecycleOwner) {
                // Tab captions follow the chosen value: content for state, textbook and subject,
                // and label for grade.
                ptvApproval.text = it.content
                pageRequestHelper.delayRefresh()
            }
            selectGrade.observe(viewLifecycleOwner) {
                ptvGrade.text = it.label
                pageRequestHelper.delayRefresh()
            }
            selectTextbook.observe(viewLifecycleOwner) {
                ptvMaterials.text = it.content
                pageRequestHelper.delayRefresh()
            }
            selectSubject.observe(viewLifecycleOwner) {
                ptvSubject.text = it.content
                pageRequestHelper.delayRefresh()
            }
        }
    }

    /**
     * Built once. Category taps go to the description popup, and pass or deny taps go through the
     * confirm dialog to changeState.
     */
    private val contentAdapter: AcademicMaterialsApprovalAdapter
        get() {
            var contentAdapter = mAdapter
            if (null != contentAdapter) {
                return contentAdapter
            }
            contentAdapter = AcademicMaterialsApprovalAdapter()
            mAdapter = contentAdapter
            // The popup is anchored to the tapped view and placed using clickRect. Its text is
            // looked up from the filter view model by the category action.
            contentAdapter.setOnItemCategoryClickListener { action, view, clickRect ->
                descriptionPopupWindow.show(
                    anchor = view,
                    msg = viewModelFilter.getCategoryDescription(action),
                    bounds = clickRect
                )
            }
            contentAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item =
                    adapter.getItemOrNull(position) as? AcademicApprovalRecordBean ?: return@setOnItemChildClickListener
                // Repeat taps on the same view within DEFAULT_SINGLE_CLICK_DURATION are dropped.
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    when (view.id) {
                        R.id.btn_denied -> {
                            // changeState runs only inside the dialog callback, so nothing is sent
                            // until the user confirms.
                            inquireDialog.showDenied {
                                changeState(AcademicTransferApprovalState.REJECT, item)
                            }
                        }

                        R.id.btn_pass -> {
                            inquireDialog.showConfirm {
                                changeState(AcademicTransferApprovalState.PASS, item)
                            }
                        }

                    }
                }
            }
            return contentAdapter
        }
    /**
     * Built on first read, which happens in the observers of onLazyInitData, after the views
     * exist. The skeleton screen and refresh layout come from those views. The adapter is shared
     * with the empty-view helper and the skeleton.
     */
    private val pageRequestHelper: ListRequestHelper<AcademicApprovalRecordBean>
        get() {
            var pageRequestHelper = mPageRequestHelper
            if (null != pageRequestHelper) {
                return pageRequestHelper
            }
            pageRequestHelper = ListRequestHelper
                .Builder<AcademicApprovalRecordBean>(this@AcademicTransferApprovalFragment) { page ->
                    val viewModelFilter = this.viewModelFilter
                    // checkInitData runs before filterData is read. If filterData is still null,
                    // the page request is skipped entirely.
                    viewModelFilter.checkInitData()
                    val filterData = viewModelFilter.filterData.value ?: return@Builder
                    // Unselected grade, subject, textbook or state values become null form fields.
                    // Paging comes from page, so a refresh and a load-more differ only in
                    // pageNumber.
                    val selectGrade = viewModelFilter.selectGrade.value
                    this.viewModel.getApprovalList(
                        AcademicMaterialsApprovalForm(
                            classDate = filterData.yearId,
                            courseId = filterData.semesterId,
                            camId = filterData.campusId,
                            classType = filterData.classType,
                            educationalType = selectGrade?.educationalType,
                            classGradeIndex = selectGrade?.id,
                            subId = viewModelFilter.selectSubject.value?.type,
                            tbType = viewModelFilter.selectTextbook.value?.type,
                            applyStatus = viewModelFilter.selectAuditState.value?.type,
                            pageNumber = page.pageNumber,
                            pageSize = page.pageSize,
                        )
                    )
                }
                .setUseDiffNewData(true)
                .setAdapter(contentAdapter)
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        layoutResId = R.layout.item_skeleton_academic_materials_approve,
                        adapter = contentAdapter
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                .build()
            mPageRequestHelper = pageRequestHelper
            return pageRequestHelper
        }

    private var mPageRequestHelper: ListRequestHelper<AcademicApprovalRecordBean>? = null
    /**
     * Called inside the pageRequestHelper getter before mPageRequestHelper is assigned. The click
     * listener reads pageRequestHelper only when the empty view is tapped, and by then the cached
     * instance exists.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        return AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener {
                pageRequestHelper.refresh()
            }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent)
            .build()
    }

    /**
     * Sends a pass or reject for one record. The outcome arrives through approvalAuditResult,
     * which shows the loading dialog and refreshes the list on success.
     */
    private fun changeState(
        state: AcademicTransferApprovalState,
        item: AcademicApprovalRecordBean
    ) {
        // A null or empty transferId sends nothing, so the confirmed action silently does nothing.
        item.transferId?.takeIf { it.isNotEmpty() }?.apply {
            viewModel.setApprovalState(AcademicTransferAuditForm(this, state))
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of teaching-materials approval records and lets the user
 * pass or reject each one. A ListRequestHelper drives paging. For each page it reads the current
 * selections from the filter view model and asks the parent-scoped AcademicManagementViewModel for
 * that page, whose approvalList result is then fed back into the same helper. Four pull-down tabs
 * and a filter dialog change those selections, and every observed change queues a delayed refresh.
 * Pass and reject go through a confirm dialog into changeState, and a successful audit result
 * triggers a silent refresh.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.model.form.AcademicTransferAuditForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.PullDownTabView
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsApprovalAdapter
import com.seldevex.app.ui.customer.dialog.AcademicAuditDoubtConfirmDialogs
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsFilterFragmentDialog
import com.seldevex.app.ui.customer.popup.AcademicMaterialsDescriptionPopupWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsGradeWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsTypePopupWindow
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeTeachAffairsMaterialsFragment : BaseLazyFragment() {

    /**
     * Resolved from the parent fragment when there is one, so this is the instance held in the
     * parent's scope; without a parent it falls back to this fragment's own scope.
     */
    private val viewModel by lazy { (parentFragment ?: this).getViewModel<AcademicManagementViewModel>() }

    /**
     * Holds the filter data and the four tab selections that every page request reads.
     */
    private val viewModelFilter by lazy { getViewModel<AcademicManagementFilterViewModel>() }

    private lateinit var tvTitle: TextView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    private lateinit var ptvApproval: PullDownTabView
    private lateinit var ptvGrade: PullDownTabView
    private lateinit var ptvSubject: PullDownTabView
    private lateinit var ptvMaterials: PullDownTabView

    /**
     * Created on first use by getDescriptionPopupWindow and reused afterwards.
     */
    private var mDescriptionPopupWindow: AcademicMaterialsDescriptionPopupWindow? = null

    private var mAdapter: AcademicMaterialsApprovalAdapter? = null

    private var mPageRequestHelper: ListRequestHelper<AcademicApprovalRecordBean>? = null

    private var mDialog: AcademicAuditDoubtConfirmDialogs? = null

    /**
     * requireContext throws if the fragment is not attached, so this must only be called while it
     * is.
     */
    private fun getDescriptionPopupWindow(): AcademicMaterialsDescriptionPopupWindow {
        return mDescriptionPopupWindow ?: AcademicMaterialsDescriptionPopupWindow(requireContext())
            .also { mDescriptionPopupWindow = it }
    }

    /**
     * Cached like the popup window; the confirm callbacks passed to showDenied and showConfirm
     * decide what runs after the user agrees.
     */
    internal fun getInquireDialog(): AcademicAuditDoubtConfirmDialogs {
        return mDialog ?: AcademicAuditDoubtConfirmDialogs(this, requireContext())
            .also { mDialog = it }
    }

    /**
     * The listener setup sits in the same chain as the caching, so it runs only when the adapter
     * is first created, not on every call.
     */
    private fun getContentAdapter(): AcademicMaterialsApprovalAdapter {
        return mAdapter ?: AcademicMaterialsApprovalAdapter(true)
            .also { mAdapter = it }
            .also { adapter ->
                adapter.approvalState = { AcademicTransferApprovalState.Companion.valueOf(it.deanManagerStatus) }
                // The category action is turned into text by the filter view model and shown in
                // the shared description popup at the clicked view and its bounds.
                adapter.setOnItemCategoryClickListener { action, view, bounds ->
                    getDescriptionPopupWindow().show(
                        view,
                        viewModelFilter.getCategoryDescription(action),
                        bounds
                    )
                }
                // The position is read through getItemOrNull with a safe cast, so a stale position
                // or an item of another type is ignored; isSingleClick filters repeated taps.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItemOrNull(position) as? AcademicApprovalRecordBean
                    if (item != null && view.isSingleClick()) {
                        when (view.id) {
                            // changeState runs only inside the dialog callback, so nothing is sent
                            // unless the user confirms.
                            R.id.btn_denied -> getInquireDialog().showDenied { changeState(AcademicTransferApprovalState.REJECT, item) }
                            R.id.btn_pass -> getInquireDialog().showConfirm { changeState(AcademicTransferApprovalState.PASS, item) }
                        }
                    }
                }
            }
    }

    /**
     * Builds the helper once and caches it. Building reads mRvContent and mSrlRefresh, so
     * onLazyInitView must already have bound them. The same cached adapter is used both for the
     * list and for the skeleton screen. Diff-based updates are switched on for new data.
     */
    private fun getPageRequestHelper(): ListRequestHelper<AcademicApprovalRecordBean> {
        // Called for each page. checkInitData runs before filterData is read; if filterData is
        // still null, no request is sent for that page. Unset tab selections pass null fields. The
        // grade selection supplies both educationalType and id. The arguments are positional, so
        // their order has to match the form's constructor.
        return mPageRequestHelper ?: ListRequestHelper.Builder<AcademicApprovalRecordBean>(this) { page ->
            // 请求数据
            viewModelFilter.checkInitData()
            val filterData = viewModelFilter.filterData.value
            if (filterData != null) {
                val selectGrade = viewModelFilter.selectGrade.value
                val selectSubject = viewModelFilter.selectSubject.value
                val selectTextbook = viewModelFilter.selectTextbook.value
                val selectAuditState = viewModelFilter.selectAuditState.value
                viewModel.getTeachAffairsMaterialsList(
                    AcademicMaterialsApprovalForm(
                        filterData.yearId,
                        filterData.semesterId,
                        filterData.campusId,
                        filterData.classType,
                        selectGrade?.educationalType,
                        selectGrade?.id,
                        selectSubject?.type,
                        selectTextbook?.type,
                        selectAuditState?.type,
                        page.pageNumber,
                        page.pageSize,
                    )
                )
            }
        }
            // 允许使用差异化侦测
            .setUseDiffNewData(true)
            // 设置列表适配器
            .setAdapter(getContentAdapter())
            // 设置加载视图
            .setSkeletonScreen(
                createSkeletonScreen(
                    mRvContent,
                    R.layout.item_skeleton_academic_materials_approve,
                    getContentAdapter()
                )
            )
            // 设置刷新视图
            .setRefreshLayout(mSrlRefresh)
            // 设置空 View 帮助类
            .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
            .build()
            .also { mPageRequestHelper = it }
    }

    /**
     * Returns a new helper on each call, but it is only called while the page helper is first
     * built. Tapping the empty view refreshes the list.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        return AdapterEmptyViewHelper.Builder(getContentAdapter())
            .setRecyclerView(mRvContent)
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setOnClickListener { getPageRequestHelper().refresh() }
            .build()
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false, so the view is returned unattached and the base class places it.
        return inflater.inflate(
            R.layout.fra_home_teach_affairs_materials,
            container,
            false
        )
    }

    /**
     * The top padding is replaced with the status bar height rather than added to, so any top
     * padding from the layout is lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 把整个 UI 都移动到安全区域内
        view.setPadding(
            view.paddingLeft,
            RxBarTool.getStatusBarHeight(view.context),
            view.paddingRight,
            view.paddingBottom
        )
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        tvTitle = view.findViewById(R.id.tv_title)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        // The list is vertical, and the item spacing comes from the dp_8 and dp_10 dimension
        // resources.
        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireContext())
            val resource = resources
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    R.dimen.dp_8.resDimen(resource),
                    0,
                    0,
                    R.dimen.dp_10.resDimen(resource)
                )
            )
        }

        // The filter dialog is added to childFragmentManager, and isSingleClick guards against
        // opening it twice.
        view.findViewById<View>(R.id.tv_filtrate).setOnClickListener {
            if (it.isSingleClick()) AcademicMaterialsFilterFragmentDialog.show(
                childFragmentManager, true
            )
        }
        ptvApproval = view.findViewById(R.id.ptv_approval)
        ptvGrade = view.findViewById(R.id.ptv_grade)
        ptvSubject = view.findViewById(R.id.ptv_subject)
        ptvMaterials = view.findViewById(R.id.ptv_materials)
        // One helper is shared by all four tabs, and dismissing any popup calls its reset.
        val helper = PullDownTabView.SingleSelectedHelper()
        val listener = PopupWindow.OnDismissListener { helper.reset() }
        val checkedChangeListener =
            PullDownTabView.IOnCheckedChangeListener { tab, isChecked ->
                var fragment = childFragmentManager.findFragmentByTag("pop-${tab.id}") as? BasePopupWindowFragment
                if (fragment == null) {
                    fragment = when (tab.id) {
                        R.id.ptv_approval -> AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_AUDIT_STATE)
                        R.id.ptv_grade -> AcademicMaterialsGradeWindow()
                        R.id.ptv_subject -> AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_SUBJECT)
                        R.id.ptv_materials -> AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_TEXTBOOK)
                        else -> AcademicMaterialsGradeWindow()
                    }
                    // commitNowAllowingStateLoss attaches the fragment at once, so show can be
                    // called on it in the same pass.
                    childFragmentManager.beginTransaction()
                        .add(fragment, "pop-${tab.id}")
                        .commitNowAllowingStateLoss()
                }
                // Checking a tab sets the dismiss listener and opens the popup anchored to that
                // tab; unchecking it closes the popup.
                if (isChecked) {
                    fragment.setDismissListener(listener)
                    fragment.show(tab)
                } else {
                    fragment.dismiss()
                }
            }
        arrayOf(ptvApproval, ptvGrade, ptvSubject, ptvMaterials).forEach {
            it.setSingleSelectedHelper(helper)
            it.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // The consumed list result is handed to the page helper, which applies it to the adapter,
        // refresh layout and empty view.
        viewModel.approvalList.observe(viewLifecycleOwner) { result ->
            result.consume?.handle(getPageRequestHelper())
        }
        // A loading state shows the blocking dialog. A success carrying data hides the dialog and
        // silently reloads so the changed record updates. An error hides the dialog and shows its
        // message as a toast only when the message is non-empty.
        viewModel.approvalAuditResult.observe(viewLifecycleOwner) { result ->
            if (result.isLoading()) showLoadingDialog()
            if (result is HandleResult.Success && result.data != null) {
                hideLoadingDialog()
                getPageRequestHelper().delaySilentRefresh()
            }
            if (result is HandleResult.Error) {
                val throwable = result.throwable
                hideLoadingDialog()
                if (!throwable.message.isNullOrEmpty()) {
                    showCenterToast(this, throwable.message!!, true)
                }
            }
        }
        // New base filter data, such as year, semester, campus or class type, reloads the list
        // through a delayed refresh.
        viewModelFilter.filterData.observe(viewLifecycleOwner) {
            getPageRequestHelper().delayRefresh()
        }
        // Each tab selection updates its tab's label and then schedules a delayed refresh, so the
        // next page request reads the new value.
        viewModelFilter.selectAuditState.observe(viewLifecycleOwner) {
            ptvApproval.text = it.content
            getPageRequestHelper().delayRefresh()
        }
        viewModelFilter.selectGrade.observe(viewLifecycleOwner) {
            ptvGrade.text = it.label
            getPageRequestHelper().delayRefresh()
        }
        viewModelFilter.selectTextbook.observe(viewLifecycleOwner) {
            ptvMaterials.text = it.content
            getPageRequestHelper().delayRefresh()
        }
        viewModelFilter.selectSubject.observe(viewLifecycleOwner) {
            ptvSubject.text = it.content
            getPageRequestHelper().delayRefresh()
        }
    }

    /**
     * A null or empty transferId sends nothing; otherwise the result arrives through
     * approvalAuditResult.
     */
    fun changeState(changeState: AcademicTransferApprovalState, item: AcademicApprovalRecordBean) {
        val id = item.transferId
        if (!id.isNullOrEmpty()) {
            viewModel.setTeachAffairsApprovalState(AcademicTransferAuditForm(id, changeState))
        }
    }
}

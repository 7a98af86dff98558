/*
 * Shows a paged list of materials-approval records, narrowed by four pull-down filter tabs, and
 * lets the user pass or reject each record. When a filter in viewModelFilter changes, the list
 * helper refreshes. Its request lambda reads the current filter values and calls
 * viewModel.getFinanceMaterialsList, and the results come back through approvalList to the same
 * helper. A pass or reject click opens a confirmation dialog, then changeState sends the audit,
 * and a successful approvalAuditResult triggers a silent reload. The helper, adapter, dialog and
 * popup are created on first use and cached, so onLazyInitView must bind the views before any of
 * them is built.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.model.form.AcademicTransferAuditForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.PullDownTabView
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsApprovalAdapter
import com.seldevex.app.ui.customer.dialog.AcademicAuditDoubtConfirmDialogs
import com.seldevex.app.ui.customer.popup.AcademicMaterialsDescriptionPopupWindow
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.ui.customer.popup.AcademicMaterialsGradeWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsTypePopupWindow
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 学籍材料审核
 */
class FinanceMaterialsApprovalFragment : BaseLazyFragment() {

    // 优先与父 Fragment 共享 ViewModel
    private val viewModel by lazy {
        (parentFragment ?: this).getViewModel<AcademicManagementViewModel>()
    }
    /**
     * Scoped to this fragment itself, unlike viewModel above, which uses the parent fragment when
     * there is one.
     */
    private val viewModelFilter by viewModel<AcademicManagementFilterViewModel>()

    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView

    /**
     * Stays null until the first getPageRequestHelper call builds it; every later call returns
     * this same instance.
     */
    private var mPageRequestHelper: ListRequestHelper<AcademicApprovalRecordBean>? = null
    private var mAdapter: AcademicMaterialsApprovalAdapter? = null
    private var mDialog: AcademicAuditDoubtConfirmDialogs? = null
    private var mDescriptionPopupWindow: AcademicMaterialsDescriptionPopupWindow? = null
    /**
     * Builds the popup on the first call and stores it, so later taps reuse one window.
     */
    private fun getDescriptionPopupWindow(): AcademicMaterialsDescriptionPopupWindow{
        return mDescriptionPopupWindow ?: AcademicMaterialsDescriptionPopupWindow(requireContext()).apply {
            mDescriptionPopupWindow = this
        }
    }

    //... ---------- PullDownTab ----------
    private lateinit var ptvApproval: PullDownTabView
    private lateinit var ptvGrade: PullDownTabView
    private lateinit var ptvSubject: PullDownTabView
    private lateinit var ptvMaterials: PullDownTabView


    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_academic_materials_approve, container, false)
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        // 设置刷新组件
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        // Must be bound before getPageRequestHelper runs, because the skeleton screen and the
        // empty-view helper both take this RecyclerView.
        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content).apply {
            // 列表管理器
            layoutManager = LinearLayoutManager(requireContext())
            // 添加分割线
            val dp8 = R.dimen.dp_8.resDimen(resources)
            val dp10 = R.dimen.dp_10.resDimen(resources)
            addItemDecoration(RecyclerSpaceItemDecoration(dp8, 0, 0, dp10))
        }
        // ... ---------- PopupWindow -----------
        ptvApproval = view.findViewById(R.id.ptv_approval)
        ptvGrade = view.findViewById(R.id.ptv_grade)
        ptvSubject = view.findViewById(R.id.ptv_subject)
        ptvMaterials = view.findViewById(R.id.ptv_materials)
        // All four tabs share one SingleSelectedHelper and one listener, so a single dismiss
        // listener can reset the selection whichever popup closes.
        val pullDownTabs = arrayOf(ptvApproval, ptvGrade, ptvSubject, ptvMaterials)
        val singleSelectedHelper = PullDownTabView.SingleSelectedHelper()
        // Runs when a popup closes for any reason, including a tap outside it, and calls reset on
        // the shared helper.
        val onDismissListener = PopupWindow.OnDismissListener {
            singleSelectedHelper.reset()
        }
        val onCheckedChangeListener = object : PullDownTabView.IOnCheckedChangeListener {
            override fun onCheckedChanged(view: PullDownTabView, isChecked: Boolean) {
                // Each tab owns one popup fragment, tagged "pop-" plus the tab's view id. A
                // fragment that already exists, even one restored by childFragmentManager, is
                // reused instead of added a second time.
                var popup = childFragmentManager.findFragmentByTag(
                    "pop-" + view.id
                ) as? BasePopupWindowFragment
                if (popup == null) {
                    // Approval, subject and textbook open the type popup with their own type
                    // constant; the grade tab, and any unlisted id, gets the grade window.
                    popup = when (view.id) {
                        R.id.ptv_approval -> {
                            AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_AUDIT_STATE)
                        }
                        R.id.ptv_grade -> {
                            AcademicMaterialsGradeWindow()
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

                    // Adds the popup synchronously, so it is attached before show is called just
                    // below. Allowing state loss lets this still run after the state has been
                    // saved.
                    childFragmentManager.beginTransaction().add(
                        popup, "pop-" + view.id
                    ).commitNowAllowingStateLoss()
                }
                // The listener is set each time the popup opens; a tab that becomes unchecked
                // closes its popup.
                if (isChecked) {
                    popup.setDismissListener(onDismissListener)
                    popup.show(view)
                } else {
                    popup.dismiss()
                }
            }
        }

        for (v in pullDownTabs) {
            v.setSingleSelectedHelper(singleSelectedHelper)
            v.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the fragment's view is
     * destroyed.
     */
    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.run {
            // 列表数据
            approvalList.observe(viewLifecycleOwner) {
                // Only a non-null consume value reaches the helper, which applies the page to the
                // adapter and the refresh layout.
                it.consume?.handle(getPageRequestHelper())
            }
            // 审核结果
            approvalAuditResult.observe(viewLifecycleOwner) {
                // A loading state opens the loading dialog. The branches below close it.
                if (it.isLoading()) {
                    showLoadingDialog()
                }
                when (it) {
                    is HandleResult.Success -> {
                        // A success that carries data closes the dialog and silently reloads the
                        // list, so the audited record shows its new state.
                        if (it.data != null) {
                            hideLoadingDialog()
                            getPageRequestHelper().delaySilentRefresh()
                        }
                    }
                    is HandleResult.Error -> {
                        hideLoadingDialog()
                        // The error message is shown only when it is non-null and non-empty;
                        // otherwise the dialog just closes.
                        it.throwable.message?.takeIf { it.isNotEmpty() }?.let {
                            showCenterToast(it, true)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        viewModelFilter.run {
            // 筛选数据
            filterData.observe(viewLifecycleOwner) {
                // Any change to the filter data reloads the list from the start through
                // delayRefresh.
                getPageRequestHelper().delayRefresh()
            }
            // 选中的审核状态
            selectAuditState.observe(viewLifecycleOwner) {
                // Each selection first updates its tab's label, then reloads the list with the new
                // value.
                ptvApproval.text = it.content
                getPageRequestHelper().delayRefresh()
            }
            // 选中的年级
            selectGrade.observe(viewLifecycleOwner) {
                ptvGrade.text = it.label
                getPageRequestHelper().delayRefresh()
            }
            // 选中的教材
            selectTextbook.observe(viewLifecycleOwner) {
                ptvMaterials.text = it.content
                getPageRequestHelper().delayRefresh()
            }
            // 选中的学科
            selectSubject.observe(viewLifecycleOwner) {
                ptvSubject.text = it.content
                getPageRequestHelper().delayRefresh()
            }
        }
    }

    /**
     * Every request reads the filter values live. For example, after a grade is picked, a refresh
     * or load-more sends that grade's educationalType and id together with the page number and
     * page size from request.
     */
    private fun getPageRequestHelper(): ListRequestHelper<AcademicApprovalRecordBean> {
        return mPageRequestHelper
            ?: ListRequestHelper.Builder<AcademicApprovalRecordBean>(this, { request ->
                with(viewModelFilter) {
                    // Called before the filter values are read on each request.
                    checkInitData() //检查数据回显情况
                    // With no filter data yet, the lambda returns without requesting, so no page
                    // is loaded until filterData has a value.
                    val filter = filterData.value ?: return@Builder
                    // Selections may be null, and each null becomes a null field in the form.
                    val grade = selectGrade.value
                    val subject = selectSubject.value
                    val textbook = selectTextbook.value
                    val auditState = selectAuditState.value

                    viewModel.getFinanceMaterialsList(
                        AcademicMaterialsApprovalForm(
                            classDate = filter.yearId,
                            courseId = filter.semesterId,
                            camId = filter.campusId,
                            classType = filter.classType,
                            educationalType = grade?.educationalType,
                            classGradeIndex = grade?.id,
                            subId = subject?.type,
                            tbType = textbook?.type,
                            applyStatus = auditState?.type,
                            pageNumber = request.pageNumber,
                            pageSize = request.pageSize
                        )
                    )
                }
            }).setUseDiffNewData(true)
                .setAdapter(getContentAdapter())
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_academic_materials_approve,
                        getContentAdapter()
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                .build().apply {
                    // Cached here so the next call returns this helper instead of building another
                    // with a second adapter setup.
                    mPageRequestHelper = this
                }
    }

    /**
     * Built once as part of the list helper. Tapping the empty layout reloads the whole list.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        return AdapterEmptyViewHelper.Builder(getContentAdapter())
            .setOnClickListener { getPageRequestHelper().refresh() }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent)
            .build()
    }

    private fun getContentAdapter(): AcademicMaterialsApprovalAdapter {
        // The cached adapter is shared by the list helper, the skeleton screen and the empty-view
        // helper, so every caller must go through getContentAdapter.
        return mAdapter ?: AcademicMaterialsApprovalAdapter(true).apply {
            mAdapter = this

            // 资质内容描述信息
            setOnItemCategoryClickListener { data, v, pvRect ->
                // 弹出描述窗
                getDescriptionPopupWindow().show(
                    v, viewModelFilter.getCategoryDescription(data), pvRect
                )
            }
            // 直接审核
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
                ) {
                    // A position with no item, for example after the list changed, gives null and
                    // the click is ignored.
                    val bean = adapter.getItemOrNull(position) as? AcademicApprovalRecordBean
                        ?: return
                    // Repeated taps within DEFAULT_SINGLE_CLICK_DURATION are dropped, so one tap
                    // opens one dialog.
                    if (!view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) return
                    when (view.id) {
                        // The state change is sent only from the dialog's callback, after the user
                        // confirms.
                        R.id.btn_denied -> {
                            getInquireDialog().showDenied {
                                changeState(AcademicTransferApprovalState.REJECT, bean)
                            }
                        }
                        R.id.btn_pass -> {
                            getInquireDialog().showConfirm {
                                changeState(AcademicTransferApprovalState.PASS, bean)
                            }
                        }
                    }
                }
            })
        }
    }


    /**
     * 获取询问对话框
     */
    private fun getInquireDialog(): AcademicAuditDoubtConfirmDialogs {
        // One dialog instance is reused for both the reject prompt and the pass prompt.
        return mDialog ?: AcademicAuditDoubtConfirmDialogs(
            this, requireContext()
        ).apply { mDialog = this }
    }

    /**
     * 改变状态
     */
    private fun changeState(state: AcademicTransferApprovalState, item: AcademicApprovalRecordBean) {
        // A record whose transferId is null or empty sends no request, and the user gets no
        // feedback.
        item.transferId.takeIf { !it.isNullOrEmpty() }?.let {
            viewModel.setFinanceMaterialsApprovalState(
                AcademicTransferAuditForm(it, state)
            )
        }
    }
}

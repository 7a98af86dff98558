/*
 * Shows a paged, filterable list of academic materials records, with four pull-down tabs that open
 * filter popups and item buttons that open allot or detail dialogs. Filter selections live in a
 * view model owned by this fragment. List results and allot or approval outcomes come from a
 * second view model, which is scoped to the parent fragment when there is one. The paging helper
 * builds a request form from the current filter values and asks the view model to load. Loaded
 * pages come back through the materialsList observer, which hands them to the helper. Views must
 * be bound in onLazyInitView before onLazyInitData first touches pageRequestHelper, because
 * building the helper reads mRvContent and mSrlRefresh.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.model.data.AcademicMaterialsAllotParameter
import com.seldevex.app.model.data.AcademicMaterialsRecordBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.model.form.AcademicMaterialsManagementForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.widget.PullDownTabView
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsManagementAdapter
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsAllotFragmentDialog
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsDetailFragmentDialog
import com.seldevex.app.ui.customer.popup.AcademicMaterialsDescriptionPopupWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsGradeWindow
import com.seldevex.app.ui.customer.popup.AcademicMaterialsTypePopupWindow
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AcademicMaterialsManagementFragment : BaseLazyFragment() {

    /**
     * Resolved from the parent fragment when nested, so it is shared with the parent and with
     * others that resolve it the same way; it falls back to this fragment otherwise.
     */
    private val viewModel: AcademicManagementViewModel by lazy {
        val owner: LifecycleOwner = parentFragment ?: this
        owner.getViewModel()
    }
    /**
     * Unlike viewModel, this one is owned by this fragment itself.
     */
    private val viewModelFilter: AcademicManagementFilterViewModel by viewModel()

    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView // 内容列表

    private lateinit var ptvCourse: PullDownTabView // 课程类型
    private lateinit var ptvGrade: PullDownTabView // 年级
    private lateinit var ptvSubject: PullDownTabView // 科目
    private lateinit var ptvMaterials: PullDownTabView // 教材/讲义

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.fra_academic_materials_management, container, false)

    /**
     * Binds the list and tab views and wires every tab to its popup; no data is requested here.
     */
    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireContext())
            resources.apply {
                val spaceWidth = resDimen(R.dimen.dp_8, this)
                val spaceHeight = resDimen(R.dimen.dp_10, this)
                // Passes dp_8 as the first spacing argument and dp_10 as the last; the two middle
                // ones are zero.
                addItemDecoration(RecyclerSpaceItemDecoration(spaceWidth, 0, 0, spaceHeight))
            }
        }

        ptvCourse = view.findViewById(R.id.ptv_course)
        ptvGrade = view.findViewById(R.id.ptv_grade)
        ptvSubject = view.findViewById(R.id.ptv_subject)
        ptvMaterials = view.findViewById(R.id.ptv_materials)

        arrayOf(ptvCourse, ptvGrade, ptvSubject, ptvMaterials).apply {
            // One helper is shared by all four tabs, and dismissing any popup resets it through
            // dismissListener.
            val singleHelper = PullDownTabView.SingleSelectedHelper()
            val dismissListener = PopupWindow.OnDismissListener { singleHelper.reset() }
            // Looks up the popup fragment by the tag "pop=<tab id>" and creates and adds it only
            // on first use. commitNowAllowingStateLoss attaches it synchronously, so show can run
            // in the same call, and it does not throw if state was already saved. An uncheck
            // before any check still creates the popup first.
            val listener = PullDownTabView.IOnCheckedChangeListener { view, isChecked ->
                // 复用已添加的弹窗，没有时按标签页创建并添加
                val fragment = childFragmentManager.findFragmentByTag("pop=${view.id}")
                    .let { it as? BasePopupWindowFragment }
                    ?: when (view.id) {
                        // Course, materials and subject share one popup class and differ only in
                        // the type constant; the grade tab and any other id fall to the else
                        // branch.
                        R.id.ptv_course -> AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_CLASS)
                        R.id.ptv_materials -> AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_TEXTBOOK)
                        R.id.ptv_subject -> AcademicMaterialsTypePopupWindow.newInstance(AcademicMaterialsTypePopupWindow.TYPE_SUBJECT)
                        else -> AcademicMaterialsGradeWindow()
                    }.also { childFragmentManager.beginTransaction().add(it, "pop=${view.id}").commitNowAllowingStateLoss() }
                // A checked tab shows its popup anchored at the tab; an unchecked tab dismisses
                // it.
                if (isChecked) {
                    fragment.setDismissListener(dismissListener)
                    fragment.show(view)
                } else fragment.dismiss()
            }
            // The listener reads view.id, so each tab gets its own popup from the one shared
            // listener.
            forEach {
                it.setSingleSelectedHelper(singleHelper)
                it.setOnCheckedChangeListener(listener)
            }
        }

    }

    /**
     * Registers every observer on viewLifecycleOwner and then starts the first load.
     */
    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.materialsList.observe(viewLifecycleOwner) {
            // consume yields the result only once, so a value delivered again on re-observation is
            // not applied to the list a second time.
            it.consume?.let { result -> result.handle(pageRequestHelper) }
        }
        viewModel.allotApplyResult.observe(viewLifecycleOwner) {
            // A successful allot with non-null data reloads the list without the visible refresh
            // indicator.
            if (it is HandleResult.Success && it.data != null) pageRequestHelper.delaySilentRefresh()
        }
        viewModel.approvalAuditResult.observe(viewLifecycleOwner) {
            if (it is HandleResult.Success && it.data != null) {
                // Only an approval in the PASS state reloads; other states leave the list as it
                // is.
                if (it.data.state == AcademicTransferApprovalState.PASS) pageRequestHelper.delaySilentRefresh()
            }
        }
        // Any filter change reloads visibly; the loader reads the new values when it runs.
        viewModelFilter.filterData.observe(viewLifecycleOwner) {
            pageRequestHelper.delayRefresh()
        }
        viewModelFilter.selectClassType.observe(viewLifecycleOwner) {
            // The tab label is updated before the reload, so the tab shows the selection being
            // queried.
            ptvCourse.setText(it.content)
            pageRequestHelper.delayRefresh()
        }
        viewModelFilter.selectGrade.observe(viewLifecycleOwner) {
            ptvGrade.setText(it.label)
            pageRequestHelper.delayRefresh()
        }
        viewModelFilter.selectTextbook.observe(viewLifecycleOwner) {
            ptvMaterials.setText(it.content)
            pageRequestHelper.delayRefresh()
        }
        viewModelFilter.selectSubject.observe(viewLifecycleOwner) {
            ptvSubject.setText(it.content)
            pageRequestHelper.delayRefresh()
        }
        // The first load is silent; the helper's skeleton screen covers the wait.
        pageRequestHelper.delaySilentRefresh()
    }

    private var mDescriptionPopupWindow: AcademicMaterialsDescriptionPopupWindow? = null // 描述弹窗
    /**
     * Created on first access and cached; it needs an attached context.
     */
    private val descriptionPopupWindow: AcademicMaterialsDescriptionPopupWindow
        get() = mDescriptionPopupWindow ?: AcademicMaterialsDescriptionPopupWindow(requireContext())
            .also { mDescriptionPopupWindow = it }

    private var mAdapter: AcademicMaterialsManagementAdapter? = null // 列表适配器
    /**
     * The ?: binds after the chained calls, so both listener setups run only when the adapter is
     * first created, not on every access.
     */
    private val contentAdapter: AcademicMaterialsManagementAdapter
        get() = mAdapter ?: AcademicMaterialsManagementAdapter()
            .also { mAdapter = it }
            .apply {
                // Shows the filter view model's description for the clicked category tag, anchored
                // at the view the adapter passes.
                setOnItemCategoryClickListener { tag, anchor, view ->
                    descriptionPopupWindow.show(anchor, viewModelFilter.getCategoryDescription(tag), view)
                }
            }
            .apply {
                // Clicks on a position whose item is not an AcademicMaterialsRecordBean are
                // ignored, and repeated clicks inside DEFAULT_SINGLE_CLICK_DURATION are dropped.
                setOnItemChildClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? AcademicMaterialsRecordBean)?.also { data ->
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            when (view.id) {
                                // A null storeId, camId or campusName becomes an empty string; the
                                // other fields are passed through unchanged.
                                R.id.btn_apply -> AcademicMaterialsAllotParameter(
                                    data.storeId.orEmpty(),
                                    data.classDate,
                                    data.courseName,
                                    data.classTypeContent,
                                    data.classGradeIndexContent,
                                    data.educationalTypeContent,
                                    data.subName,
                                    data.storeNum,
                                    data.camId.orEmpty(),
                                    data.campusName.orEmpty(),
                                ).also { AcademicMaterialsAllotFragmentDialog.show(it, childFragmentManager) }

                                // The detail dialog receives only the store id, with an empty
                                // string when it is null.
                                R.id.btn_detail -> AcademicMaterialsDetailFragmentDialog.show(data.storeId.orEmpty(), childFragmentManager)
                            }
                        }
                    }
                }
            }

    private var mPageRequestHelper: ListRequestHelper<AcademicMaterialsRecordBean>? = null // 分页数据请求
    /**
     * Built once on first access. The loader lambda does not return data: it only starts the
     * request, and the page arrives later through the materialsList observer.
     */
    private val pageRequestHelper: ListRequestHelper<AcademicMaterialsRecordBean>
        get() = mPageRequestHelper ?: ListRequestHelper.Builder<AcademicMaterialsRecordBean>(this, { form ->
                viewModelFilter.checkInitData().also {
                    // Until filterData has a value, no request is sent; checkInitData still runs
                    // first.
                    val filterData = viewModelFilter.filterData.value ?: return@also
                    // Grade, subject and textbook may be unset, and then the matching form fields
                    // are null.
                    val grade = viewModelFilter.selectGrade.value
                    val subject = viewModelFilter.selectSubject.value
                    val textbook = viewModelFilter.selectTextbook.value
                    // Page number and size come from the helper's form, so paging stays under the
                    // helper's control.
                    viewModel.getMaterialsList(
                        AcademicMaterialsManagementForm(
                            filterData.yearId,
                            filterData.semesterId,
                            filterData.campusId,
                            filterData.classType,
                            grade?.educationalType,
                            grade?.id,
                            subject?.type,
                            textbook?.type,
                            form.pageNumber,
                            form.pageSize,
                        )
                    )
                }
            })
                .setUseDiffNewData(true)
                .setAdapter(contentAdapter)
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_academic_materials_management,
                        contentAdapter
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                .build()
                .also { mPageRequestHelper = it }

    /**
     * The empty-view click reads pageRequestHelper only when clicked. This works even though this
     * method runs while the helper is still being built, before mPageRequestHelper is set.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper = AdapterEmptyViewHelper.Builder(contentAdapter)
        .setOnClickListener { pageRequestHelper.refresh() }
        .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
        .setRecyclerView(mRvContent)
        .build()
}

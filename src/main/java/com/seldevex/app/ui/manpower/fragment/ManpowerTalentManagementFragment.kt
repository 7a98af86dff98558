/*
 * Shows a paged, pull-to-refresh list of talent records that can be filtered from a search dialog,
 * with actions per row. The fragment builds its views and cached helpers lazily: a list request
 * helper asks the view model for each page using the current filter form, and the view model's
 * list LiveData feeds results back into that helper. Adapter and helper are created on first use
 * and reset when the view is rebuilt. Searches, dialog callbacks, refresh events and resuming the
 * fragment all reload the list through the same helper.
 */
package com.seldevex.app.ui.manpower.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.model.form.TalentsListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.manpower.adapter.ManpowerTalentManagementAdapter
import com.seldevex.app.ui.manpower.dialog.RecruitmentProcessDialog
import com.seldevex.app.ui.manpower.dialog.ResumeShareDialog
import com.seldevex.app.ui.manpower.dialog.SearchTalentManagementDialog
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.seldevex.app.other.util.StartActivityUtil

class ManpowerTalentManagementFragment : BaseLazyFragment() {

    private val viewModel: ManpowerTalentManagementViewModel by viewModel()

    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mTxtSearch: TextView
    private lateinit var mLlSearch: LinearLayout

    private var mAdapter: ManpowerTalentManagementAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<ManpowerTalentManagementBean>? = null
    private var mViewModel: ManpowerViewModel? = null
    private fun getManpowerViewModel(): ManpowerViewModel {
        // Created on first call and then cached in mViewModel, so later calls return the same
        // instance.
        return mViewModel ?: getViewModel<ManpowerViewModel>().also { mViewModel = it }
    }

    /**
     * Holds only the active filters. The page number and size used in requests come from the
     * helper's own paging, not from these defaults of 1 and 30.
     */
    private var talentsListForm = TalentsListForm(null, null, null, null, null, 1, 30)

    private fun getContentAdapter(): ManpowerTalentManagementAdapter {
        // Creating the adapter also attaches it, with a linear layout manager, to mRvContent and
        // wires the click listeners. The result is cached in mAdapter, so this wiring happens once
        // per cached adapter.
        return mAdapter ?: mRvContent.run {
            ManpowerTalentManagementAdapter {}.also {
                mAdapter = it
                layoutManager = LinearLayoutManager(context)
                adapter = it
                it.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItemOrNull(position) as? ManpowerTalentManagementBean
                    // Opens the resume registration screen only for an existing item and only when
                    // the view passes the single-click check with the default duration.
                    if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        StartActivityUtil.startManpowerResumeRegistrationActivity(
                            requireActivity(),item.applicantId
                        )
                    }
                }
                it.setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItemOrNull(position) as? ManpowerTalentManagementBean
                    if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        when (view.id) {
                            R.id.tv_recruitment_process -> {//招聘流程
                                // A null processType is passed as 0. After the dialog's callback,
                                // the list refreshes so that process changes show up.
                                RecruitmentProcessDialog.show(
                                    parentFragmentManager,
                                    item.applicantId.toString(),
                                    item.applicantName.toString(),
                                    item.processType ?: 0,
                                    item.applyPosition.toString(),
                                ) { getPageRequestHelper().refresh() }
                            }
                            R.id.tv_gold_stone_curriculum_vitae -> {//金石简历
                                // Any value other than 1 opens the share dialog, including null.
                                // Only gsResume == 1 opens the resume screen directly.
                                if (item.gsResume != 1) {
                                    ResumeShareDialog.show(
                                        parentFragmentManager,
                                        item.applicantId,
                                        item.applicantName
                                    )
                                } else {
                                    StartActivityUtil.startGoldStoneResumeActivity(requireActivity(),item.applicantId.toString())
                                }
                            }
                            R.id.img_hr_phone -> {//拨号
                                StartActivityUtil.startSystemActionDIALActivity(requireActivity(),item.applicantTel)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getPageRequestHelper(): ListRequestHelper<ManpowerTalentManagementBean> {
        // Each page request builds a new form that combines the current filters with the page
        // number and size supplied by the helper. Because talentsListForm is read at request time,
        // filter changes apply to the next load without rebuilding the helper.
        return mPageRequestHelper ?: ListRequestHelper.Builder<ManpowerTalentManagementBean>(this) {
            viewModel.getTalentManagementList(
                TalentsListForm(
                    talentsListForm.keyword, talentsListForm.startTime,
                    talentsListForm.endTime, talentsListForm.posId, talentsListForm.collegeType,
                    it.pageNumber, it.pageSize
                )
            )
        }.setRestore(true)
            .setUseDiffNewData(true)
            .setAdapter(getContentAdapter())
            .setSkeletonScreen(
                mRvContent.createSkeletonScreen(
                    R.layout.item_skeleton_manpower_talent_management,
                    getContentAdapter()
                )
            )
            .setRefreshLayout(mSrlRefresh)
            .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
            .build().also {
                // Caching the helper here means the skeleton, empty view and refresh layout are
                // bound only once for each cached instance.
                mPageRequestHelper = it
            }
    }

    /**
     * Tapping the empty view reloads the list through the same cached page helper.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        return AdapterEmptyViewHelper.Builder(getContentAdapter())
            .setOnClickListener { getPageRequestHelper().refresh() }
            .setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            .setRecyclerView(mRvContent)
            .build()
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.fra_manpower_talent_management, container, false)

    override fun onLazyInitView(view: View, saveInstanceState: Bundle?) {
        // Clearing both caches makes the adapter and helper be rebuilt against the newly found
        // views. Otherwise they would stay bound to an earlier RecyclerView and refresh layout.
        mAdapter = null
        mPageRequestHelper = null
        mRvContent = view.findViewById(R.id.rv_content)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mTxtSearch = view.findViewById(R.id.txt_interviewee_name)
        mLlSearch = view.findViewById(R.id.ll_search)
        mRvContent.run {
            layoutManager = LinearLayoutManager(view.context)
            setBackgroundResource(R.color.app_color_f5f5f5)
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    getResDimen(R.dimen.dp_8),
                    getResDimen(R.dimen.dp_10)
                )
            )
        }
        mLlSearch.setOnClickListener(ViewSingleClickListener {
            // The dialog receives the current form and the last chosen position name, so it can
            // show the active filters.
            SearchTalentManagementDialog.show(parentFragmentManager,talentsListForm,mPositionName){
                talentsList, positionName ->
                mPositionName = positionName
                // The five filter fields are copied onto the current form, and doSearch then
                // stores the dialog's form, updates the search text and reloads.
                talentsListForm = talentsListForm.copy(
                    keyword = talentsList.keyword,
                    startTime = talentsList.startTime,
                    endTime = talentsList.endTime,
                    posId = talentsList.posId,
                    collegeType =  talentsList.collegeType
                )
                doSearch(talentsList)
            }
        })
    }

    /**
     * Remembers the position name from the last search, so it can be passed back to the next
     * search dialog.
     */
    private var mPositionName :String?=null

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // When consume is null, nothing is handled. A non-null result is passed to the page
        // helper, which updates the adapter.
        viewModel.talentManagementList.observe(viewLifecycleOwner) {
            it.consume?.handle(getPageRequestHelper())
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Refresh events from the view model trigger a delayed reload rather than an immediate
            // one.
            getPageRequestHelper().delayRefresh()
        }
        // Observers are registered before the first load is requested, so the first page result
        // reaches the helper through the observer above.
        getPageRequestHelper().delayRefresh()
    }


    /**
     * Replaces the whole filter form, shows its keyword in the search field and reloads from the
     * first page through refresh.
     */
    internal fun doSearch(talentsList: TalentsListForm) {
        talentsListForm = talentsList
        mTxtSearch.text = talentsList.keyword
        //直接刷新当前页面
        getPageRequestHelper().refresh()
    }


    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, for example after returning from an opened screen, the
        // list is reloaded silently.
        getPageRequestHelper().delaySilentRefresh()
    }
}

/*
 * Shows one applicant's recruitment process steps in a bottom sheet, loaded page by page through a
 * list request helper backed by a view model scoped to the activity. The static show method puts
 * the applicant data into the arguments and keeps the result callback in a field. onViewCreated
 * reads the arguments back, binds the views, observes the list and refresh events, and starts the
 * first load. Each loaded page is added to mList, and its steps decide whether the create-calendar
 * area is visible. Tapping an editable step opens ProcessResultUpdateDialog, which reports a
 * status back through the listener.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.RecruitmentProcessBean
import com.seldevex.app.model.form.RecruitmentProcessForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.manpower.adapter.RecruitmentProcessAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList
import java.util.Calendar

class RecruitmentProcessDialog : BaseBottomDialogFragment(){

    companion object {
        /**
         * The listener is stored as a plain field, not in the arguments, so an instance the system
         * recreates has a null listener; getInterceptShowAction reports true in that case.
         */
        fun show(
            fragmentManager: FragmentManager,
            applicantId: String,
            applicantName: String,
            processType: Int,
            positionName: String,
            listener: (recruitmentStatus: String) -> Unit
        ) {
            val dialog = RecruitmentProcessDialog()
            dialog.arguments = Bundle().apply {
                putString("applicantId", applicantId)
                putString("applicantName", applicantName)
                putString("positionName", positionName)
                putInt("processType", processType)
            }
            dialog.listener = listener
            dialog.show(fragmentManager, "recruitment_process_list")
        }
    }


    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }




    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView
    private lateinit var const_: ConstraintLayout
    private lateinit var btnCreate: Button

    private var applicantId: String = ""
    private var applicantName: String = ""
    private var positionName: String = ""
    private var processType: Int = 0

    private var mAdapter: RecruitmentProcessAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<RecruitmentProcessBean>? = null
    private var mViewModel: ManpowerTalentManagementViewModel? = null

    private var mList: MutableList<RecruitmentProcessBean>? = ArrayList()



    /**
     * Builds the adapter on the first call, caches it in mAdapter, and attaches it to mRvContent
     * with a vertical LinearLayoutManager. It reads mRvContent, so it may only run after
     * onViewCreated has bound that view.
     */
    private fun getContentAdapter(): RecruitmentProcessAdapter {
        return mAdapter ?: run {
            val adapter = RecruitmentProcessAdapter { item ->
                mList?.let {
                    // Only steps with a non-null processId and processType and allowEdit equal to
                    // 1 open the update dialog; taps on any other step do nothing.
                    if ((item.processId != null && item.allowEdit == 1) && item.processType != null) {
                        val processType = item.processType
                        ProcessResultUpdateDialog.show(parentFragmentManager,
                            item.processId,
                            processType!!,
                            item) { recruitmentStatus ->
                            listener?.invoke(recruitmentStatus)
                            // After the new status is forwarded to the caller, this list closes,
                            // with state loss allowed.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }.also {
                mAdapter = it
            }

            mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
            mRvContent.adapter = adapter

            adapter
        }
    }


    /**
     * The model comes from requireActivity(), so it is shared with the other screens of that
     * activity; it is cached after the first lookup.
     */
    private fun getViewModel(): ManpowerTalentManagementViewModel {
        return mViewModel ?: requireActivity().getViewModel<ManpowerTalentManagementViewModel>().also {
            mViewModel = it
        }
    }


    /**
     * 创建分页请求帮助类
     */
    private fun getPageRequestHelper(): ListRequestHelper<RecruitmentProcessBean> {
        // Built once and cached. For each page, the helper supplies the page number and size, and
        // the request goes to the view model; results arrive through the recruitmentProcessList
        // observer, not as a return value. The second getContentAdapter call returns the same
        // cached adapter.
        return mPageRequestHelper ?: ListRequestHelper.Builder<RecruitmentProcessBean>(
            owner = this,
            listener = {
                getViewModel().getRecruitmentProcessList(
                    RecruitmentProcessForm(
                        applicantId = applicantId,
                        pageNumber = it.pageNumber,
                        pageSize = it.pageSize
                    )
                )
            }).setUseDiffNewData(true)
            .setAdapter(getContentAdapter())
            .setSkeletonScreen(
                mRvContent.createSkeletonScreen(
                    layoutResId = R.layout.item_skeleton_recruitment_process,
                    adapter = getContentAdapter()))
            .setRefreshLayout(mSrlRefresh)
            .build().also {
                mPageRequestHelper = it
            }
    }


    /**
     * Returns true exactly when no listener was set through show.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }


    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_recruitment_process_list, container, false)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rlContent = view.findViewById<View>(R.id.rl_content)
        val screenHeight = RxDeviceTool.getScreenHeight(requireContext())

        val layoutParams = rlContent.layoutParams
        // The content gets the full screen height, because the factor is 1.0, so a screen height
        // of 2340 px gives 2340 px.
        layoutParams.height = (screenHeight * 1.0f).toInt()
        rlContent.layoutParams = layoutParams

        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            view.post {
                // The peek height is set in a post because view.height is still 0 until the view
                // has been laid out.
                behavior.peekHeight = view.height
            }
            behavior.isDraggable = false
        }

        mRvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        mSrlRefresh = view.findViewById<SmartRefreshLayout>(R.id.srl_refresh_layout)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        const_ = view.findViewById<ConstraintLayout>(R.id.const_position)
        btnCreate = view.findViewById<Button>(R.id.btn_process_add_calender)


        view.findViewById<View>(R.id.img_cancel).setOnClickListener {
            // Repeated taps inside the default single-click duration are ignored.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                cancelDialog()
            }
        }


        requireArguments().let {
            // A missing key makes getString return null, and toString() turns that null into the
            // text "null" rather than an empty value.
            applicantId = it.getString("applicantId").toString()
            applicantName = it.getString("applicantName").toString()
            positionName = it.getString("positionName").toString()
            processType = it.getInt("processType")
        }
        tvTitle.text = "${applicantName}招聘流程"
        btnCreate.setOnClickListener(ViewSingleClickListener {
            // Opens the schedule-event screen for this applicant, dated now, passing the stored
            // processType and positionName.
            StartActivityUtil.startAdditionManpowerScheduleEventActivity(requireActivity(), Calendar.getInstance().time, null, null, processType, applicantId, applicantName, 1, positionName)
        })



        val mViewModel = getViewModel()

        // Refreshes and later pages all arrive here; each one is appended to mList.
        mViewModel.recruitmentProcessList.observe(viewLifecycleOwner) {
            it.consume?.let { result ->
                if(result is HandleResult.Success){
                    result.data?.let { data ->
                        if (data.responseList.isNullOrEmpty()) {
                            // An empty page shows the create-calendar area.
                            const_.visibility = View.VISIBLE
                        } else {
                            mList?.addAll(data.responseList)
                            // The last process step decides whether a calendar event can be created
                            val item = data.responseList[data.responseList.size - 1]
                            // For example, if a page has three steps and the third is not allowed
                            // to create a calendar event, the area is hidden.
                            if (item.isCanCreateCalendar()) {
                                const_.visibility = View.VISIBLE
                            } else {
                                const_.visibility = View.GONE
                            }
                        }
                    }
                }
                // The result is passed to the helper for every result type, after the visibility
                // has been updated, so the helper can fill the list and end loading or show the
                // error.
                result.handle(getPageRequestHelper())
            }
        }

        // Any refresh the shared view model signals reloads this list.
        mViewModel.refreshEvent.observe(viewLifecycleOwner) {
            getPageRequestHelper().delayRefresh()
        }
        // The first load; onResume follows right after, so a fresh show requests both a delayed
        // refresh and a silent refresh.
        getPageRequestHelper().delayRefresh()
    }


    private var listener: ((recruitmentStatus: String) -> Unit)? = null

    override fun onResume() {
        super.onResume()

        // Coming back to this screen, for example from the schedule-event activity, reloads the
        // list without the visible refresh state.
        getPageRequestHelper().delaySilentRefresh()
    }

}

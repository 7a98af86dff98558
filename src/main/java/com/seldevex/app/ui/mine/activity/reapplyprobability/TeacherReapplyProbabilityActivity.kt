/*
 * Shows a teacher's retention-rate summary header above a paged, pull-to-refresh list of students,
 * filtered by the view model's selected quarter and date and by the on-screen tabs. Changes to the
 * quarter, the date or the header radio group all go through a 300 ms debounce into
 * refreshingData. That method requests the rate summary and resets the list. Each list page
 * request is built from the current view state, and the results are fed back into the shared
 * ListRequestHelper through the getStudentList observer. A floating button shows the total student
 * count and scrolls the list to the top, and a failed quarter-list load closes the screen.
 */
package com.seldevex.app.ui.mine.activity.reapplyprobability

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityTeacherReapplyProbabilityBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.TeacherDeanCourseBean
import com.seldevex.app.model.data.TeacherRetentionRateStudentListBean
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.form.TeacherRetentionRateForm
import com.seldevex.app.model.form.TeacherRetentionRateStudentListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.mine.adapter.TeacherReapplyListAdapter
import com.seldevex.app.ui.mine.vm.TeacherRetentionRateViewModel
import com.seldevex.app.ui.mine.widget.TeacherReapplyPopupWindow
import com.seldevex.app.ui.mine.widget.TeacherReapplyProbabilityScreenPw
import com.seldevex.app.ui.mine.widget.floatingview.FloatingManage
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import kotlin.collections.last
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel

class TeacherReapplyProbabilityActivity :
    AppBaseActivity<TeacherRetentionRateViewModel, ActivityTeacherReapplyProbabilityBinding>() {

    /**
     * Assigned in initView by findViewById, so initView must run before initListener reads it.
     */
    private lateinit var llTrpBack: LinearLayout

    /**
     * Created once by getContentAdapter and shared by the RecyclerView, the page helper and the
     * empty-view helper.
     */
    private var mContentAdapter: TeacherReapplyListAdapter? = null

    private var mFloatingManage: FloatingManage? = null
    /**
     * Kept so applyRefreshData can cancel the pending post with removeCallbacks; a new Runnable on
     * each call would never match the queued one.
     */
    private var mDelayRefreshRunnable: Runnable? = null
    private var mFilterPopupWindow: TeacherReapplyProbabilityScreenPw? = null
    /**
     * Pixel offsets subtracted from the name view's screen position when placing the student
     * popup; see getContentAdapter.
     */
    private var verticalShift = 175
    private var standardShift = 15

    private val viewModelDelegate =
        lazy { getKoinViewModel(TeacherRetentionRateViewModel::class) }
    private val pageRequestHelperDelegate = lazy {
        // studentType is "0" while the right tab indicator is visible, otherwise "1" when
        // rbRenewalDynamic is checked and "2" when it is not. An unset quarter or date is sent as
        // an empty string, while pageNumber and pageSize come from the helper for each page.
        ListRequestHelper.Builder<TeacherRetentionRateStudentListBean>(this, listener = {
            val teacherReapplyProbabilityViewModel = getViewModel()
            teacherReapplyProbabilityViewModel.getTeacherRetentionRateStudentList(
                TeacherRetentionRateStudentListForm(
                    studentType = if (dataBinding.viewRight.visibility == View.VISIBLE) "0"
                    else if (dataBinding.rbRenewalDynamic.isChecked) "1"
                    else "2",
                    courseId = teacherReapplyProbabilityViewModel.getSelectQuarter().value?.type ?: "",
                    classDate = teacherReapplyProbabilityViewModel.getSelectedDate().value?.type
                        ?: "",
                    pageNumber = it.pageNumber,
                    pageSize = it.pageSize
                )
            )
        })
            .setUseDiffNewData(true)
            .setAdapter(getContentAdapter())
            .setRefreshLayout(dataBinding.srlRefreshLayout)
            .setAdapterEmptyViewHelper(
                AdapterEmptyViewHelper.Builder(getContentAdapter())
                    .setOnClickListener(View.OnClickListener {
                        // Tapping the empty view restarts paging from the first page.
                        getPageRequestHelper().refresh()
                    })
                    .setEmptyLayoutResource(R.layout.activity_teacher_reapply_probability_empty)
                    .setRecyclerView(dataBinding.rvContent)
                    .build()
            )
            .build()
    }
    private val teacherReapplyProbabilityViewModel: TeacherRetentionRateViewModel
        get() = viewModelDelegate.value

    override fun initViewModel(): TeacherRetentionRateViewModel {
        return teacherReapplyProbabilityViewModel
    }

    /**
     * Hides the loading dialog as well, so an error never leaves it showing.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
        hideLoadingDialog()
    }

    override fun getRootView(): View =
        dataBinding.llRoot

    override fun initView() {
        TranslucentStatusUtil.initState(this, findViewById(R.id.ll_status_bar))
        findViewById<View>(R.id.ll_title_left).setVisibility(View.VISIBLE)
        llTrpBack = findViewById<View>(R.id.ll_trp_back) as LinearLayout
        val rvContent = dataBinding.rvContent
        rvContent.layoutManager = LinearLayoutManager(this)
        // Draws a 1dp divider in app_color_eaf1ea between student rows.
        rvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(
                    getResColor(R.color.app_color_eaf1ea),
                    0,
                    getResDimen(R.dimen.dp_1)
                ),
                0,
                false,
                false,
                getResDimen(R.dimen.dp_18)
            )
        )
        rvContent.adapter = getContentAdapter()
        // The scroll-to-top icon appears only once scrolling stops more than 600 px down, using
        // getRollYDistance's estimate, and is hidden during dragging and settling.
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val floatingManage = getFloatingManage()
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (getRollYDistance(recyclerView) > 600) {
                            floatingManage.view.setIconShow(true)
                        } else {
                            floatingManage.view.setIconShow(false)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> floatingManage.view.setIconShow(false)

                    RecyclerView.SCROLL_STATE_SETTLING -> floatingManage.view.setIconShow(false)
                }
            }
        })
        // Switching the header radio group reloads both the rate summary and the list, debounced
        // like the filter changes.
        dataBinding.rgHeaderTabGroup.setOnCheckedChangeListener { _, _ ->
            applyRefreshData()
        }
        // Registers the LiveData observers; the quarter and date observers are what trigger the
        // first load.
        initViewModel(getViewModel())
    }

    override fun initData() {
    }

    override fun initListener() {
        val onClick = ViewSingleClickListener {
            if (it === dataBinding.rlFinish || it === llTrpBack) {
                finish()
            } else if (it === dataBinding.llTeacherReapplyProbabilityScreen) {
                getFilterPopupWindow().showPopupWindowDown(dataBinding.viewMark)
            } else if (it === dataBinding.ctvPresentMonth) {
                // The tab handlers update viewRight's visibility before refreshing, because the
                // page request reads that visibility to choose studentType. They reload only the
                // list, not the rate summary.
                dataBinding.ctvPresentMonth.setTextColor(getResColor(R.color.app_color_26B37E))
                dataBinding.ctvLastStudent.setTextColor(getResColor(R.color.app_color_BBC9D4))
                dataBinding.ctvPresentMonth.setTextSize(15f)
                dataBinding.ctvLastStudent.setTextSize(13f)
                dataBinding.viewLeft.setVisibility(View.VISIBLE)
                dataBinding.viewRight.setVisibility(View.INVISIBLE)
                getPageRequestHelper().refresh()
            } else if (it === dataBinding.ctvLastStudent) {
                dataBinding.ctvPresentMonth.setTextColor(getResColor(R.color.app_color_BBC9D4))
                dataBinding.ctvLastStudent.setTextColor(getResColor(R.color.app_color_26B37E))
                dataBinding.ctvPresentMonth.setTextSize(13f)
                dataBinding.ctvLastStudent.setTextSize(15f)
                dataBinding.viewLeft.setVisibility(View.INVISIBLE)
                dataBinding.viewRight.setVisibility(View.VISIBLE)
                getPageRequestHelper().refresh()
            }
        }
        llTrpBack.setOnClickListener(onClick)
        dataBinding.ctvPresentMonth.setOnClickListener(onClick)
        dataBinding.ctvLastStudent.setOnClickListener(onClick)
        dataBinding.llTeacherReapplyProbabilityScreen.setOnClickListener(onClick)
        dataBinding.rlFinish.setOnClickListener(onClick)
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun onCreate(): Int {
        return R.layout.activity_teacher_reapply_probability
    }

    /**
     * Creates and caches the adapter on first call. Tapping a student row shows a popup above the
     * student's name for 3 seconds, and rapid repeat taps are filtered by isSingleClick.
     */
    private fun getContentAdapter(): TeacherReapplyListAdapter {
        return mContentAdapter ?: TeacherReapplyListAdapter().also {
            mContentAdapter = it
            it.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItemOrNull(position) as? TeacherRetentionRateStudentListBean
                if (bean != null && isSingleClick(view, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // Rows without a studentCode open no popup.
                    if (bean.studentCode.isNullOrEmpty()) return@setOnItemClickListener
                    val teacherReapplyPopupWindow =
                        TeacherReapplyPopupWindow(bean.studentCode, it.context)
                    // Filled with the name view's on-screen x and y.
                    val xoff = IntArray(2)
                    view.findViewById<View>(R.id.ctv_trp_list_student_name)
                        .getLocationOnScreen(xoff)
                    // Places the popup left of and above the name view. For example, a name at
                    // (200, 900) with a popup height of 120 puts it at (185, 605), after
                    // subtracting 15 from x and 120 + 175 from y.
                    teacherReapplyPopupWindow.showAtLocation(
                        view.findViewById<View>(R.id.ctv_trp_list_student_name),
                        Gravity.NO_GRAVITY, xoff[0] - standardShift,
                        xoff[1] - teacherReapplyPopupWindow.height - verticalShift
                    )
                    // Each popup is dismissed on its own timer, even if another tap has opened a
                    // newer one.
                    dataBinding.rvContent.postDelayed({
                        teacherReapplyPopupWindow.dismiss()
                    }, 3000L)

                }

            }
        }
    }

    /**
     * Built once, starting hidden with the text "0". Its click scrolls to the top only when the
     * adapter holds data, and the getStudentList observer later sets the text to the total count.
     */
    private fun getFloatingManage(): FloatingManage {
        return mFloatingManage ?: FloatingManage(this).also { floatingManage ->
            floatingManage.icon(R.mipmap.icon_totop_revenue).add()
            floatingManage.view.setText("0")
            floatingManage.view.setFloatClickListener { _ ->
                if (getContentAdapter().data.isNotEmpty()) {
                    dataBinding.rvContent.scrollToPosition(0)
                }
            }
            floatingManage.hide()
            mFloatingManage = floatingManage
        }
    }

    private fun getPageRequestHelper(): ListRequestHelper<TeacherRetentionRateStudentListBean> {
        return pageRequestHelperDelegate.value
    }

    /**
     * Returns the quarter before the given one in the loaded quarter list, wrapping to the last
     * entry when the given one is first. With [Q1, Q2, Q3], Q2 gives Q1 and Q1 gives Q3. The
     * result is null when the list is not loaded or indexOf cannot find the quarter.
     */
    private fun getLastQuarter(lastQuarter: TeacherDeanCourseBean.DeanCourseBean): TeacherDeanCourseBean.DeanCourseBean? {
        val list = getViewModel().quarterList.value?.getSuccessData()
        list?.indexOf(lastQuarter)?.let { currentIndex ->
            if (currentIndex > -1) {
                return if (currentIndex == 0) {
                    list.last()
                } else {
                    list[currentIndex - 1]
                }
            }
        }
        return null
    }

    /**
     * Created on first use and reused, sharing this activity's view model.
     */
    private fun getFilterPopupWindow(): TeacherReapplyProbabilityScreenPw {
        return mFilterPopupWindow ?: TeacherReapplyProbabilityScreenPw(
            this,
            getViewModel()
        ).also { teacherReapplyProbabilityScreenPw ->
            mFilterPopupWindow = teacherReapplyProbabilityScreenPw
        }
    }

    /**
     * Returns 0 when the first visible position has no laid-out view. Example: first visible
     * position 3, item height 200 and top -50 give 3 × 200 + 50 = 650, which exceeds 600, so the
     * icon shows.
     */
    private fun getRollYDistance(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position) ?: return 0
        val itemHeight = firstVisiableChildView.height
        // Estimated scroll offset, assuming all items share the first visible item's height
        return position * itemHeight - firstVisiableChildView.top
    }

    private fun initViewModel(teacherReapplyProbabilityViewModel: TeacherRetentionRateViewModel) {
        // A new quarter updates both header quarters; the previous one comes from getLastQuarter,
        // which needs quarterList to be loaded.
        teacherReapplyProbabilityViewModel.getSelectQuarter().observe(this) { teacherDeanCourseBean ->
            dataBinding.curQuarter = teacherDeanCourseBean
            dataBinding.lastQuarter = getLastQuarter(teacherDeanCourseBean)
            applyRefreshData()
        }
        teacherReapplyProbabilityViewModel.getSelectedDate().observe(this) {
            applyRefreshData()
        }
        teacherReapplyProbabilityViewModel.quarterList.observe(this) {
            // A failed quarter-list load closes the screen and shows the error message only when
            // it is non-empty.
            if (it.isLoading()) showLoadingDialog()
            when (it) {
                is HandleResult.Error -> {
                    finish()
                    it.throwable.message?.takeIf { message -> message.isNotEmpty() }?.also {
                        showCenterToast(it)
                    }
                }

                else -> {}
            }
        }
        // Loading results show the dialog and return through the else branch before
        // hideLoadingDialog, so the dialog stays up until a Success or Error arrives. Success
        // binds the data to the header and Error clears it to null.
        teacherReapplyProbabilityViewModel.getRetentionRate().observe(this) { result ->
            if (result.isLoading()) {
                showLoadingDialog()
            }
            when (result) {
                is HandleResult.Success -> result.data
                is HandleResult.Error -> null
                else -> return@observe
            }.also { dataBinding.header = it }
            hideLoadingDialog()
        }
        // The observer acts only when consume yields a result. Every consumed result goes to the
        // page helper first, then drives the floating count.
        teacherReapplyProbabilityViewModel.getStudentList().observe(this) { eventResult ->
            eventResult.consume?.also { result ->
                result.handle(getPageRequestHelper())
                when (result) {
                    is HandleResult.Success -> {
                        // A missing total counts as 0, which hides the floating button.
                        val count: Int = result.data?.total ?: 0
                        getFloatingManage().also { floatingManage ->
                            if (count > 0) {
                                floatingManage.view.setText("$count")
                                floatingManage.view.setIconShow(false)
                                floatingManage.show()
                            } else {
                                floatingManage.hide()
                            }
                        }
                    }

                    is HandleResult.Error -> getFloatingManage().hide()

                    else -> {}
                }
            }
        }
    }


    // Debounces refreshes triggered by several filter changes in a row
    private fun applyRefreshData() {
        // Each call cancels the pending refresh and posts a new one 300 ms later, so a quarter
        // change followed by a date change within that window triggers a single refreshingData.
        val toRefreshRunnable = mDelayRefreshRunnable ?: (Runnable {
            refreshingData()
        }).also {
            mDelayRefreshRunnable = it
        }
        dataBinding.root.apply {
            removeCallbacks(toRefreshRunnable)
            postDelayed(toRefreshRunnable, 300L)
        }
    }

    /**
     * If either the selected date or the quarter is unset, the returns inside the form exit the
     * whole method, so neither the rate summary nor the list is requested. dynamicFlag is "1" when
     * rbRenewalDynamic is checked and "0" otherwise.
     */
    private fun refreshingData() {
        getViewModel().also { viewModel ->
            viewModel.getTeacherRetentionRate(
                TeacherRetentionRateForm(
                    classDate = viewModel.getSelectedDate().value?.type ?: return,
                    courseId = viewModel.getSelectQuarter().value?.type ?: return,
                    dynamicFlag = if (dataBinding.rbRenewalDynamic.isChecked) "1" else "0"
                )
            )
        }
        // Restarts paging, and the page request re-reads the current filters and tab state.
        getPageRequestHelper().refresh()
    }

}

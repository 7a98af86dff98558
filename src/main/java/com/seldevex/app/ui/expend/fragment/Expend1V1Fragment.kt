/*
 * Shows a calendar of one-to-one sign-in records with the selected day's records listed below it,
 * plus an action bar for adding a sign-in or making one up after the fact. A month change calls
 * getMonthData. When monthData arrives, whether it succeeded or failed, the fragment re-runs
 * onCalendarSelected for the selected date. That call sets up the action bar and requests the
 * day's records, and the resulting dayData fills the list. Home configuration comes from an
 * activity-scoped view model and decides whether the action bar and the make-up link exist at all.
 * Archive configuration switches the archive button on list items, and bus events reload the
 * current month.
 */
package com.seldevex.app.ui.expend.fragment

import android.animation.LayoutTransition
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.SkeletonScreen
import com.haibin.calendarview.Calendar
import com.seldevex.app.R
import com.seldevex.app.model.data.Expend1V1RecordBean
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentArchivesInitBean
import com.seldevex.app.model.data.record.StudentEdit1V1ArchiveUnitId
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordChangeEventObject
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.detachParent
import com.seldevex.app.other.util.detachParentView
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.keepToDay
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.util.observeRxBusEventTarget
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.dialog.ImpeachAuditRecodeFragmentDialog
import com.seldevex.app.ui.expend.adapter.Expend1V1RecordAdapter
import com.seldevex.app.ui.expend.vm.Expend1v1ClockViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.record.util.isEnableAddition
import org.koin.androidx.viewmodel.ext.android.getViewModel

//1V1日历签课
class Expend1V1Fragment : BaseRecorderExpendFragment() {
    /**
     * Resolved from Koin on first use and scoped to this fragment, unlike configViewModel below.
     */
    private val viewModel: Expend1v1ClockViewModel by lazy {
        getViewModel<Expend1v1ClockViewModel>()
    }
    private var mConfigViewModel: UserConfigurationViewModel? = null
    /**
     * Taken from the activity, so it is shared with other screens of that activity, then cached.
     * The first access needs the fragment to be attached, because requireActivity throws
     * otherwise.
     */
    private val configViewModel: UserConfigurationViewModel
        get() {
            if (mConfigViewModel == null) {
                mConfigViewModel =
                    requireActivity().getViewModel<UserConfigurationViewModel>()
            }
            return mConfigViewModel!!
        }

    /**
     * Created together with the list in onContentViewCreate. It is shown while monthData is
     * loading and hidden once dayData arrives.
     */
    private var mSkeletonScreen: SkeletonScreen? = null
    private var mAdapter: Expend1V1RecordAdapter? = null
    /**
     * Built on first access. Inflating the empty view casts the fragment's root view to ViewGroup,
     * so the first access must come after that view exists, as it does in onContentViewCreate.
     */
    private val adapter: Expend1V1RecordAdapter
        get() {
            if (mAdapter == null) {
                mAdapter = Expend1V1RecordAdapter()
                val emptyView = layoutInflater.inflate(
                    R.layout.layout_no_expend_course,
                    view as ViewGroup,
                    false,
                )
                emptyView.findViewById<TextView>(R.id.tv_state).setText(R.string.expend_recorder_1v1_record_empty)
                mAdapter?.setEmptyView(emptyView)
                // A tap on a record opens its detail screen by orId, or by an empty id if orId is
                // null. isSingleClick drops repeated taps within the default interval.
                mAdapter?.setOnItemClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? Expend1V1RecordBean.InnerData)?.let {
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            StartActivityUtil.start1v1ClockDetailActivity(
                                requireActivity(),
                                it.orId ?: "",
                            )
                        }
                    }
                }
                // Child clicks are dispatched by view id. Only the add-archive and audit-state
                // views react.
                mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? Expend1V1RecordBean.InnerData)?.let {
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            when (view.id) {
                                //新增归档
                                R.id.tv_add_archive -> {
                                    // Opens the record editor with this record's student and a
                                    // single unit/orId pair. The category pair here matches the
                                    // one that the archiveConfigData observer checks to enable
                                    // this button.
                                    StartActivityUtil.startStudentRecordEditorActivity(
                                        requireActivity(),
                                        data = StudentRecordEditParameter(
                                            StudentPresentInformationCategory.STUDENT_CLASS1V1,
                                            StudentRecordCategory.ARCHIVE_SYLLABUS,
                                            StudentPersonalInfoParameter(
                                                it.studentId ?: "",
                                                it.studentName ?: "",
                                                it.studentCode ?: "",
                                            ),
                                            extra = singleItemList(
                                                StudentEdit1V1ArchiveUnitId(
                                                    it.unitId, it.orId,
                                                )
                                            ),
                                        )
                                    )
                                }

                                //审批状态
                                R.id.tv_audit_state -> {
                                    // Falls back to the child fragment manager when the parent
                                    // manager is null.
                                    ImpeachAuditRecodeFragmentDialog.show(
                                        it.orId ?: "",
                                        fragmentManager ?: childFragmentManager,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            return mAdapter!!
        }

    /**
     * These action bar views are set to null once initActionButtonState removes them. A null
     * reference therefore means the view is absent, and the null-safe calls below skip it.
     */
    private var mCtvActionBg: CheckedTextView? = null
    private var mTvAction: TextView? = null
    private var mTvDayReissue: TextView? = null

    //能否补卡
    private fun getCanReissue(date: Calendar): Boolean {
        val currentDate = date.toJavaCalendar
        val today = java.util.Calendar.getInstance()
        today.keepToDay()
        if (currentDate.timeInMillis > today.timeInMillis) return false
        /*
        * 不管是今天，还是过去哪天，
        * 判断如果过去一个时间没打卡了，这个就需要使用补卡功能了
        * */
        val count = configViewModel.homeConfigData.value?.getSuccessData()?.reissueCardDays ?: 0
        // A missing config, a failed load or a non-positive day count disables make-up entirely.
        if (count <= 0) return false
        today.add(java.util.Calendar.DATE, -count)
        return today.timeInMillis < currentDate.timeInMillis
    }

    override fun onContentViewCreate(contentView: View) {
        contentView.apply {
            val containerView = contentView as ViewGroup
            // Animates the action bar's visibility changes inside this container.
            // setAnimateParentHierarchy(false) keeps the animation from spreading to ancestor
            // layouts.
            val layoutTransition = LayoutTransition()
            layoutTransition.setAnimateParentHierarchy(false)
            containerView.layoutTransition = layoutTransition


            mTvAction = findViewById<TextView>(R.id.tv_addition)
            mCtvActionBg = findViewById<CheckedTextView>(R.id.tv_addition_background)
            mTvDayReissue = findViewById<TextView>(R.id.btn_reissue)

            findViewById<RecyclerView>(R.id.rv_content).apply {
                val layoutManager = LinearLayoutManager(containerView.context)
                this.layoutManager = layoutManager
                addItemDecoration(
                    DividerSpaceDecoration(
                        R.dimen.dp_9, R.dimen.dp_15,
                        false,
                    )
                )
                // This is the first access of the adapter property, which builds the adapter and
                // its empty view. The skeleton then wraps that same adapter.
                adapter = this@Expend1V1Fragment.adapter
                mSkeletonScreen = createSkeletonScreen(
                    R.layout.item_skeleton_expend_record_1v1,
                    this@Expend1V1Fragment.adapter
                )
            }
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // Both success and error re-apply the selected date, so the action bar and day list
        // refresh on every month load. Error clears the calendar marks, while success sets the
        // returned scheme map, or an empty one if it is null.
        viewModel.monthData.observe(viewLifecycleOwner) {
            if (it.isLoading()) {
                mSkeletonScreen?.show()
            }
            when (it) {
                is HandleResult.Success -> {
                    val selectDate = calendarView.selectedCalendar
                    onCalendarSelected(selectDate, false)
                    calendarView.setSchemeDate(it.data ?: emptyMap<String, Calendar>())
                }

                is HandleResult.Error -> {
                    val selectDate = calendarView.selectedCalendar
                    onCalendarSelected(selectDate, false)
                    calendarView.setSchemeDate(emptyMap<String, Calendar>())
                }

                else -> {}
            }
        }
        // Every day result hides the skeleton and replaces the whole list.
        viewModel.dayData.observe(viewLifecycleOwner) {
            mSkeletonScreen?.hide()
            adapter.setList(it)
        }
        viewModel.archiveConfigData.observe(viewLifecycleOwner) {
            when (it) {
                is HandleResult.Success -> {
                    // Archive adding is enabled only when the config allows the 1V1/syllabus pair.
                    // An error or null data turns it off.
                    val configData = it.data as StudentArchivesInitBean?
                    val enable = configData?.isEnableAddition(
                        StudentPresentInformationCategory.STUDENT_CLASS1V1,
                        StudentRecordCategory.ARCHIVE_SYLLABUS,
                    ) ?: false
                    adapter.archiveEnable = enable
                }

                is HandleResult.Error -> {
                    adapter.archiveEnable = false
                }

                else -> {}
            }
        }
        // A refresh event reloads the month of the selected date. The day list then follows
        // through the monthData observer.
        viewLifecycleOwner.observeRxBusEvent {
            if (it.type == EventEnum.REFRESH_EXPEND_1V1_FRAGMENT.ordinal) {
                val selectDate = calendarView.selectedCalendar
                onMonthChange(selectDate.year, selectDate.month)
            }
        }
        // Only archive-syllabus changes trigger a reload, because list items show that archive
        // state.
        observeRxBusEventTarget<StudentRecordChangeEventObject> {
            if (it.second == StudentRecordCategory.ARCHIVE_SYLLABUS) {
                callMonthChange()
            }
        }
        configViewModel.homeConfigData.apply {
            // This is read before this fragment's own observe call. If another observer is already
            // active and a value exists, the config is assumed loaded and is not requested again.
            val inited = hasActiveObservers()
            observe(viewLifecycleOwner) {
                when (it) {
                    is HandleResult.Success -> {
                        initActionButtonState(it.data)
                    }

                    is HandleResult.Error -> {
                        initActionButtonState(null)
                    }

                    else -> {

                    }
                }

            }
            if (!inited || value == null) {
                configViewModel.getHomeTabEnableStatus()
            }
        }
    }

    /*
    * 初始化最上面月视图横栏的按钮状态
    * */
    private fun initActionButtonState(data: HomeTabEnableBean?) {
        // Counts the unavailable actions: no oneExpend configuration, and no positive make-up day
        // count. When both are missing, the whole bar is removed.
        var skipCount = 0
        if (data?.oneExpend.isNullOrEmpty()) skipCount += 1
        // Adds the underline to the paint flags the view already has.
        if ((data?.reissueCardDays ?: 0) > 0) mTvDayReissue?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        else {
            skipCount += 1
            // The make-up link is taken out of the layout and its reference cleared. From then on,
            // onCalendarSelected treats it as absent.
            mTvDayReissue?.detachParentView()
            mTvDayReissue = null
        }
        //两项都不可用时移除整个操作栏
        if (skipCount >= 2) {
            // Removes the background view's parent, which takes the whole action bar with it. The
            // references are cleared so that later visibility updates do nothing.
            mCtvActionBg?.parent?.detachParent()
            mTvAction = null
            mCtvActionBg = null
            return
        }
        // One listener serves both views and tells them apart by identity. ViewSingleClickListener
        // guards against repeated taps.
        val eventListener = ViewSingleClickListener variable@{
            if (it == mTvDayReissue) {
                val date = calendarView.selectedCalendar.toJavaCalendar.time
                StartActivityUtil.startAddition1v1MakeupActivity(
                    requireActivity(),
                    date,
                )
            } else if (it == mCtvActionBg) {
                //当前选中项!!!!!
                val checked = mCtvActionBg ?: return@variable
                // The checked state is set by onCalendarSelected. Checked means make-up mode for
                // the selected date, and unchecked means today's add mode.
                if (checked.isChecked) {
                    val date = calendarView.selectedCalendar.toJavaCalendar.time
                    StartActivityUtil.startAddition1v1MakeupActivity(
                        requireActivity(),
                        date,
                    )
                } else StartActivityUtil.startAddition1v1ClockActivity(requireActivity())
            }
        }
        mCtvActionBg?.setOnClickListener(eventListener)
        mTvDayReissue?.setOnClickListener(eventListener)
    }

    override fun onMonthChange(year: Int, month: Int) {
        // Each month change requests that month's data. The resulting monthData drives the rest of
        // the refresh.
        viewModel.getMonthData(year, month)
    }

    override fun onCalendarSelected(calendar: Calendar, isClick: Boolean) {
        // Today, with oneExpend configured, shows the add action, and the separate make-up link
        // appears only if getCanReissue allows it. Any other case falls through to the make-up
        // check below. Every path ends by requesting the day's records.
        if (calendar.isCurrentDay) {
            val tabEnableStatus = configViewModel.homeConfigData.value?.getSuccessData()
            //今日且配置了1v1签课时显示新增操作，否则按后续逻辑处理
            if (!tabEnableStatus?.oneExpend.isNullOrEmpty()) {
                mCtvActionBg?.apply {
                    isChecked = false
                    isActivated = true
                    visibility = View.VISIBLE
                }
                mTvAction?.apply {
                    visibility = View.VISIBLE
                    setText(R.string.expend_recorder_1v1_record_append)
                }
                // The link was removed by initActionButtonState, so the make-up check is skipped
                // and only the day's records are loaded.
                if (mTvDayReissue == null) {
                    viewModel.getDayRecord(calendar)
                    return
                }
                mTvDayReissue?.visibility =
                    if (getCanReissue(calendar)) View.VISIBLE else View.GONE
                viewModel.getDayRecord(calendar)
                return
            }
        }
        //其他日期可补卡时显示补卡操作
        if (getCanReissue(calendar)) {
            // In make-up mode the main button itself performs the make-up, so the separate link is
            // hidden to avoid showing two entries.
            mTvDayReissue?.visibility = View.GONE
            mCtvActionBg?.apply {
                isChecked = true
                isActivated = true
                visibility = View.VISIBLE
            }
            mTvAction?.apply {
                setText(R.string.expend_recorder_1v1_record_reissue)
                visibility = View.VISIBLE
            }
        } else {
            // Without add or make-up for this date, the whole bar is hidden but kept in the
            // layout, so a later selection can show it again.
            mTvAction?.visibility = View.GONE
            mCtvActionBg?.visibility = View.GONE
            mTvDayReissue?.visibility = View.GONE
        }

        viewModel.getDayRecord(calendar)
    }

    /**
     * Layout used for the content view that is passed to onContentViewCreate.
     */
    override fun getContentLayoutRes(): Int = R.layout.fra_recorder_expend_1v1

}

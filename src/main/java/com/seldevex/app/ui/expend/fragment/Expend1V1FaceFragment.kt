/*
 * Shows one calendar day's 1v1 expend records in a list and drives an action button whose mode
 * depends on the selected date and on the activity-wide home configuration. The calendar hooks ask
 * the view model for month and day data, and the month result re-runs the selection logic and
 * marks dates. Day results fill the adapter. The configuration result decides, once views exist,
 * whether the reissue link and the action area stay attached; afterwards null fields mean a
 * removed view. Button clicks open either the makeup screen for the selected date or the clock
 * screen, chosen by the background view's checked state.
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
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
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

class Expend1V1FaceFragment : BaseRecorderExpendFragment() {
    /**
     * Created on first use by getAdapter and reused for both the list and the skeleton.
     */
    private var mAdapter: Expend1V1RecordAdapter? = null
    private var mSkeletonScreen: SkeletonScreen? = null
    /**
     * Its checked state is the mode flag read by the click listener: checked means makeup for the
     * selected date, unchecked means clock for now.
     */
    private var mCtvActionBg: CheckedTextView? = null
    /**
     * Cached by getConfigViewModel; never read directly elsewhere.
     */
    private var mConfigViewModel: UserConfigurationViewModel? = null
    private var mTvAction: TextView? = null

    private val viewModel: Expend1v1ClockViewModel by lazy {
        getViewModel<Expend1v1ClockViewModel>()
    }
    /**
     * Becomes null once the configuration disables reissue, which onCalendarSelected treats as "no
     * reissue link".
     */
    private var mTvDayReissue: TextView? = null

    /**
     * The view model comes from the host activity, so its homeConfigData is the activity-scoped
     * instance rather than one owned by this fragment.
     */
    private fun getConfigViewModel(): UserConfigurationViewModel {
        var temp = mConfigViewModel
        if (temp == null) {
            temp = requireActivity().getViewModel<UserConfigurationViewModel>()
            mConfigViewModel = temp
        }
        return temp
    }

    /**
     * Builds the adapter on first call. The empty view is inflated against the fragment's root
     * view, so the first call must come after that view exists, as it does from
     * onContentViewCreate.
     */
    private fun getAdapter(): Expend1V1RecordAdapter {
        var temp = mAdapter
        if (temp == null) {
            temp = Expend1V1RecordAdapter()
            mAdapter = temp
            val empty = layoutInflater.inflate(
                R.layout.layout_no_expend_course,
                view as ViewGroup,
                false
            )
            empty.findViewById<TextView>(R.id.tv_state).setText(R.string.expend_recorder_1v1_record_empty)
            temp.setEmptyView(empty)
            // Rows whose item is not InnerData or that fail the single-click debounce are ignored;
            // orEmpty passes an empty id instead of null.
            temp.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItemOrNull(position) as? Expend1V1RecordBean.InnerData
                if (data != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    StartActivityUtil.start1v1ClockDetailFaceActivity(requireActivity(), data.orId.orEmpty())
                }
            }
            // Child clicks share the same type check and debounce, then branch on which child view
            // was tapped.
            temp.setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItemOrNull(position) as? Expend1V1RecordBean.InnerData
                if (data != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    when (view.id) {
                        R.id.tv_add_archive -> {
                            StartActivityUtil.startStudentRecordEditorActivity(
                                requireActivity(),
                                StudentRecordEditParameter(
                                    firstCategory = StudentPresentInformationCategory.STUDENT_CLASS1V1,
                                    secondCategory = StudentRecordCategory.ARCHIVE_SYLLABUS,
                                    owner = StudentPersonalInfoParameter(
                                        id = data.studentId.orEmpty(),
                                        name = data.studentName.orEmpty(),
                                        code = data.studentCode.orEmpty()
                                    ),
                                    extra = StudentEdit1V1ArchiveUnitId(
                                        unitId = data.unitId,
                                        orId = data.orId
                                    ).singleItemList()
                                )
                            )
                        }
                        R.id.tv_audit_state -> {
                            // Falls back to childFragmentManager when fragmentManager is null.
                            ImpeachAuditRecodeFragmentDialog.show(
                                data.orId.orEmpty(),
                                fragmentManager ?: childFragmentManager
                            )
                        }
                    }
                }
            }
        }
        return temp
    }

    /**
     * 是否可以补签
     */
    private fun getCanReissue(calendar: Calendar): Boolean {
        // Compares the selected date's millisecond value against today after keepToDay adjusts it,
        // so both sides use the same reference.
        val timestamp = calendar.toJavaCalendar.timeInMillis
        val today = java.util.Calendar.getInstance()
        today.keepToDay()
        // 未来时间不可以
        if (timestamp > today.timeInMillis) {
            return false
        }
        // A missing or failed configuration counts as zero days, which disables reissue.
        val days =
            getConfigViewModel().homeConfigData.value?.getSuccessData()?.reissueCardDays ?: 0
        if (days <= 0) {
            return false
        }
        // Moves today back by the allowed days; with reissueCardDays = 3 a date equal to that
        // cutoff is rejected and any later one up to today is accepted.
        today.add(java.util.Calendar.DATE, -days)
        return today.timeInMillis < timestamp
    }

    override fun onMonthChange(year: Int, month: Int) {
        viewModel.getMonthData(year, month)
    }

    override fun onCalendarSelected(calendar: Calendar, isClick: Boolean) {
        // Append mode applies only to the current day when oneExpend is configured; every other
        // date, or any date without oneExpend, takes the reissue path.
        if (!calendar.isCurrentDay || getConfigViewModel().homeConfigData.value?.getSuccessData()?.oneExpend.isNullOrEmpty()) {
            if (getCanReissue(calendar)) {
                // In reissue mode the action button itself starts the reissue, so the separate
                // link is hidden.
                mTvDayReissue?.visibility = View.GONE
                // Checked marks the makeup mode that the click listener reads.
                mCtvActionBg?.run {
                    isChecked = true
                    isActivated = true
                    visibility = View.VISIBLE
                }
                mTvAction?.run {
                    setText(R.string.expend_recorder_1v1_record_reissue)
                    visibility = View.VISIBLE
                }
            } else {
                mTvAction?.visibility = View.GONE
                mCtvActionBg?.visibility = View.GONE
                mTvDayReissue?.visibility = View.GONE
            }
        } else {
            // Unchecked marks clock mode. These views may already be null after
            // initActionButtonState removed them, in which case the calls do nothing.
            mCtvActionBg?.run {
                isChecked = false
                isActivated = true
                visibility = View.VISIBLE
            }
            mTvAction?.run {
                visibility = View.VISIBLE
                setText(R.string.expend_recorder_1v1_record_append)
            }
            // Reissue was turned off by configuration, so only the day data is requested.
            if (null == mTvDayReissue) {
                viewModel.getDayRecord(calendar)
                return
            }
            // On the current day the separate reissue link is shown only if today itself falls
            // inside the reissue window.
            mTvDayReissue?.visibility = if (getCanReissue(calendar)) View.VISIBLE else View.GONE
        }
        viewModel.getDayRecord(calendar)
    }

    override fun onContentViewCreate(contentView: View) {
        (contentView as ViewGroup).apply {
            // Visibility changes of the action views are animated inside this container only,
            // without animating its parents.
            layoutTransition = LayoutTransition().also {
                it.setAnimateParentHierarchy(false)
            }
        }
        mTvAction = contentView.findViewById(R.id.tv_addition)
        mCtvActionBg = contentView.findViewById(R.id.tv_addition_background)
        mTvDayReissue = contentView.findViewById(R.id.btn_reissue)
        contentView.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(contentView.context)
            addItemDecoration(
                DividerSpaceDecoration(
                    width = R.dimen.dp_9,
                    height = R.dimen.dp_15,
                    fullFirstTop = false
                )
            )
            // The list and the skeleton wrap the same adapter instance returned by getAdapter.
            adapter = this@Expend1V1FaceFragment.getAdapter()
            mSkeletonScreen = createSkeletonScreen(
                layoutResId = R.layout.item_skeleton_expend_record_1v1,
                adapter = this@Expend1V1FaceFragment.getAdapter()
            )
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewLifecycleOwner.run {
            // Each month result re-runs onCalendarSelected for the already selected date, which
            // refreshes the button state and requests that day's records.
            viewModel.monthData.observe(this) {
                if (it.isLoading()) {
                    // The skeleton stays visible until the next dayData emission hides it.
                    mSkeletonScreen?.show()
                }
                when (it) {
                    is HandleResult.Success -> {
                        getCalendarView().run {
                            onCalendarSelected(selectedCalendar, false)
                            // A null map from a successful result is treated as no marked dates.
                            setSchemeDate(it.data ?: mapOf())
                        }
                    }
                    is HandleResult.Error -> {
                        // 失败的时候清空现有日期，并且刷新当前日期的日数据为无数据状态，保证页面是有效状态
                        getCalendarView().run {
                            onCalendarSelected(selectedCalendar, false)
                            setSchemeDate(mapOf())
                        }
                    }
                    else -> Unit
                }
            }
            // Every day result hides the skeleton and replaces the list contents.
            viewModel.dayData.observe(this) {
                mSkeletonScreen?.hide()
                getAdapter().setList(it)
            }
            // Only a success whose data allows the 1v1 syllabus archive addition enables the
            // archive button in rows; errors disable it and other states leave it unchanged.
            viewModel.archiveConfigData.observe(this) {
                when (it) {
                    is HandleResult.Success -> getAdapter().archiveEnable =
                        it.data?.isEnableAddition(
                            StudentPresentInformationCategory.STUDENT_CLASS1V1,
                            StudentRecordCategory.ARCHIVE_SYLLABUS
                        ) == true
                    is HandleResult.Error -> getAdapter().archiveEnable = false
                    else -> Unit
                }
            }
            observeRxBusEvent {
                // The event type is compared by enum ordinal; a match reloads the month containing
                // the selected date.
                if (it.type == EventEnum.REFRESH_EXPEND_1V1_FRAGMENT.ordinal) {
                    getCalendarView().selectedCalendar.run {
                        onMonthChange(year, month)
                    }
                }
            }
            getConfigViewModel().run {
                // Checked before this fragment adds its own observer, so it reports whether
                // someone else was already observing.
                val location = homeConfigData.hasActiveObservers()
                homeConfigData.observe(viewLifecycleOwner) {
                    when (it) {
                        is HandleResult.Success -> initActionButtonState(it.data)
                        is HandleResult.Error -> initActionButtonState(null)
                        else -> Unit
                    }
                }
                // A fetch is requested when no value exists yet or nobody else was observing; when
                // another observer exists and a value is present, the cached value delivered to
                // the new observer is enough.
                if (homeConfigData.value == null || !location) {
                    this.getHomeTabEnableStatus()
                }
            }
            this@Expend1V1FaceFragment.observeRxBusEventTarget<StudentRecordChangeEventObject> {
                if (it.second == StudentRecordCategory.ARCHIVE_SYLLABUS) {
                    // Archive syllabus changes reload the current month so the rows reflect the
                    // new archive state.
                    callMonthChange()
                }
            }
        }
    }

    override fun getContentLayoutRes(): Int = R.layout.fra_recorder_expend_1v1

    private fun initActionButtonState(data: HomeTabEnableBean?) {
        // An error result passes null, which disables both the action and reissue.
        val isActionEnable = !data?.oneExpend.isNullOrEmpty()
        val reissueEnable = (data?.reissueCardDays ?: 0) > 0
        if (reissueEnable) {
            // Underlines the link to mark it as clickable text.
            mTvDayReissue?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        } else {
            // Removes the link from the layout and clears the field so later calls skip it.
            mTvDayReissue?.detachParentView()
            mTvDayReissue = null
        }
        if (!isActionEnable && !reissueEnable) {
            // With neither feature enabled, the whole container holding the action background is
            // removed and no listeners are attached.
            mCtvActionBg?.parent?.detachParent()
            mTvAction = null
            mCtvActionBg = null
            return
        }
        // One debounced listener serves both views and tells them apart by identity.
        val onClickListener = ViewSingleClickListener {
            if (it == mTvDayReissue) {
                // The link always opens the makeup screen for the currently selected date.
                StartActivityUtil.startAddition1v1MakeupFaceActivity(
                    requireActivity(),
                    getCalendarView().selectedCalendar.toJavaCalendar.time
                )
            } else if (it == mCtvActionBg) {
                // The checked flag set by onCalendarSelected chooses between makeup for the
                // selected date and clock.
                if (mCtvActionBg?.isChecked == true) {
                    StartActivityUtil.startAddition1v1MakeupFaceActivity(
                        requireActivity(),
                        getCalendarView().selectedCalendar.toJavaCalendar.time
                    )
                } else {
                    StartActivityUtil.startAddition1v1ClockFaceActivity(requireActivity())
                }
            }
        }
        mCtvActionBg?.setOnClickListener(onClickListener)
        mTvDayReissue?.setOnClickListener(onClickListener)
    }
}

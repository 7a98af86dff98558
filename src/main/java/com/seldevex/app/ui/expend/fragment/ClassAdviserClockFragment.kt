/*
 * Shows a calendar of class-adviser clock-in records and lists the records of the selected day,
 * opening a clock-in screen when a record is tapped. A month change asks the view model for month
 * data. When that data arrives, the selected day is requested again and the calendar's marked
 * dates are set. Day data then fills the list and hides the skeleton. The adapter is built once on
 * first use and cached in mAdapter, so the list, the skeleton and the observers share one
 * instance; the first call needs the fragment's root view, because the empty view is inflated
 * against it.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ethanhua.skeleton.SkeletonScreen
import com.haibin.calendarview.Calendar
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.OneToOneDetail
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.expend.adapter.ExpendCourseAdapter
import com.seldevex.app.ui.expend.vm.ExpendClassAdviserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ClassAdviserClockFragment : BaseRecorderExpendFragment() {
    private val viewModel by lazy { getViewModel<ExpendClassAdviserViewModel>() }

    private var mSkeletonScreen: SkeletonScreen? = null
    private var mAdapter: ExpendCourseAdapter? = null
    private fun getAdapter() = (mAdapter ?: ExpendCourseAdapter().apply {
        mAdapter = this
        setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_no_expend_course,
                view as ViewGroup,
                false
            )
                .apply { findViewById<TextView>(R.id.tv_state).setText(R.string.expend_recorder_class_record_empty) }
        )
        // Rows that are not a MultiItemEntity are ignored, and so are repeat taps within
        // DEFAULT_SINGLE_CLICK_DURATION. One-to-one rows open only when isEnable is true, while
        // timetable rows always open, with null fields passed on as empty strings.
        setOnItemClickListener { adapter, view, position ->
            ((adapter.getItemOrNull(position) as? MultiItemEntity)
                ?: return@setOnItemClickListener)
                .takeIf { view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false) }
                ?.let {
                    when (it) {
                        is OneToOneDetail -> it.takeIf { d -> d.isEnable }
                            ?.run {
                                StartActivityUtil.start1V1StudentClockInActivity(
                                    requireActivity(), ttId ?: ""
                                )
                            }
                        is TimetableDetail -> StartActivityUtil.startStudentClockInActivity(
                            requireActivity(), it.ttId ?: "", false, it.className ?: "",
                            it.timetableDate ?: ""
                        )
                        else -> {}
                    }
                }
        }
    })

    override fun getContentLayoutRes(): Int = R.layout.fragment_expend_index

    override fun onMonthChange(year: Int, month: Int) {
        viewModel.getMonthData(year, month)
    }

    override fun onCalendarSelected(calendar: Calendar, isClick: Boolean) {
        viewModel.getDayRecord(calendar)
    }

    override fun onContentViewCreate(contentView: View) {
        contentView.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerSpaceDecoration(R.dimen.dp_9, R.dimen.dp_15, false))
            adapter = this@ClassAdviserClockFragment.getAdapter()
            // The skeleton covers the same adapter the RecyclerView uses, so it replaces the real
            // rows until it is hidden.
            mSkeletonScreen =
                createSkeletonScreen(R.layout.item_skeleton_calendar_course_list, this@ClassAdviserClockFragment.getAdapter())
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) = viewModel.run {
        monthData.observe(viewLifecycleOwner) {
            // The skeleton is shown while the month loads but is hidden only when dayData emits.
            if (it.isLoading()) {
                mSkeletonScreen?.show()
            }
            when (it) {
                is HandleResult.Success -> {
                    val scheme = it.data
                    getCalendarView().run {
                        // Both success and error request the selected day again, so the list
                        // follows the current selection even after the month fails to load.
                        onCalendarSelected(selectedCalendar, false)
                        // Null month data is treated as no marked dates.
                        setSchemeDate(scheme ?: emptyMap())
                    }
                }
                is HandleResult.Error -> {
                    getCalendarView().run {
                        onCalendarSelected(selectedCalendar, false)
                        // On error the marks are cleared rather than left from the previous month.
                        setSchemeDate(emptyMap())
                    }
                }
                else -> {}
            }
        }
        dayData.observe(viewLifecycleOwner) {
            mSkeletonScreen?.hide()
            // setList replaces every row; an empty list shows the empty view built in getAdapter.
            getAdapter().setList(it)
        }
    }
}

/*
 * Lists the courses for the chosen calendar day and opens a face clock-in screen when one is
 * tapped. A month change shows a skeleton placeholder and asks the view model for that month's
 * courses. When calenderMap emits, the skeleton hides, the calendar gets its scheme dates, and the
 * list is refilled for the selected day through onCalendarSelected. Errors also hide the skeleton
 * and show a toast. A REFRESH_EXPEND_INDEX_FRAGMENT_FACE bus event reloads the month of the
 * currently selected day.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ethanhua.skeleton.SkeletonScreen
import com.haibin.calendarview.Calendar
import com.seldevex.app.R
import com.seldevex.app.model.data.OneToOneDetail
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.observeRxBusEvent
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.expend.adapter.ExpendCourseAdapter
import com.seldevex.app.ui.expend.vm.ExpendViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.util.DateUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ExpendIndexFaceFragment : BaseRecorderExpendFragment() {

    private var mAdapter: ExpendCourseAdapter? = null

    private var mSkeletonScreen: SkeletonScreen? = null

    private val viewModel: ExpendViewModel by lazy {
        getViewModel()
    }

    /**
     * Returns the cached adapter, building it on first call, so the click listener is attached
     * only once. A tap is dropped unless isSingleClick passes for DEFAULT_SINGLE_CLICK_DURATION,
     * or if the item is not a MultiItemEntity.
     */
    private fun getAdapter(): ExpendCourseAdapter {
        return mAdapter ?: ExpendCourseAdapter().apply {
            mAdapter = this
            setOnItemClickListener { adapter, view, position ->
                (adapter.getItemOrNull(position) as? MultiItemEntity)?.takeIf {
                    view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)
                }?.apply {
                    when (this) {
                        is OneToOneDetail -> {
                            // One-to-one items open the face clock-in screen only when isEnable is
                            // true; otherwise the tap does nothing.
                            if (isEnable)
                                StartActivityUtil.start1V1StudentClockInFaceActivity(requireActivity(), ttId.orEmpty())
                        }

                        is TimetableDetail -> {
                            // Timetable items always open; a null ttId, className or timetableDate
                            // is passed as an empty string.
                            StartActivityUtil.startStudentClockInFaceActivity(
                                requireActivity(),
                                ttId.orEmpty(),
                                className.orEmpty(),
                                timetableDate.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onContentViewCreate(contentView: View) {
        val rvCourse = contentView.findViewById<RecyclerView>(R.id.rv_content)
        rvCourse.run {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            addItemDecoration(
                DividerSpaceDecoration(
                    R.dimen.dp_9,
                    R.dimen.dp_15,
                    false
                )
            )
            this@ExpendIndexFaceFragment.getAdapter().setEmptyView(layoutInflater.inflate(R.layout.layout_no_expend_course, rvCourse, false))
            // The skeleton wraps the same adapter that got the empty view, so show and hide switch
            // between placeholder rows and the real list.
            mSkeletonScreen = createSkeletonScreen(R.layout.item_skeleton_calendar_course_list, this@ExpendIndexFaceFragment.getAdapter())
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        // The month is not zero-padded: month 3 of a year gives "-3-01" here, and "-3-31" as the
        // end because getDaysOfMonth returns 31.
        val startDate = "$year-$month-01"
        val endDate = "$year-$month-${DateUtils.getDaysOfMonth(year, month)}"
        // Shown before the request; only the calenderMap and error observers hide it again.
        mSkeletonScreen?.show()
        viewModel.getCourseListByMonth(startDate, endDate)
    }

    override fun onCalendarSelected(calendar: Calendar, isClick: Boolean) {
        // setList replaces the whole list with the view model's courses for that day.
        getAdapter().setList(viewModel.getCourseListByDay(calendar))
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.fragment_expend_index
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // Each emission re-selects the current day with isClick false, so the list follows the new
        // data without a tap.
        viewModel.calenderMap.observe(viewLifecycleOwner) {
            mSkeletonScreen?.hide()
            getCalendarView().apply {
                setSchemeDate(it)
                onCalendarSelected(selectedCalendar, false)
            }
        }

        viewModel.getError(viewLifecycleOwner) {
            mSkeletonScreen?.hide()
            showCustomToast(it.toString())
        }

        observeRxBusEvent(viewLifecycleOwner) {
            // The bus type is compared with the enum's ordinal; other events are ignored.
            if (it.type == EventEnum.REFRESH_EXPEND_INDEX_FRAGMENT_FACE.ordinal) {
                val calendar = getCalendarView().selectedCalendar
                onMonthChange(calendar.year, calendar.month)
            }
        }
    }
}

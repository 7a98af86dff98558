/*
 * Shows schedule events one day per page in a pager and keeps that page in step with the host
 * calendar. The host calls calendarSelected, calendarRangeChange and calendarVerticalScroll, which
 * move the pager, set the adapter's date range and fade the add button. Event lists come from the
 * activity-scoped calendar view model, and the user configuration result decides whether adding
 * events is allowed. Taps and drags on event views open the create, edit or detail screens.
 * onLazyInitView must run before calendarSelected or createEvent, because both read the lateinit
 * pager.
 */
package com.seldevex.app.ui.manpower.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.getToJCalendar
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.manpower.ManpowerScheduleEventBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.manpower.adapter.ManpowerScheduleEventDayAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerScheduleCalendarViewModel
import com.seldevex.app.ui.manpower.widget.ManpowerScheduleEventView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date
import kotlin.math.abs

class ManpowerScheduleEventDayFragment : ManpowerScheduleContentImpl() {

    /**
     * Nulled in onDestroyView, so the next view gets a fresh adapter from getDayAdapter.
     */
    private var mAdapter: ManpowerScheduleEventDayAdapter<ManpowerScheduleEventBean>? = null
    private lateinit var vpContent: ViewPager2
    private lateinit var btnCreator: View
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Resolved against the host activity, so fragments of the same activity share this instance
     * and its LiveData.
     */
    private val viewModel: ManpowerScheduleCalendarViewModel by lazy {
        requireActivity().getViewModel()
    }
    /**
     * Holds the configuration data after a success result and is reset to null on an error.
     */
    var tabs: HomeTabEnableBean? = null

    /**
     * Returns the cached adapter or builds and caches one. One decoration instance is passed twice
     * because it is both the text transition and the background provider.
     */
    private fun getDayAdapter(): ManpowerScheduleEventDayAdapter<ManpowerScheduleEventBean> {
        return mAdapter ?: ManpowerScheduleEventDecoration().let { decoration ->
            ManpowerScheduleEventDayAdapter<ManpowerScheduleEventBean>(true,
                object : ManpowerScheduleEventView.IOnEventItemListener<ManpowerScheduleEventBean> {
                    override fun onCreate(
                        beginDate: Date,
                        endDate: Date,
                        view: ManpowerScheduleEventView<ManpowerScheduleEventBean>
                    ) {
                        // Events repeated within the single-click window are dropped, so one
                        // gesture opens at most one screen.
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            createEvent(beginDate, endDate)
                        }
                    }

                    override fun onChange(
                        beginDate: Date,
                        endDate: Date,
                        item: ManpowerScheduleEventBean,
                        view: ManpowerScheduleEventView<ManpowerScheduleEventBean>
                    ) {
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            // A missing scheduleId is passed as an empty string.
                            StartActivityUtil.startManpowerScheduleEventEditActivity(
                                requireActivity(),
                                item.scheduleId ?: "",
                                beginDate,
                                endDate
                            )
                        }
                    }

                    override fun onClick(
                        item: ManpowerScheduleEventBean,
                        view: ManpowerScheduleEventView<ManpowerScheduleEventBean>
                    ) {
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            StartActivityUtil.startManpowerScheduleEventDetailActivity(
                                requireActivity(),
                                item.scheduleId ?: ""
                            )
                        }
                    }
                }, decoration, decoration
            )
        }.also { mAdapter = it }
    }

    override fun calendarSelected(calendar: Calendar) {
        // Smooth scrolling is used only for jumps of fewer than four pages. For example, going
        // from page 10 to page 12 animates, while going to page 20 jumps directly.
        getDayAdapter().calendarToPosition(calendar.getToJCalendar()).also {
            vpContent.setCurrentItem(
                it,
                abs(vpContent.currentItem - it) < 4
            )
        }

        // Registered only once, after the first selection has already moved the pager, so that
        // first move is not reported back. Later page swipes push the page's date to the calendar.
        if (onPageChangeCallback == null) {
            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    scrollToCalendar(getDayAdapter().positionToCalendar(position), false)
                }
            }.also { vpContent.registerOnPageChangeCallback(it) }
        }
    }

    override fun calendarVerticalScroll(percent: Float) {
        // Alpha follows the magnitude of the scroll, so -0.5 and 0.5 both give 0.5. The click
        // handler below ignores taps unless alpha is above 0.8.
        btnCreator.alpha = abs(percent)
    }

    override fun calendarRangeChange(begin: Calendar, end: Calendar) {
        // Limits the pages to the calendar's visible date range.
        getDayAdapter().setRange(begin.getToJCalendar(), end.getToJCalendar())
    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.fra_manpower_schedule_event,
            container,
            false
        )
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        btnCreator = view.findViewById(R.id.btn_addition)
        btnCreator.setOnClickListener {
            // Ignore clicks while the button is mostly faded out.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false) && it.alpha > 0.8) {
                createEvent(null, null)
            }
        }
        vpContent = view.findViewById(R.id.rv_content)
        // The adapter must be attached here, because calendarSelected and createEvent use the
        // pager's current item.
        vpContent.adapter = getDayAdapter()
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.apply {
            // Each pair in the list is passed to setData. The single-element branch does the same
            // thing as the loop.
            dayEventChanged.observe(viewLifecycleOwner) {
                if (it.size == 1) {
                    it[0].apply { getDayAdapter().setData(first, second) }
                } else {
                    it.forEach { pair -> getDayAdapter().setData(pair.first, pair.second) }
                }
            }
            monthEvent.observe(viewLifecycleOwner) {
                getDayAdapter().setData(it.first, it.second)
            }
        }

        requireActivity().getViewModel<UserConfigurationViewModel>().apply {
            // Read before this fragment observes, so it tells whether some other observer was
            // already keeping the data live.
            val hasActiveObservers = homeConfigData.hasActiveObservers()
            homeConfigData.observe(viewLifecycleOwner) {
                if (it is HandleResult.Success) {
                    tabs = it.data
                    // Adding is enabled, and the button shown, only when hrmsTalentsReserve is
                    // non-null and non-empty.
                    getDayAdapter().enableAdd = it.data?.hrmsTalentsReserve.isNullOrEmpty().not()
                    if (it.data?.hrmsTalentsReserve.isNullOrEmpty()) {
                        btnCreator.isVisible = false
                    } else {
                        btnCreator.isVisible = true
                    }
                } else if (it is HandleResult.Error) {
                    // On an error, adding is disabled both in the adapter and on the button.
                    tabs = null
                    getDayAdapter().enableAdd = false
                    btnCreator.isVisible = false
                }
            }
            // A fresh request is made when there is no value yet or no other observer was active.
            // Otherwise the value already loaded is reused.
            if (homeConfigData.value == null || !hasActiveObservers) {
                getHomeTabEnableStatus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next view registers a callback on its new pager and builds a new adapter.
        onPageChangeCallback = null
        mAdapter = null
    }

    private fun createEvent(beginDate: Date?, endDate: Date?) {
        // The day on the current page is the base date. The add button passes null begin and end
        // times, while a drag on an empty slot passes the chosen range.
        getDayAdapter().positionToCalendar(vpContent.currentItem)
            .let {
                StartActivityUtil.startAdditionManpowerScheduleEventActivity(
                    requireActivity(),
                    it.time,
                    beginDate,
                    endDate,
                    null,
                    null,
                    null
                )
            }
    }
}

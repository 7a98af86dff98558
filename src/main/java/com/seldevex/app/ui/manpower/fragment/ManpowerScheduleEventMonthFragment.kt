/*
 * Shows a scrollable list of schedule events for a month range and keeps it in step with a
 * calendar picker in both directions. The calendarSelected and calendarRangeChange callbacks move
 * the adapter's list or change its range. When the user drags the list, the first visible row is
 * mapped back to a date and passed to the two-argument scrollToCalendar. The isDragging flag is
 * shared by the scroll listener and calendarSelected, so a calendar change caused by a drag does
 * not scroll the list back. Event data reaches the adapter through view-model LiveData observed in
 * onLazyInitData, and a home configuration result decides whether the add button is shown.
 */
package com.seldevex.app.ui.manpower.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.toJCalendar
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.manpower.adapter.ManpowerScheduleEventMonthAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerScheduleCalendarViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ManpowerScheduleEventMonthFragment : ManpowerScheduleContentImpl() {

    private val viewModel by lazy { requireActivity().getViewModel<ManpowerScheduleCalendarViewModel>() }
    /**
     * Flipped on every calendarSelected call made while not dragging, so the month comparison
     * there runs only on alternate calls.
     */
    private var isFirstScroll = false
    /**
     * The last date the list reported during a drag, used to skip repeats. While it is null, the
     * month check in calendarSelected is allowed. It is cleared together with the view.
     */
    private var lastScrollCalendar: Calendar? = null
    private var mAdapter: ManpowerScheduleEventMonthAdapter? = null
    private lateinit var rvContent: RecyclerView
    private lateinit var btnAddition: View
    /**
     * True from the start of a user drag until the list reaches idle. The settling state leaves it
     * set.
     */
    private var isDragging: Boolean = false

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.fra_manpower_schedule_event_month,
            container,
            false
        )
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        rvContent = view.findViewById(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(view.context)
        rvContent.adapter = getAdapter()
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastScrollTime = 0L

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isDragging = true
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // keep the dragging state until the list comes to rest
                    }

                    else -> {
                        // Reporting once more on idle records where a fling ended, because
                        // onScrolled is throttled and may have skipped the last rows.
                        if (isDragging) {
                            scrollToCalendar()
                        }
                        isDragging = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Limits drag updates to at most one per 200 ms of elapsed realtime.
                if (isDragging && SystemClock.elapsedRealtime() - lastScrollTime > 200L) {
                    lastScrollTime = SystemClock.elapsedRealtime()
                    scrollToCalendar()
                }
            }
        })
        btnAddition = view.findViewById(R.id.ib_addition)
        btnAddition.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps rejected by isSingleClick within the default duration do nothing.
                if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    createEvent()
                }
            }

        })
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.dayEventChanged.observe(viewLifecycleOwner) {
            // Each pair is handed to setData in order, whether the list holds one pair or several.
            if (it.size == 1) {
                val pair = it[0]
                getAdapter().setData(pair.first, pair.second)
            } else {
                it.forEach { pair ->
                    getAdapter().setData(pair.first, pair.second)
                }
            }
        }
        viewModel.monthEvent.observe(viewLifecycleOwner) {
            getAdapter().setData(it.first, it.second)
        }
        val userConfigurationViewModel = requireActivity().getViewModel<UserConfigurationViewModel>()
        userConfigurationViewModel.homeConfigData.run {
            // Read before this fragment adds its own observer, so it is true only when some other
            // observer is already active.
            val isInitialized = hasActiveObservers()
            this.observe(
                viewLifecycleOwner,
                Observer { result ->
                    when (result) {
                        is HandleResult.Success -> {
                            // The add button appears only when hrmsTalentsReserve has content.
                            // Null data or an empty value hides it, and results other than Success
                            // or Error leave it as it is.
                            if (result.data?.hrmsTalentsReserve.isNullOrEmpty()) {
                                btnAddition.visibility = View.GONE
                            } else {
                                btnAddition.visibility = View.VISIBLE
                            }
                        }

                        is HandleResult.Error -> {
                            btnAddition.visibility = View.GONE
                        }
                        else -> {}
                    }
                })
            // Requests the status when nothing is cached or no other observer was active, so the
            // observer above receives a result.
            if (value == null || !isInitialized) {
                userConfigurationViewModel.getHomeTabEnableStatus()
            }
        }
    }

    override fun calendarSelected(calendar: com.haibin.calendarview.Calendar) {
        // Selections are ignored while the user drags, because they come from the list itself and
        // scrolling back would fight the gesture.
        if (isDragging) {
            return
        }
        val calendar = calendar.toJCalendar
        getAdapter().scrollToCalendar(calendar)
        // The list always scrolls, and the month check below runs only on every second call.
        if (isFirstScroll) {
            isFirstScroll = false
            return
        }
        isFirstScroll = true
        if (lastScrollCalendar == null) {
            var isYearAndMonthQulity = false
            viewModel.monthEvent.value?.run {
                first?.run {
                    // Year and month are compared as one number, for example year 1000 with MONTH
                    // 2 gives 10000000 + 300 = 10000300, and the day is ignored. If the loaded
                    // month differs, the two-argument scrollToCalendar is called with true.
                    if (get(Calendar.YEAR) * 10000 + (get(Calendar.MONTH) + 1) * 100 == calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100) {
                        isYearAndMonthQulity = true
                    }
                }
            }
            if (!isYearAndMonthQulity) {
                scrollToCalendar(calendar, true)
            }
        }

    }

    /**
     * Converts both ends to java.util.Calendar before handing the range to the adapter.
     */
    override fun calendarRangeChange(begin: com.haibin.calendarview.Calendar, end: com.haibin.calendarview.Calendar) {
        getAdapter().setRange(begin.toJCalendar, end.toJCalendar)
    }

    /**
     * Builds the adapter once per view and caches it. Tapping an event opens its detail screen by
     * scheduleId.
     */
    private fun getAdapter(): ManpowerScheduleEventMonthAdapter {
        return mAdapter ?: run {
            val eventAdapter = ManpowerScheduleEventMonthAdapter()
            eventAdapter.eventClickListener = {
                StartActivityUtil.startManpowerScheduleEventDetailActivity(
                    requireActivity(),
                    it.scheduleId ?: ""
                )
            }
            mAdapter = eventAdapter
            eventAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter makes the next view build a new one, and resetting the scroll state
        // keeps old values from carrying over.
        mAdapter = null
        lastScrollCalendar = null
        isDragging = false
    }

    /**
     * Maps the first visible row to its date and forwards it with false. It does nothing when no
     * row is visible or when the date is the same as the last one reported.
     */
    private fun scrollToCalendar() {
        val layoutManager = rvContent.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position < 0) {
            return
        }
        val calendar = getAdapter().positionToCalendar(position)
        if (lastScrollCalendar == calendar) {
            return
        }
        lastScrollCalendar = calendar
        scrollToCalendar(calendar, false)
    }

    /**
     * Opens the add-event screen starting from the calendar's current selection, with null for
     * every other argument.
     */
    private fun createEvent() {
        val time = getCurrentSelectedCalendar().time
        StartActivityUtil.startAdditionManpowerScheduleEventActivity(requireActivity(), time, null, null, null, null, null)
    }
}

/*
 * Forwards calendar callbacks from a host (the activity, or else the parent fragment) to subclass
 * hooks, but only while the fragment is added and resumed. Callbacks arriving at other times are
 * queued and replayed in arrival order on the next onResume. Subclasses reach the host through the
 * reference set in onAttach, to read the selected date or scroll its calendar.
 */
package com.seldevex.app.ui.manpower.fragment

import android.content.Context
import com.seldevex.base.base.BaseLazyFragment
import java.util.Calendar

abstract class ManpowerScheduleContentImpl : BaseLazyFragment(), IManpowerScheduleContent {

    private lateinit var scheduleCalendar: IManpowerScheduleCalendar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is neither the context nor the parent fragment makes this cast throw.
        scheduleCalendar = if (context is IManpowerScheduleCalendar) context else parentFragment as IManpowerScheduleCalendar
    }

    /**
     * Stays null while nothing is pending; addEvent creates it on first use.
     */
    private var eventList: ArrayList<Function0<Unit>>? = null

    override fun onResume() {
        super.onResume()
        eventList?.let {
            it.forEach { invoke ->
                invoke.invoke()
            }
            // Clearing and nulling the queue means each queued callback replays exactly once.
            it.clear()
            eventList = null
        }
    }

    final override fun onCalendarRangeChange(
        begin: com.haibin.calendarview.Calendar,
        end: com.haibin.calendarview.Calendar
    ) = runResumed {
        calendarRangeChange(begin, end)
    }

    final override fun onCalendarSelected(calendar: com.haibin.calendarview.Calendar) = runResumed {
        calendarSelected(calendar)
    }

    final override fun onCalendarVerticalScroll(percent: Float) = runResumed {
        calendarVerticalScroll(percent)
    }

    /**
     * Valid only after onAttach, since reading the lateinit host earlier throws.
     */
    protected fun getCurrentSelectedCalendar(): Calendar = scheduleCalendar.getSelectedCalendar()

    protected fun scrollToCalendar(
        calendar: Calendar,
        notify: Boolean
    ) {
        scheduleCalendar.scrollToCalendar(calendar, notify)
    }

    protected abstract fun calendarRangeChange(
        begin: com.haibin.calendarview.Calendar,
        end: com.haibin.calendarview.Calendar
    )

    protected abstract fun calendarSelected(calendar: com.haibin.calendarview.Calendar)

    /**
     * 竖向滚动到百分比的位置
     * */
    protected open fun calendarVerticalScroll(percent: Float) {}

    /**
     * Queued calls are not merged, so three selections made while paused replay as three
     * calendarSelected calls.
     */
    private inline fun runResumed(crossinline block: () -> Unit) = if (isAdded && isResumed) {
        block()
    } else {
        addEvent { block() }
    }

    private fun addEvent(block: () -> Unit) {
        var list = eventList
        if (list == null) {
            list = arrayListOf()
            eventList = list
        }
        list.add(block)
    }
}

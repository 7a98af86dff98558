/*
 * Shows one day per list position, each row holding a ManpowerScheduleEventView whose events come
 * from itemDataList, looked up by a year*10000+month*100+day key. Position and date convert both
 * ways as a day offset from startCalendar. The base adapter calls the onEvent* hooks so single
 * events can change without a full rebind. Every holder gets the listener, background provider and
 * text transition passed to the constructor.
 */
package com.seldevex.app.ui.manpower.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.other.util.getDiffDays
import com.seldevex.app.other.util.inflater
import com.seldevex.app.ui.manpower.widget.ManpowerScheduleEventView
import java.util.Calendar

class ManpowerScheduleEventDayAdapter<T : ManpowerScheduleEventView.IEvent>(
    private val modifiable: Boolean,
    private val itemListener:ManpowerScheduleEventView.IOnEventItemListener<T>,
    private val itemBackgroundProvider:ManpowerScheduleEventView.IEventBackgroundProvider<T>,
    private val itemTextTransition:ManpowerScheduleEventView.IEventTextTransition<T>
) : BaseManpowerScheduleEventAdapter<T>() {

    /**
     * Read only in onCreateViewHolder, so setting it later changes only holders created
     * afterwards.
     */
    public var enableAdd : Boolean = true
    private fun BaseViewHolder.getEventView(): ManpowerScheduleEventView<T> {
        return getView(R.id.sev_event)
    }

    /**
     * Adds this position as days to a Calendar from startCalendar; that Calendar is returned to
     * the caller and is not released here.
     */
    override val Int.positionToCalendar: Calendar
        get() {
            val calendar = startCalendar
            calendar.add(Calendar.DAY_OF_YEAR, this)
            return calendar
        }

    /**
     * Day count from startCalendar to this date, so the start date maps to 0; the temporary
     * Calendar is released once the difference is computed.
     */
    override val Calendar.calendarToPosition: Int
        get() {
            val calendar = startCalendar
            return calendar.getDiffDays(this).also {
                release(calendar)
            }
        }

    fun positionToCalendar(position: Int): Calendar {
        return position.positionToCalendar
    }

    fun calendarToPosition(calendar: Calendar): Int {
        return calendar.calendarToPosition
    }

    override fun areItemsTheSame(f: T, s: T): Boolean {
        return f.id == s.id
    }

    /**
     * One row per day between min and max, as getDiffDays counts them.
     */
    override fun computeItemCount(min: Calendar, max: Calendar): Int {
        return min.getDiffDays(max)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflater(R.layout.item_manpower_shcedule_day)).apply {
            getEventView().apply {
                this.enableModified = modifiable
                this.enableAddition = enableAdd
                this.onEventItemListener = itemListener
                this.eventBackgroundProvider = itemBackgroundProvider
                this.eventTextTransition = itemTextTransition
            }
        }
    }

    /**
     * Takes a Calendar from startCalendar, moves it forward by position days, sets it on the view,
     * then releases it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.getEventView().apply {

            release(startCalendar.apply {
                add(Calendar.DAY_OF_YEAR, position)
                currentDateInMillis = timeInMillis
                // Month is zero-based and gets 1 added, so month index 2 and day 5 add 305 to
                // year*10000; a day with no entry sets the list to null.
                eventList = itemDataList.get(get(Calendar.YEAR) * 10000 + (get(Calendar.MONTH) + 1) * 100 + get(Calendar.DAY_OF_MONTH), null)
            })
        }
    }


    override fun BaseViewHolder.onEventAdded(calendar: Calendar, data: T) {
        getEventView().addEvent(data)
    }

    /**
     * Upsert: if replaceEvent finds no event to replace, the event is added instead.
     */
    override fun BaseViewHolder.onEventUpdate(calendar: Calendar, data: T) {
        getEventView().apply {
            if (!replaceEvent(data)) {
                addEvent(data)
            }
        }
    }

    override fun BaseViewHolder.onEventRemove(calendar: Calendar, data: T) {
        getEventView().removeEvent(data.id)
    }

    override fun BaseViewHolder.onEventListChange(calendar: Calendar) {
        getEventView().apply {
            // Same date key as in onBindViewHolder, but a missing day becomes an empty list here
            // rather than null.
            eventList = itemDataList.get(calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH), null) ?: emptyList()
        }
    }


}

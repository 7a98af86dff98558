/*
 * Shares a CalendarView's delegate with standalone month views. On a month date selection it
 * updates the delegate's index and selected dates, then pushes the selection to every tracked
 * month view and redraws it.
 */
package com.haibin.calendarview

import java.util.WeakHashMap

class CalendarListViewHelper(calendarView: CalendarView) : CalendarViewHelper(calendarView) {
    /**
     * Weak keys let month views be collected without explicit removal; the values are unused.
     */
    private val mWeakMonthView = WeakHashMap<BaseMonthView, CalendarListViewHelper>()

    init {
        calendarDelegate.mInnerListener = object : CalendarView.OnInnerDateSelectedListener {
            override fun onWeekDateSelected(calendar: Calendar, isClick: Boolean) {
            }

            override fun onMonthDateSelected(calendar: Calendar, isClick: Boolean) {
                calendarDelegate.mIndexCalendar = calendar
                // In select mode 0 any selection moves the selected date; in other modes only a
                // click does, while the index date always follows.
                if (calendarDelegate.selectMode == 0 || isClick) {
                    calendarDelegate.mSelectedCalendar = calendar
                }
                for (view in mWeakMonthView.keys) {
                    view.setSelectedCalendar(calendarDelegate.mSelectedCalendar)
                    view.invalidate()
                }
            }
        }
    }

    /**
     * Views must come through here to be tracked and bound to the delegate.
     */
    fun setup(view: BaseMonthView) {
        mWeakMonthView.put(view, this)
        view.setup(calendarDelegate)
    }
}

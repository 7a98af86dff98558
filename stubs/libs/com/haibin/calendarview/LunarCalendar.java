// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

/**
 * Fills in the derived fields of a day. The app draws no lunar text, so only the day of the week
 * is filled; the lunar text stays empty.
 */
public final class LunarCalendar {
    private LunarCalendar() {
    }

    public static void setupLunarCalendar(Calendar calendar) {
        calendar.setWeek(CalendarUtil.getWeekOf(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        calendar.setLunar("");
    }
}

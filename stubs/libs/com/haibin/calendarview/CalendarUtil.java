// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

/** Date arithmetic on Calendar days. */
public final class CalendarUtil {
    private CalendarUtil() {
    }

    static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    static Calendar fromJava(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    /** Days from b to a (positive when a is later). */
    public static int differ(Calendar a, Calendar b) {
        if (a == null || b == null) {
            return 0;
        }
        // UTC noon on both days, so daylight saving never shifts the count
        java.util.Calendar ca = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        ca.clear();
        ca.set(a.getYear(), a.getMonth() - 1, a.getDay(), 12, 0);
        java.util.Calendar cb = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        cb.clear();
        cb.set(b.getYear(), b.getMonth() - 1, b.getDay(), 12, 0);
        return (int) Math.round((ca.getTimeInMillis() - cb.getTimeInMillis()) / 86400000d);
    }

    static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar c = toJava(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return fromJava(c);
    }

    /** The day before. */
    public static Calendar getPreCalendar(Calendar calendar) {
        return addDays(calendar, -1);
    }

    /** The day after. */
    public static Calendar getNextCalendar(Calendar calendar) {
        return addDays(calendar, 1);
    }

    /** Whether the day lies within the delegate's min and max dates (both included). */
    public static boolean isCalendarInRange(Calendar calendar, CalendarViewDelegate delegate) {
        return calendar != null && calendar.compareTo(delegate.getMinRangeCalendar()) >= 0
                && calendar.compareTo(delegate.getMaxRangeCalendar()) <= 0;
    }

    static int getMonthDaysCount(int year, int month) {
        return toJava(year, month, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 Sunday ... 6 Saturday. */
    static int getWeekOf(int year, int month, int day) {
        return toJava(year, month, day).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** Cells before day 1 in a row that starts on weekStart (1 Sunday, 2 Monday, 7 Saturday). */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        int week = getWeekOf(year, month, 1);
        return (week - (weekStart - 1) + 7) % 7;
    }

    /** The days of a month grid, whole weeks from the row of day 1 to the row of the last day
     * (six rows when fixedSixRows). */
    static java.util.List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDay,
                                                            int weekStart, boolean fixedSixRows) {
        int before = getMonthViewStartDiff(year, month, weekStart);
        int count = getMonthDaysCount(year, month);
        int rows = fixedSixRows ? 6 : (before + count + 6) / 7;
        java.util.List<Calendar> items = new java.util.ArrayList<>(rows * 7);
        java.util.Calendar c = toJava(year, month, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -before);
        for (int i = 0; i < rows * 7; i++) {
            Calendar calendar = fromJava(c);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.equals(currentDay));
            items.add(calendar);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The seven days of the week (starting on weekStart) that holds the day. */
    static java.util.List<Calendar> initCalendarForWeekView(Calendar calendar, Calendar currentDay, int weekStart) {
        int diff = (getWeekOf(calendar.getYear(), calendar.getMonth(), calendar.getDay()) - (weekStart - 1) + 7) % 7;
        java.util.Calendar c = toJava(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -diff);
        java.util.List<Calendar> items = new java.util.ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar day = fromJava(c);
            day.setCurrentMonth(day.getYear() == calendar.getYear() && day.getMonth() == calendar.getMonth());
            day.setCurrentDay(day.equals(currentDay));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }
}

// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * A day of the calendar (month 1-12). A day is marked by a scheme: the CalendarView's scheme map
 * holds a Calendar under this day's toString() (yyyyMMdd), whose scheme text and colour the day
 * takes on.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;
    /** 0 Sunday ... 6 Saturday. */
    private int week;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String lunar = "";
    private String scheme;
    private int schemeColor;
    private boolean hasScheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /** Whether the day belongs to the month its grid shows. */
    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Whether the day is in the scheme map (set by the calendar when it lays out a month or week). */
    public boolean hasScheme() {
        return hasScheme;
    }

    /** Takes on the mark of the scheme map entry for this day, or drops it when there is none. */
    void mergeScheme(Calendar schemeCalendar) {
        hasScheme = schemeCalendar != null;
        scheme = schemeCalendar == null ? null : schemeCalendar.scheme;
        schemeColor = schemeCalendar == null ? 0 : schemeCalendar.schemeColor;
    }

    /** Days from other to this day (positive when this day is later). */
    public int differ(Calendar other) {
        return CalendarUtil.differ(this, other);
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}

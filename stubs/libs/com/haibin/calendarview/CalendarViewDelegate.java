// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The settings and state a CalendarView shares with its month view, week view and week bar.
 * Settings come from the CalendarView's XML attributes, looked up by name in the app's resources
 * (a name the app does not declare keeps its default): month_view, week_view (class names),
 * calendar_height, calendar_padding, select_mode (0 default, 1 single, 2 range, 3 multi),
 * week_start_with (1 Sunday, 2 Monday, 7 Saturday), month_view_show_mode (0 six rows, 1 only the
 * month's days, 2 the month's rows), min_year, min_year_month, min_year_day, max_year,
 * max_year_month, max_year_day, min_select_range, max_select_range, current_month_text_color,
 * other_month_text_color, current_day_text_color, selected_text_color, selected_theme_color,
 * scheme_theme_color, week_text_color, week_background, day_text_size, week_text_size.
 */
public final class CalendarViewDelegate {
    static final String[] ATTR_NAMES = {"month_view", "week_view", "calendar_height", "calendar_padding",
            "select_mode", "week_start_with", "month_view_show_mode", "min_year", "min_year_month", "min_year_day",
            "max_year", "max_year_month", "max_year_day", "min_select_range", "max_select_range",
            "current_month_text_color", "other_month_text_color", "current_day_text_color", "selected_text_color",
            "selected_theme_color", "scheme_theme_color", "week_text_color", "week_background", "day_text_size",
            "week_text_size"};

    private final Context mContext;
    private String mMonthViewClassName;
    private String mWeekViewClassName;
    private int mCalendarItemHeight;
    private int mCalendarPadding;
    private int mSelectMode;
    private int mWeekStart = 1;
    private int mMonthViewShowMode;
    private int minYear = 1971;
    private int minYearMonth = 1;
    private int minYearDay = 1;
    private int maxYear = 2055;
    private int maxYearMonth = 12;
    private int maxYearDay = -1;
    private int mMinSelectRange = -1;
    private int mMaxSelectRange = -1;
    private int mCurrentMonthTextColor = 0xFF333333;
    private int mOtherMonthTextColor = 0xFFE1E1E1;
    private int mCurDayTextColor = 0xFFFF5252;
    private int mSelectedTextColor = Color.WHITE;
    private int mSelectedThemeColor = 0xFF046CEA;
    private int mSchemeThemeColor = 0xFFFF7E66;
    private int mWeekTextColor = 0xFF333333;
    private int mWeekBackground = Color.TRANSPARENT;
    private float mDayTextSize;
    /**
     * This size stays at 10sp scaled, because no attribute is read for it here, whereas the
     * library sets it from its lunar_text_size attribute.
     */
    private float mLunarTextSize;
    private float mWeekTextSize;
    private final Calendar mCurrentDate;

    Map<String, Calendar> mSchemeDatesMap = Collections.emptyMap();
    Calendar mSelectedCalendar;
    Calendar mIndexCalendar;
    Calendar mSelectedStartRangeCalendar;
    Calendar mSelectedEndRangeCalendar;
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarRangeSelectListener mCalendarRangeSelectListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnInnerDateSelectedListener mInnerListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnViewChangeListener mViewChangeListener;

    public CalendarViewDelegate(Context context, AttributeSet attrs) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        mCalendarItemHeight = Math.round(46 * density);
        mDayTextSize = 16 * scaled;
        mLunarTextSize = 10 * scaled;
        mWeekTextSize = 12 * scaled;
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        mCurrentDate = CalendarUtil.fromJava(java.util.Calendar.getInstance());
        mCurrentDate.setCurrentDay(true);
        mCurrentDate.setCurrentMonth(true);
        normalizeRange();
        mSelectedCalendar = clampToRange(copyOf(mCurrentDate));
        mIndexCalendar = mSelectedCalendar;
    }

    /**
     * Attributes are found by name among the app's own declared attributes, and a name the app
     * does not declare keeps its default; the library reads them instead through the CalendarView
     * styleable it declares itself.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTR_NAMES.length];
        int n = 0;
        for (String name : ATTR_NAMES) {
            int id = attrId(context, name);
            if (id != 0) {
                ids[n++] = id;
            }
        }
        if (n == 0) {
            return;
        }
        int[] sorted = Arrays.copyOf(ids, n);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            mMonthViewClassName = getString(context, a, sorted, "month_view", null);
            mWeekViewClassName = getString(context, a, sorted, "week_view", null);
            mCalendarItemHeight = getDimension(context, a, sorted, "calendar_height", mCalendarItemHeight);
            mCalendarPadding = getDimension(context, a, sorted, "calendar_padding", mCalendarPadding);
            mSelectMode = getInt(context, a, sorted, "select_mode", mSelectMode);
            mWeekStart = getInt(context, a, sorted, "week_start_with", mWeekStart);
            mMonthViewShowMode = getInt(context, a, sorted, "month_view_show_mode", mMonthViewShowMode);
            minYear = getInt(context, a, sorted, "min_year", minYear);
            minYearMonth = getInt(context, a, sorted, "min_year_month", minYearMonth);
            minYearDay = getInt(context, a, sorted, "min_year_day", minYearDay);
            maxYear = getInt(context, a, sorted, "max_year", maxYear);
            maxYearMonth = getInt(context, a, sorted, "max_year_month", maxYearMonth);
            maxYearDay = getInt(context, a, sorted, "max_year_day", maxYearDay);
            mMinSelectRange = getInt(context, a, sorted, "min_select_range", mMinSelectRange);
            mMaxSelectRange = getInt(context, a, sorted, "max_select_range", mMaxSelectRange);
            mCurrentMonthTextColor = getColor(context, a, sorted, "current_month_text_color", mCurrentMonthTextColor);
            mOtherMonthTextColor = getColor(context, a, sorted, "other_month_text_color", mOtherMonthTextColor);
            mCurDayTextColor = getColor(context, a, sorted, "current_day_text_color", mCurDayTextColor);
            mSelectedTextColor = getColor(context, a, sorted, "selected_text_color", mSelectedTextColor);
            mSelectedThemeColor = getColor(context, a, sorted, "selected_theme_color", mSelectedThemeColor);
            mSchemeThemeColor = getColor(context, a, sorted, "scheme_theme_color", mSchemeThemeColor);
            mWeekTextColor = getColor(context, a, sorted, "week_text_color", mWeekTextColor);
            mWeekBackground = getColor(context, a, sorted, "week_background", mWeekBackground);
            mDayTextSize = getDimension(context, a, sorted, "day_text_size", (int) mDayTextSize);
            mWeekTextSize = getDimension(context, a, sorted, "week_text_size", (int) mWeekTextSize);
        } finally {
            a.recycle();
        }
    }

    /** The id of an attribute the app declares (0 when it does not). */
    static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int index(Context context, int[] sorted, String name) {
        int id = attrId(context, name);
        return id == 0 ? -1 : Arrays.binarySearch(sorted, id);
    }

    static String getString(Context context, TypedArray a, int[] sorted, String name, String def) {
        int i = index(context, sorted, name);
        String value = i < 0 ? null : a.getString(i);
        return value != null ? value : def;
    }

    static int getInt(Context context, TypedArray a, int[] sorted, String name, int def) {
        int i = index(context, sorted, name);
        return i < 0 ? def : a.getInt(i, def);
    }

    static int getColor(Context context, TypedArray a, int[] sorted, String name, int def) {
        int i = index(context, sorted, name);
        return i < 0 ? def : a.getColor(i, def);
    }

    static int getDimension(Context context, TypedArray a, int[] sorted, String name, int def) {
        int i = index(context, sorted, name);
        return i < 0 ? def : a.getDimensionPixelSize(i, def);
    }

    static int getResourceId(Context context, TypedArray a, int[] sorted, String name, int def) {
        int i = index(context, sorted, name);
        return i < 0 ? def : a.getResourceId(i, def);
    }

    private void normalizeRange() {
        if (maxYearDay <= 0) {
            maxYearDay = CalendarUtil.getMonthDaysCount(maxYear, maxYearMonth);
        }
        minYearDay = Math.max(1, Math.min(minYearDay, CalendarUtil.getMonthDaysCount(minYear, minYearMonth)));
        maxYearDay = Math.min(maxYearDay, CalendarUtil.getMonthDaysCount(maxYear, maxYearMonth));
    }

    static Calendar copyOf(Calendar c) {
        Calendar copy = new Calendar();
        copy.setYear(c.getYear());
        copy.setMonth(c.getMonth());
        copy.setDay(c.getDay());
        copy.setWeek(c.getWeek());
        copy.setCurrentDay(c.isCurrentDay());
        copy.setCurrentMonth(true);
        return copy;
    }

    /** The day itself when within the range, else the nearest end of the range. */
    Calendar clampToRange(Calendar c) {
        if (c.compareTo(getMinRangeCalendar()) < 0) {
            return getMinRangeCalendar();
        }
        if (c.compareTo(getMaxRangeCalendar()) > 0) {
            return getMaxRangeCalendar();
        }
        return c;
    }

    /** Sets the first and last day that can be shown and picked (a max day of -1 is the month's last). */
    void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minYearMonth = minYearMonth;
        this.minYearDay = minYearDay;
        this.maxYear = maxYear;
        this.maxYearMonth = maxYearMonth;
        this.maxYearDay = maxYearDay;
        normalizeRange();
        mSelectedCalendar = clampToRange(mSelectedCalendar);
        mIndexCalendar = clampToRange(mIndexCalendar);
    }

    Calendar getMinRangeCalendar() {
        Calendar c = new Calendar();
        c.setYear(minYear);
        c.setMonth(minYearMonth);
        c.setDay(minYearDay);
        LunarCalendar.setupLunarCalendar(c);
        c.setCurrentDay(c.equals(mCurrentDate));
        c.setCurrentMonth(true);
        return c;
    }

    Calendar getMaxRangeCalendar() {
        Calendar c = new Calendar();
        c.setYear(maxYear);
        c.setMonth(maxYearMonth);
        c.setDay(maxYearDay);
        LunarCalendar.setupLunarCalendar(c);
        c.setCurrentDay(c.equals(mCurrentDate));
        c.setCurrentMonth(true);
        return c;
    }

    /** Copies the scheme map's mark for the selected day onto it. */
    void updateSelectCalendarScheme() {
        if (mSelectedCalendar != null) {
            mSelectedCalendar.mergeScheme(mSchemeDatesMap.get(mSelectedCalendar.toString()));
        }
    }

    /** Today (a fresh copy, marked as the current day). */
    Calendar getCurrentDay() {
        return copyOf(mCurrentDate);
    }

    int getMinYear() {
        return minYear;
    }

    int getMinYearMonth() {
        return minYearMonth;
    }

    int getMaxYear() {
        return maxYear;
    }

    int getMaxYearMonth() {
        return maxYearMonth;
    }

    int getWeekStart() {
        return mWeekStart;
    }

    int getSelectMode() {
        return mSelectMode;
    }

    int getMonthViewShowMode() {
        return mMonthViewShowMode;
    }

    int getCalendarPadding() {
        return mCalendarPadding;
    }

    int getCalendarItemHeight() {
        return mCalendarItemHeight;
    }

    int getMinSelectRange() {
        return mMinSelectRange;
    }

    int getMaxSelectRange() {
        return mMaxSelectRange;
    }

    String getMonthViewClassName() {
        return mMonthViewClassName;
    }

    String getWeekViewClassName() {
        return mWeekViewClassName;
    }

    int getCurrentMonthTextColor() {
        return mCurrentMonthTextColor;
    }

    int getOtherMonthTextColor() {
        return mOtherMonthTextColor;
    }

    int getCurDayTextColor() {
        return mCurDayTextColor;
    }

    int getSelectedTextColor() {
        return mSelectedTextColor;
    }

    int getSelectedThemeColor() {
        return mSelectedThemeColor;
    }

    int getSchemeThemeColor() {
        return mSchemeThemeColor;
    }

    int getWeekTextColor() {
        return mWeekTextColor;
    }

    int getWeekBackground() {
        return mWeekBackground;
    }

    float getDayTextSize() {
        return mDayTextSize;
    }

    float getLunarTextSize() {
        return mLunarTextSize;
    }

    float getWeekTextSize() {
        return mWeekTextSize;
    }

    Context getContext() {
        return mContext;
    }
}

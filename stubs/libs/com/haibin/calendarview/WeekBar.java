// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The row of weekday names above the days, in the order of the week start. */
public class WeekBar extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private CalendarViewDelegate mDelegate;

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, padding, 0, padding);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        onWeekStartChange(1);
    }

    /** Takes the delegate's colours, size, padding and week start. */
    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        setBackgroundColor(delegate.getWeekBackground());
        setPadding(delegate.getCalendarPadding(), 0, delegate.getCalendarPadding(), 0);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(delegate.getWeekTextColor());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, delegate.getWeekTextSize());
        }
        onWeekStartChange(delegate.getWeekStart());
    }

    /** Re-labels the columns for a week starting on weekStart (1 Sunday, 2 Monday, 7 Saturday). */
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(NAMES[(weekStart - 1 + i) % 7]);
        }
    }
}

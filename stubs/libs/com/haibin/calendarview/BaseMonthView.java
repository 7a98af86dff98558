// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

/**
 * A month grid: mLineCount rows of 7 days (mItems), from the week of day 1 to the week of the
 * last day (always six rows in show mode 0). mNextDiff counts the next month's days at the end.
 */
public abstract class BaseMonthView extends BaseView {
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    protected int mNextDiff;

    public BaseMonthView(Context context) {
        super(context);
    }

    /** Lays out the days of the month (month 1-12), marked with the scheme map. */
    void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        if (mDelegate == null) {
            return;
        }
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(),
                mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode() == 0);
        mLineCount = mItems.size() / 7;
        int before = CalendarUtil.getMonthViewStartDiff(year, month, mDelegate.getWeekStart());
        mNextDiff = mItems.size() - before - CalendarUtil.getMonthDaysCount(year, month);
        mCurrentItem = -1;
        updateScheme();
        requestLayout();
        invalidate();
    }

    /** Row (0-based) of the day in this grid, or -1. */
    int getLineIndex(Calendar calendar) {
        int index = mItems.indexOf(calendar);
        return index < 0 ? -1 : index / 7;
    }

    @Override
    protected Calendar getIndex() {
        if (mItemWidth <= 0) {
            computeItemWidth();
        }
        int padding = mDelegate == null ? 0 : mDelegate.getCalendarPadding();
        if (mItemWidth <= 0 || mItemHeight <= 0 || mX < padding || mX >= padding + 7 * mItemWidth) {
            return null;
        }
        int column = (int) ((mX - padding) / mItemWidth);
        int row = (int) (mY / mItemHeight);
        int index = row * 7 + column;
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mLineCount * mItemHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}

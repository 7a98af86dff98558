// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * A month grid drawn through three hooks per day: onDrawSelected for the selected day (return
 * true to draw its scheme too), onDrawScheme for a marked day (mSchemePaint takes the day's scheme
 * colour), then onDrawText. A tap selects the day.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount <= 0 || mDelegate == null) {
            return;
        }
        computeItemWidth();
        onPreviewHook();
        int padding = mDelegate.getCalendarPadding();
        int mode = mDelegate.getMonthViewShowMode();
        int index = 0;
        for (int row = 0; row < mLineCount; row++) {
            for (int column = 0; column < 7; column++, index++) {
                Calendar calendar = mItems.get(index);
                if (mode == 1 && !calendar.isCurrentMonth()) {
                    continue;
                }
                draw(canvas, calendar, column * mItemWidth + padding, row * mItemHeight, index == mCurrentItem);
            }
        }
    }

    private void draw(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
            if (drawScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor()
                        : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    public void onClick(View v) {
        if (!isClick || mDelegate == null) {
            return;
        }
        Calendar calendar = getIndex();
        if (calendar == null) {
            return;
        }
        if (mDelegate.getMonthViewShowMode() == 1 && !calendar.isCurrentMonth()) {
            return;
        }
        if (onCalendarIntercept(calendar)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        invalidate();
        if (mDelegate.mInnerListener != null) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, true);
        }
    }

    /** Draws the selected day's background; returns whether its scheme is drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a marked day's mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);
}

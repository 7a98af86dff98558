// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Map;

/**
 * A month calendar: the week bar over the month grid of the month view class named by the
 * month_view attribute (week_view for the single-week row shown when a CalendarLayout shrinks it).
 * It starts on today (kept within the range). Tapping a day selects it; a horizontal swipe or
 * scrollToNext/scrollToPre moves a month (a week while shrunk), selecting today in the current
 * month and else the first day. Listeners hear month changes first, then the selection.
 * setSchemeDate marks days.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Told when the calendar switches between the month grid (true) and the week row (false). */
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /** How a selection reaches the calendar from its month or week view. */
    public interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);

        void onWeekDateSelected(Calendar calendar, boolean isClick);
    }

    private final CalendarViewDelegate mDelegate;
    private final WeekBar mWeekBar;
    private final MonthFrame mMonthFrame;
    private final BaseMonthView mMonthView;
    private final WeekView mWeekView;
    private final int mTouchSlop;
    private boolean mWeekMode;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDelegate = new CalendarViewDelegate(context, attrs);
        mDelegate.mInnerListener = new OnInnerDateSelectedListener() {
            @Override
            public void onMonthDateSelected(Calendar calendar, boolean isClick) {
                select(calendar, isClick, true);
            }

            @Override
            public void onWeekDateSelected(Calendar calendar, boolean isClick) {
                select(calendar, isClick, true);
            }
        };
        mWeekBar = new WeekBar(context);
        mWeekBar.setup(mDelegate);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthView = newView(mDelegate.getMonthViewClassName(), BaseMonthView.class, context);
        mWeekView = newView(mDelegate.getWeekViewClassName(), WeekView.class, context);
        mMonthView.setup(mDelegate);
        mWeekView.setup(mDelegate);
        mMonthFrame = new MonthFrame(context);
        mMonthFrame.addView(mMonthView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthFrame.addView(mWeekView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekView.setVisibility(GONE);
        addView(mMonthFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth(mDelegate.mSelectedCalendar.getYear(), mDelegate.mSelectedCalendar.getMonth());
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseView> T newView(String className, Class<T> type, Context context) {
        if (className != null && !className.isEmpty()) {
            try {
                Class<?> cls = Class.forName(className);
                if (type.isAssignableFrom(cls)) {
                    return (T) cls.getConstructor(Context.class).newInstance(context);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // falls back to the default view
            }
        }
        return type == WeekView.class ? (T) new DefaultWeekView(context) : (T) new DefaultMonthView(context);
    }

    private void showMonth(int year, int month) {
        mMonthView.initMonthWithDate(year, month);
        mMonthView.setSelectedCalendar(mDelegate.mSelectedCalendar);
        mWeekView.setup(mDelegate.mSelectedCalendar);
        applyCollapse();
    }

    /** Selects the day, moving to its month when needed, and tells the listeners. */
    private void select(Calendar calendar, boolean isClick, boolean notify) {
        Calendar selected = CalendarViewDelegate.copyOf(calendar);
        selected.setCurrentDay(selected.equals(mDelegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(selected);
        boolean monthChanged = selected.getYear() != mMonthView.mYear || selected.getMonth() != mMonthView.mMonth;
        mDelegate.mSelectedCalendar = selected;
        mDelegate.mIndexCalendar = selected;
        mDelegate.updateSelectCalendarScheme();
        if (monthChanged) {
            showMonth(selected.getYear(), selected.getMonth());
        } else {
            mMonthView.setSelectedCalendar(selected);
            mMonthView.invalidate();
            mWeekView.setup(selected);
            applyCollapse();
        }
        if (monthChanged && notify && mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(selected.getYear(), selected.getMonth());
        }
        if (notify && mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Shows the month (month 1-12) and selects today in it, else its first day within the range. */
    private void moveToMonth(int year, int month) {
        Calendar first = new Calendar();
        first.setYear(year);
        first.setMonth(month);
        first.setDay(1);
        Calendar last = new Calendar();
        last.setYear(year);
        last.setMonth(month);
        last.setDay(CalendarUtil.getMonthDaysCount(year, month));
        if (last.compareTo(mDelegate.getMinRangeCalendar()) < 0 || first.compareTo(mDelegate.getMaxRangeCalendar()) > 0) {
            return;
        }
        Calendar today = mDelegate.getCurrentDay();
        Calendar target = today.getYear() == year && today.getMonth() == month ? today : first;
        select(mDelegate.clampToRange(target), false, true);
    }

    private void moveBy(int step) {
        Calendar selected = mDelegate.mSelectedCalendar;
        if (mWeekMode) {
            Calendar target = CalendarUtil.addDays(selected, 7 * step);
            if (CalendarUtil.isCalendarInRange(target, mDelegate)) {
                select(target, false, true);
            }
            return;
        }
        int index = selected.getYear() * 12 + selected.getMonth() - 1 + step;
        moveToMonth(index / 12, index % 12 + 1);
    }

    /** This year. */
    public int getCurYear() {
        return mDelegate.getCurrentDay().getYear();
    }

    /** This month (1-12). */
    public int getCurMonth() {
        return mDelegate.getCurrentDay().getMonth();
    }

    /** Today's day of the month. */
    public int getCurDay() {
        return mDelegate.getCurrentDay().getDay();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    public Calendar getMinRangeCalendar() {
        return mDelegate.getMinRangeCalendar();
    }

    public Calendar getMaxRangeCalendar() {
        return mDelegate.getMaxRangeCalendar();
    }

    /** Selects today (when within the range). */
    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * smoothScroll is ignored in this stub, which always selects today at once, unlike the
     * library, which animates its month or week pager to today when smoothScroll is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = mDelegate.getCurrentDay();
        if (CalendarUtil.isCalendarInRange(today, mDelegate)) {
            select(today, false, true);
        }
    }

    /** The next month (the next week while shrunk). */
    public void scrollToNext() {
        moveBy(1);
    }

    /**
     * smoothScroll is ignored here, so the next month or week always appears at once, unlike the
     * library, which pages its pager with animation when smoothScroll is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveBy(1);
    }

    /** The previous month (the previous week while shrunk). */
    public void scrollToPre() {
        moveBy(-1);
    }

    /**
     * smoothScroll is ignored here, so the previous month or week always appears at once, unlike
     * the library, which pages its pager with animation when smoothScroll is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveBy(-1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    /** Selects the day (when within the range); the select listener hears it only with invokeListener. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // smoothScroll is never read in this stub, so the jump to the day is always immediate,
        // unlike the library, which scrolls its pagers to the day with animation when smoothScroll
        // is true.
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(day);
        if (!CalendarUtil.isCalendarInRange(target, mDelegate)) {
            return;
        }
        boolean monthChanged = year != mMonthView.mYear || month != mMonthView.mMonth;
        select(target, false, false);
        if (monthChanged && mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(year, month);
        }
        if (invokeListener && mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    /** Marks the days: each entry's key is a day's toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates == null ? Collections.<String, Calendar>emptyMap() : schemeDates;
        mDelegate.updateSelectCalendarScheme();
        mMonthView.updateScheme();
        mWeekView.updateScheme();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mDelegate.mCalendarRangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mDelegate.mViewChangeListener = listener;
    }

    // ---- shrinking, driven by CalendarLayout ----

    /** How far the month grid can shrink: all its rows but one. */
    int getMaxCollapse() {
        return Math.max(0, mMonthView.getMeasuredHeight() - mDelegate.getCalendarItemHeight());
    }

    boolean isWeekMode() {
        return mWeekMode;
    }

    /** Shrinks the month grid by offset pixels, keeping the selected row in view; at the full offset
     * the week row takes its place. */
    void setCollapseOffset(int offset) {
        mMonthFrame.mCollapseOffset = Math.max(0, offset);
        applyCollapse();
    }

    private void applyCollapse() {
        int offset = Math.min(mMonthFrame.mCollapseOffset, getMaxCollapse());
        int row = Math.max(0, mMonthView.getLineIndex(mDelegate.mSelectedCalendar));
        mMonthView.setTranslationY(-Math.min(offset, row * mDelegate.getCalendarItemHeight()));
        boolean weekMode = offset > 0 && offset >= getMaxCollapse();
        if (weekMode != mWeekMode) {
            mWeekMode = weekMode;
            mWeekView.setup(mDelegate.mSelectedCalendar);
            mWeekView.setVisibility(weekMode ? VISIBLE : GONE);
            mMonthView.setVisibility(weekMode ? INVISIBLE : VISIBLE);
            if (mDelegate.mViewChangeListener != null) {
                mDelegate.mViewChangeListener.onViewChange(!weekMode);
            }
        }
        mMonthFrame.requestLayout();
    }

    // ---- horizontal swipe between months ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > 2 * Math.abs(dy)) {
                    mSwiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The grid never follows the finger in this stub: only on release, and only when the
     * horizontal travel exceeds a fifth of the width, does it switch the month (or week) at once.
     * In the library, by contrast, the month and week pagers drag and settle their pages with the
     * finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && Math.abs(dx) > mTouchSlop && Math.abs(dx) > 2 * Math.abs(event.getY() - mDownY)) {
                    mSwiping = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mSwiping && Math.abs(dx) > getWidth() / 5f) {
                    moveBy(dx < 0 ? 1 : -1);
                }
                mSwiping = false;
                break;
            default:
                mSwiping = false;
                break;
        }
        return true;
    }

    /** Holds the month grid and the week row; its height is the grid's less the collapse offset. */
    private static final class MonthFrame extends FrameLayout {
        int mCollapseOffset;

        MonthFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int full = 0;
            int row = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof BaseMonthView) {
                    full = child.getMeasuredHeight();
                } else {
                    row = child.getMeasuredHeight();
                }
            }
            int height = Math.max(Math.min(row, full), full - mCollapseOffset);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }
}

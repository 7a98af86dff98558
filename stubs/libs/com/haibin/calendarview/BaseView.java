// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * What month and week views share: the days they show (mItems), the cell size, the paints the
 * draw hooks use (coloured from the delegate on setup), and the tapped cell. A tap calls
 * onClick(View), where the subclass reads the day with getIndex().
 */
public abstract class BaseView extends View implements View.OnClickListener, View.OnLongClickListener {
    protected CalendarViewDelegate mDelegate;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Index in mItems of the selected day (-1 when none is shown). */
    protected int mCurrentItem = -1;
    /** Whether the last touch was a tap (no drag). */
    protected boolean isClick = true;
    protected float mX;
    protected float mY;

    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mOtherMonthTextPaint = new Paint();
    protected final Paint mCurMonthLunarTextPaint = new Paint();
    protected final Paint mSelectedLunarTextPaint = new Paint();
    protected final Paint mOtherMonthLunarTextPaint = new Paint();
    protected final Paint mSchemeTextPaint = new Paint();
    protected final Paint mSchemeLunarTextPaint = new Paint();
    protected final Paint mSchemePaint = new Paint();
    protected final Paint mSelectedPaint = new Paint();
    protected final Paint mSelectTextPaint = new Paint();
    protected final Paint mCurDayTextPaint = new Paint();
    protected final Paint mCurDayLunarTextPaint = new Paint();

    private final int mTouchSlop;

    public BaseView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeTextPaint, mSchemeLunarTextPaint,
                mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setFakeBoldText(true);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    /** Takes the delegate's cell height, colours and text sizes. */
    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mItemHeight = delegate.getCalendarItemHeight();
        mCurMonthTextPaint.setColor(delegate.getCurrentMonthTextColor());
        mOtherMonthTextPaint.setColor(delegate.getOtherMonthTextColor());
        mCurDayTextPaint.setColor(delegate.getCurDayTextColor());
        mSelectTextPaint.setColor(delegate.getSelectedTextColor());
        mSchemeTextPaint.setColor(delegate.getCurrentMonthTextColor());
        mCurMonthLunarTextPaint.setColor(delegate.getCurrentMonthTextColor());
        mOtherMonthLunarTextPaint.setColor(delegate.getOtherMonthTextColor());
        mCurDayLunarTextPaint.setColor(delegate.getCurDayTextColor());
        mSelectedLunarTextPaint.setColor(delegate.getSelectedTextColor());
        mSchemeLunarTextPaint.setColor(delegate.getCurrentMonthTextColor());
        mSelectedPaint.setColor(delegate.getSelectedThemeColor());
        mSchemePaint.setColor(delegate.getSchemeThemeColor());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint}) {
            p.setTextSize(delegate.getDayTextSize());
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint,
                mSelectedLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(delegate.getLunarTextSize());
        }
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        requestLayout();
        invalidate();
    }

    /** Marks the day as selected when this view shows it. */
    void setSelectedCalendar(Calendar calendar) {
        mCurrentItem = calendar == null ? -1 : mItems.indexOf(calendar);
    }

    /** Takes the marks of the scheme map onto the days shown. */
    void updateScheme() {
        if (mDelegate == null) {
            return;
        }
        for (Calendar c : mItems) {
            c.mergeScheme(mDelegate.mSchemeDatesMap.get(c.toString()));
        }
        invalidate();
    }

    /** The day under the last touch (null outside the cells). */
    protected abstract Calendar getIndex();

    /** Whether the intercept listener blocks the day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate != null && mDelegate.mCalendarInterceptListener != null
                && mDelegate.mCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    /** Whether the day lies within the calendar's range. */
    protected final boolean isInRange(Calendar calendar) {
        return mDelegate != null && CalendarUtil.isCalendarInRange(calendar, mDelegate);
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
        return mItems != null && mCurrentItem >= 0 && mItems.indexOf(calendar) == mCurrentItem;
    }

    /** Called before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Column width for the view's width (7 columns inside the calendar padding). */
    protected void computeItemWidth() {
        int padding = mDelegate == null ? 0 : mDelegate.getCalendarPadding();
        mItemWidth = (int) ((getWidth() - 2 * padding) / 7f + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClick && Math.hypot(event.getX() - mX, event.getY() - mY) > mTouchSlop) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isClick = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}

/*
 * Draws each day cell of the calendar library's single-row week view, showing the selected style
 * only for days within 180 days of today. The row has no y offset, so every vertical position is
 * measured from the top of the view and only x changes between cells. onDrawText adds a light
 * circle behind today when it is unselected and picks the number's paint by selection, range and
 * month. onDrawSelected fills a circle in the selection color set here, and onDrawScheme marks the
 * day with a small dot near the bottom.
 */
package com.seldevex.app.other.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.seldevex.app.R;

public class IndexWeekView extends WeekView {

    private Paint mSchemeBasicPaint = new Paint();
    private float mPointRadius;

    private int mPadding;
    private int mRadius;

    private int mH;
    private int mW;

    private Context mContext;


    public IndexWeekView(Context context) {
        super(context);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mPointRadius = dipToPx(context, 2f);

        //普通号码
        mCurMonthTextPaint.setFakeBoldText(false);
        //选中、今天
        mCurDayTextPaint.setFakeBoldText(false);
        //不在服务时长
        mOtherMonthTextPaint.setFakeBoldText(false);

        // Sets the color of every selected circle this view draws.
        mSelectedPaint.setColor(context.getResources().getColor(R.color.app_deep_blue_color));
        mRadius = dipToPx(getContext(), 12);
        mPadding = dipToPx(getContext(), 4);

        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);

        mContext = context;

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Centered vertically in the row, since the week view is one cell high.
        int cy = mItemHeight / 2;
        boolean draw = true;
        if (calenderInSixMonth(calendar)) {
            //当前选中日历，深蓝色背景
            mSelectedPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        } else {
            // An out-of-range day draws nothing and reports false.
            draw = false;
        }
        return draw;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        isSelected(calendar);

        int cx = x + mItemWidth / 2;
        // The dot sits 4 dp above the bottom of the row.
        int cy = mItemHeight - mPadding * 1;
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(cx, cy, mPointRadius, mSchemeBasicPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        final boolean isInSixMonth = calenderInSixMonth(calendar);

        // 今天未选中时绘制今天背景
        if (calendar.isCurrentDay() && !isSelected) {
            // Uses the same 12 dp radius as the selected circle, so the today and selected
            // backgrounds cover the same area.
            Paint mPaint = new Paint();
            mPaint.setColor(mContext.getResources().getColor(R.color.app_calender_today_unselected_EEF3FE));
            mPaint.setStrokeWidth(2f);
            mPaint.setAntiAlias(false);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }

        if (isSelected && isInSixMonth) {
            // When the selected cell is today, it shows 今 in place of its number.
            final String selectText = calendar.isCurrentMonth() && calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            canvas.drawText(selectText, cx, mTextBaseLine + 0, mSelectTextPaint);
        } else if (isInSixMonth) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + 0,
                    calendar.isCurrentDay() ? mCurMonthTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            // 超出6个月范围
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mOtherMonthTextPaint);
        }

    }


    private static int dipToPx(Context context, float dip) {

        // Adds 0.5 before truncating to round: 12 dp at density 3 gives 36.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否在今天前后180天内
     */
    private boolean calenderInSixMonth(Calendar calendar) {
        java.util.Calendar sysCalendar = java.util.Calendar.getInstance();
        final int year = sysCalendar.get(java.util.Calendar.YEAR);
        // Converts java.util.Calendar's 0-based month to the 1-based month given to the library
        // Calendar.
        final int month = sysCalendar.get(java.util.Calendar.MONTH) + 1;//月份从0开始
        final int day = sysCalendar.get(java.util.Calendar.DAY_OF_MONTH);

        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);

        int differDays = calendar.differ(c);
        // The check is symmetric: a day 180 days away in either direction passes, and one 181 days
        // away fails.
        if (Math.abs(differDays) > 180) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does nothing; all sizes are fixed in the constructor.
     */
    @Override
    protected void onPreviewHook() {

    }
}

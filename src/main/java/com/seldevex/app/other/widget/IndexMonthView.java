/*
 * Draws each day cell of the calendar library's month grid, limiting the selected look to days
 * within 180 days of today. onDrawText paints a light circle behind today when it is not selected,
 * then draws the day number with a paint chosen by selection, range and month. onDrawSelected
 * paints a filled circle behind the selected day, and onDrawScheme puts a small dot of the day's
 * scheme color near the cell bottom. Sizes are converted from dp once in the constructor.
 */
package com.seldevex.app.other.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.seldevex.app.R;

public class IndexMonthView extends MonthView {

    private Paint mSchemeBasicPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private float mPointRadius;

    private int mPadding;
    private int mRadius;

    private int mH;
    private int mW;

    private Context mContext;


    public IndexMonthView(Context context) {
        super(context);
        mContext = context;

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        // Sizes fixed here: a 2 dp dot radius, a 12 dp circle radius and a 4 dp bottom padding for
        // the dot.
        mPointRadius = dipToPx(context, 2f);

        mRadius = dipToPx(getContext(), 12);

        //普通号码
        mCurMonthTextPaint.setFakeBoldText(false);
        //选中、今天
        mCurDayTextPaint.setFakeBoldText(false);
        //不在服务时长
        mOtherMonthTextPaint.setFakeBoldText(false);

        mPadding = dipToPx(getContext(), 4);

        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 10);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // x and y are the cell's top-left corner, so the circle is centered in the cell.
        int cy = y + mItemHeight / 2;
        boolean draw = true;
        if (calenderInSixMonth(calendar)) {
            //当前选中日历背景
            mSelectedPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        } else {
            // An out-of-range day gets no circle, and false is returned to the base class.
            draw = false;
        }
        return draw;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        isSelected(calendar);

        int cx = x + mItemWidth / 2;
        // The dot sits one padding (4 dp) above the cell's bottom edge.
        int cy = y + mItemHeight - mPadding * 1;
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(cx, cy, mPointRadius, mSchemeBasicPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        final boolean isInSixMonth = calenderInSixMonth(calendar);

        // 今天未选中时绘制今天背景
        if (calendar.isCurrentDay() && !isSelected) {
            Paint mPaint = new Paint();
            mPaint.setColor(mContext.getResources().getColor(R.color.app_calender_today_unselected_EEF3FE));
            mPaint.setStrokeWidth(2f);
            mPaint.setAntiAlias(false);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }
        if (isSelected && isInSixMonth) {
            // When the selected day is today, it shows 今 instead of its number.
            final String selectText = calendar.isCurrentMonth() && calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            canvas.drawText(selectText, cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (isInSixMonth) {
            // Today and current-month days share the current-month paint; days of adjacent months
            // use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurMonthTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            // 超出6个月范围
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mOtherMonthTextPaint);
        }

    }

    private static int dipToPx(Context context, float dip) {

        // Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5, plus 0.5 gives 6 after
        // truncation.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否在今天前后180天内
     */
    private boolean calenderInSixMonth(Calendar calendar) {
        java.util.Calendar sysCalendar = java.util.Calendar.getInstance();
        final int year = sysCalendar.get(java.util.Calendar.YEAR);
        // The +1 turns java.util.Calendar's 0-based month into the 1-based month given to the
        // library Calendar.
        final int month = sysCalendar.get(java.util.Calendar.MONTH) + 1;//月份从0开始
        final int day = sysCalendar.get(java.util.Calendar.DAY_OF_MONTH);

        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);

        int differDays = calendar.differ(c);
        // Either direction counts. A difference of exactly 180 days is still in range; 181 is not.
        if (Math.abs(differDays) > 180) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does nothing; all sizes are set in the constructor.
     */
    @Override
    protected void onPreviewHook() {

    }
}

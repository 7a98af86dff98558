/*
 * Draws one month grid as a range picker and turns taps into a start and end date stored on the
 * shared delegate. onClick checks a tapped day against intercept, bounds and minimum or maximum
 * span rules, then sets or swaps the delegate's start and end calendars and notifies listeners.
 * onDraw walks the seven-column grid and paints each day either as plain text or, through
 * onDrawSelected, as a circle and connecting bars. The shape depends on whether neighbouring days
 * are selected and on getGravity, which places a day at the start or end of a week row or month.
 * Selection state lives only in the delegate, so drawing reflects whatever onClick last stored.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public final class DateRangeMonthView extends BaseMonthView {

  /**
   * Text drawn instead of the number in today's cell; when null or empty, the number is shown.
   */
  private final String todayDes;

  /**
   * Position of a day inside a selected range row:
   * CENTER: middle of the range
   * START: first cell of the range
   * END: last cell of the range
   * START_AND_END: both first and last cell
   * NONE: no specific position
   */
  private static final int CENTER = 0,START = 1, END = 2, START_AND_END = 3,NONE = -1;

  public DateRangeMonthView(Context context) {
    this(context, null);
  }

  public DateRangeMonthView(Context context, AttributeSet attrs) {
    super(context);
    // Reads the view id and todayDes from styled attributes; the array is recycled right after and
    // must not be touched later.
    TypedArray array = context.obtainStyledAttributes(attrs, com.seldevex.app.R.styleable.DateRangeMonthView);
    this.setId(array.getResourceId(com.seldevex.app.R.styleable.DateRangeMonthView_android_id, View.NO_ID));
    this.todayDes = array.getString(com.seldevex.app.R.styleable.DateRangeMonthView_todayDes);
    array.recycle();
  }


  @Override public boolean onLongClick(View v) {
    return false;
  }

  @Override public void onClick(View v) {
    if (isClick && mDelegate != null) {
      Calendar calendar = getIndex();
      if (calendar == null) {
        return;
      }
      // show mode 1: only the current month is shown
      if (mDelegate.getMonthViewShowMode() == 1 && !calendar.isCurrentMonth()) {
        return;
      }
      if (onCalendarIntercept(calendar)) {
        mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
        return;
      }
      if (!isInRange(calendar)) {
        if (mDelegate.mCalendarRangeSelectListener != null) {
          mDelegate.mCalendarRangeSelectListener.onCalendarSelectOutOfRange(calendar);
        }
        return;
      }
      if (mDelegate.mSelectedStartRangeCalendar != null && mDelegate.mSelectedEndRangeCalendar == null) {
        int minDiffer = CalendarUtil.differ(calendar, mDelegate.mSelectedStartRangeCalendar);
        // Applies only while a start exists without an end, and only for taps on or after the
        // start. The span counts both ends, hence +1. With a minimum of 3, start on the 10th and a
        // tap on the 11th, differ is 1, and 3 > 2 rejects it as too short.
        if (minDiffer >= 0 && mDelegate.getMinSelectRange() != -1 && mDelegate.getMinSelectRange() > minDiffer + 1) {
          if (mDelegate.mCalendarRangeSelectListener != null) {
            mDelegate.mCalendarRangeSelectListener.onSelectOutOfRange(calendar, true);
          }
          return;
        } else {
          int maxDiffer = CalendarUtil.differ(calendar, mDelegate.mSelectedStartRangeCalendar);
          // With a maximum of 5, start on the 10th and a tap on the 15th, differ is 5, and the
          // span of 6 exceeds 5, so it is rejected.
          if (mDelegate.getMaxSelectRange() != -1 && mDelegate.getMaxSelectRange() < maxDiffer + 1) {
            if (mDelegate.mCalendarRangeSelectListener != null) {
              mDelegate.mCalendarRangeSelectListener.onSelectOutOfRange(calendar, false);
            }
            return;
          }
        }
      }

      // A second tap completes the range; an earlier day swaps roles so the start never lies after
      // the end.
      if (mDelegate.mSelectedStartRangeCalendar != null && mDelegate.mSelectedEndRangeCalendar == null) {
        int compare = calendar.compareTo(mDelegate.mSelectedStartRangeCalendar);
        // With no minimum, tapping the start again gives a one-day range whose start and end are
        // the same day.
        if (mDelegate.getMinSelectRange() == -1 && compare <= 0) {
          mDelegate.mSelectedEndRangeCalendar = mDelegate.mSelectedStartRangeCalendar;
          mDelegate.mSelectedStartRangeCalendar = calendar;
        } else if (compare < 0) {
          mDelegate.mSelectedEndRangeCalendar = mDelegate.mSelectedStartRangeCalendar;
          mDelegate.mSelectedStartRangeCalendar = calendar;
        } else if (compare == 0 && mDelegate.getMinSelectRange() == 1) {
          mDelegate.mSelectedEndRangeCalendar = calendar;
        } else {
          mDelegate.mSelectedEndRangeCalendar = calendar;
        }
      } else {
        //拉平初始化情况
        mDelegate.mSelectedStartRangeCalendar = calendar;
        mDelegate.mSelectedEndRangeCalendar = null;
      }
      // indexOf relies on equals and yields -1 when the day is not among this page's items.
      mCurrentItem = mItems.indexOf(calendar);
      if (mDelegate.mInnerListener != null) {
        mDelegate.mInnerListener.onMonthDateSelected(calendar, true);
      }
      if (mDelegate.mCalendarRangeSelectListener != null) {
        // The second argument is true only when this tap completed the range.
        mDelegate.mCalendarRangeSelectListener.onCalendarRangeSelect(
            calendar, mDelegate.mSelectedEndRangeCalendar != null);
      }
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    // Nothing can be drawn before rows are laid out and a delegate is attached.
    if (mLineCount <= 0 || mDelegate == null) return;

    int paddingX = mDelegate.getCalendarPadding();
    // Splits the padded width into seven columns, rounded to nearest: width 1080 with padding 15
    // gives 1050 / 7 = 150.
    mItemWidth = (int) ((getWidth() - 2 * paddingX) / 7f + 0.5f);
    int monthMode = mDelegate.getMonthViewShowMode();
    int n = 7 * mLineCount;
    int index = 0;
    for (int j = 0; j < mLineCount; j++) {
      for (int i = 0; i < 7; i++, index++) {
        Calendar calendar = mItems.get(index);
        // show mode 1: only the current month, show mode 2: fill the month rows
        if (monthMode == 1) {
          // In mode 1, drawing stops once the index passes into the trailing next-month cells, and
          // other-month days are skipped.
          if (index > mItems.size() - mNextDiff) {
            return;
          }
          if (!calendar.isCurrentMonth()) {
            continue;
          }
        } else if (monthMode == 2) {
          if (index >= n) {
            return;
          }
        }
        int startX = i * mItemWidth + paddingX;
        int startY = j * mItemHeight;
        if (isCalendarSelected(calendar)) {
          onDrawSelected(canvas, calendar, startX, startY);
        } else {
          onDrawText(canvas, calendar, startX, startY);
        }
      }
    }
  }

  /**
   * A day counts as selected if it equals a lone start, or lies between start and end inclusive;
   * intercepted days never count.
   */
  private boolean isCalendarSelected(Calendar calendar) {
    if (mDelegate.mSelectedStartRangeCalendar == null) {
      return false;
    }
    if (onCalendarIntercept(calendar)) {
      return false;
    }
    if (mDelegate.mSelectedEndRangeCalendar == null) {
      return calendar.compareTo(mDelegate.mSelectedStartRangeCalendar) == 0;
    }
    if (calendar.compareTo(mDelegate.mSelectedStartRangeCalendar) >= 0 && calendar.compareTo(mDelegate.mSelectedEndRangeCalendar) <= 0) {
      return true;
    }

    return false;
  }

  /**
   * Get if the previous calendar is selected
   */
  private boolean isSelectPreCalendar(Calendar calendar) {
    if (mDelegate.mSelectedStartRangeCalendar != null) {
      // The previous day may fall outside this grid; it is still tested against the stored range.
      Calendar preCalendar = CalendarUtil.getPreCalendar(calendar);
      return isCalendarSelected(preCalendar);
    }
    return false;
  }

  /**
   * Get if the latter of a calendar is selected
   */
  private boolean isSelectNextCalendar(Calendar calendar) {
    if (mDelegate.mSelectedStartRangeCalendar != null) {
      Calendar nextCalendar = CalendarUtil.getNextCalendar(calendar);
      return isCalendarSelected(nextCalendar);
    }
    return false;
  }

  private void onDrawText(Canvas canvas, Calendar calendar, int x, int y) {
    float baselineY = y + mTextBaseLine;
    float cx = x + mItemWidth / 2f;
    //判断是否在选择得范围
    boolean isInRange = isInRange(calendar);
    canvas.drawText(calendar.isCurrentDay() && !TextUtils.isEmpty(todayDes) ? todayDes : String.valueOf(calendar.getDay()), cx, baselineY, isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
  }

  private void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y) {
    float cx = x + mItemWidth / 2f;
    float cy = y + mItemHeight / 2f;
    // The band is two thirds of the row height. ratio, 40% of the cell width, serves both as the
    // endpoint circle radius and as the inset where half bars start. A 150-pixel cell gives ratio
    // 60.
    float radius = mItemHeight / 3f;
    float ratio = mItemWidth / 2.5f;
    boolean isSelectPre = isSelectPreCalendar(calendar);
    boolean isSelectNext = isSelectNextCalendar(calendar);
    Paint textPaint = mSelectTextPaint;
    ///判断是否前后两个都是选择得或不是
    if (isSelectPre && isSelectNext) {
      int state = getGravity(calendar);
      switch (state) {
        case START:
          canvas.drawCircle(cx, cy, radius, mSchemePaint);
          canvas.drawRect(x + ratio, cy - radius, x + mItemWidth, cy + radius, mSchemePaint);
          break;
        case END:
          canvas.drawCircle(cx, cy, radius, mSchemePaint);
          canvas.drawRect(x, cy - radius, x + mItemWidth - ratio, cy + radius, mSchemePaint);
          break;
        case START_AND_END:
          canvas.drawCircle(cx, cy, radius, mSchemePaint);
          break;
        case CENTER:
        case NONE:
        default:
          canvas.drawRect(x, cy - radius, x + mItemWidth, cy + radius, mSchemePaint);
          break;
      }
      // Interior days use the normal text paint over the band; endpoints keep the selected text
      // paint.
      textPaint = mCurMonthTextPaint;
    } else {
      int state = getGravity(calendar);
      // For an endpoint cell, a half bar joins it to its selected neighbour, except when that
      // neighbour lies across a row or month edge. The endpoint circle is then drawn on top.
      if (isSelectPre) {
        switch (state) {
          case START:
          case START_AND_END:
            break;
          case END:
          case NONE:
          case CENTER:
          default:
            canvas.drawRect(x, cy - radius, x + mItemWidth - ratio, cy + radius, mSchemePaint);
        }
      } else if (isSelectNext) {
        switch (state) {
          case START:
          case START_AND_END:
          case END:
            break;
          case CENTER:
          case NONE:
          default:
            canvas.drawRect(x + ratio, cy - radius, x + mItemWidth, cy + radius, mSchemePaint);
        }
      }
      //画圆
      canvas.drawCircle(cx, cy, ratio, mSelectedPaint);
    }
    //画文字
    canvas.drawText(calendar.isCurrentDay() && !TextUtils.isEmpty(todayDes) ? todayDes : String.valueOf(calendar.getDay()), cx, y + mTextBaseLine, textPaint);
  }

  //获取当前月得状态 开始 结束 居中
  private int getGravity(Calendar calendar) {
    // Combines the week column with the month position. Day 1 is a start, so day 1 falling in a
    // row's last column becomes START_AND_END.
    int gravityByWeek = getGravityFromWeek(calendar);
    int currentDay = calendar.getDay();
    if (currentDay == 1) {
      switch (gravityByWeek) {
        case END:
          gravityByWeek = START_AND_END;
          break;
        case NONE:
          gravityByWeek = START;
          break;
        default:
          break;
      }
    } else if (currentDay < 28) {
      switch (gravityByWeek) {
        case NONE://正常
          gravityByWeek = CENTER;
          break;
        default:
          break;
      }
    } else {
      // From day 28 on, the real month length is looked up. Months are 1-based here but 0-based in
      // java.util.Calendar, hence the -1.
      java.util.Calendar systemCalendar = java.util.Calendar.getInstance();
      systemCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
      systemCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
      systemCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
      boolean monthEnd = currentDay == systemCalendar.getActualMaximum(java.util.Calendar.DATE);
      switch (gravityByWeek) {
        case NONE:
          gravityByWeek = monthEnd ? END : CENTER;
          break;
        case START:
          gravityByWeek = monthEnd ? START_AND_END : START;
          break;
        default:
          break;
      }
    }
    return gravityByWeek;
  }

  /**
   * Maps the weekday (0 treated as Sunday, 6 as Saturday) to a row edge for the configured week
   * start. With weeks starting Monday (2), day 1 is START and day 0 is END.
   */
  private int getGravityFromWeek(Calendar calendar) {
    if (mDelegate == null) {
      return NONE;
    }
    int week = calendar.getWeek();
    switch (mDelegate.getWeekStart()) {
      case 1://Sunday
        switch (week) {
          case 0:
            return START;
          case 6:
            return END;
          default:
            return NONE;
        }
      case 2://monday
        switch (week) {
          case 0:
            return END;
          case 1:
            return START;
          default:
            return NONE;
        }
      case 7://Saturday
        switch (week) {
          case 5:
            return END;
          case 6:
            return START;
          default:
            return NONE;
        }
      default:
        return NONE;
    }
  }
}

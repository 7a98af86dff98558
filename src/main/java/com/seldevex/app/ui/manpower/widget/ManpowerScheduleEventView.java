/*
 * Draws one day as a vertical timeline, one hour per 60 dp, with hour labels on the left. Events
 * appear as blocks placed by their begin and end times relative to midnight of the current date.
 * Touches go through a GestureDetector: a tap on a block reports it, and a long press on a block
 * starts a drag when modification is enabled. A long press on empty space proposes a new one-hour
 * event when addition is enabled. The view never changes an event itself; the listener gets the
 * proposed dates and updates the list, for example through replaceEvent or addEvent.
 */
package com.seldevex.app.ui.manpower.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一天的日程时间轴：左侧 0-24 点刻度，右侧按开始、结束时间画出当天的日程块。
 * 点日程块 → onClick；可修改时长按日程块并上下拖动（按 15 分钟取整）→ onChange；
 * 可新增时长按空白处 → 以按下处所在的半点为开始、1 小时为时长 → onCreate。
 */
public class ManpowerScheduleEventView<T extends ManpowerScheduleEventView.IEvent> extends View {

    /**
     * replaceEvent and removeEvent match events by getId. The dates are read again at every draw
     * and every hit test.
     */
    public interface IEvent {
        int getId();

        Date getBeginDate();

        Date getEndDate();
    }

    public interface IOnEventItemListener<T extends IEvent> {
        /**
         * Called with a begin on a half-hour mark and an end one hour later.
         */
        void onCreate(@NonNull Date beginDate, @NonNull Date endDate, @NonNull ManpowerScheduleEventView<T> view);

        /**
         * Called with both dates shifted by the same whole number of 15-minute steps; the item
         * itself is left unchanged.
         */
        void onChange(@NonNull Date beginDate, @NonNull Date endDate, @NonNull T item, @NonNull ManpowerScheduleEventView<T> view);

        void onClick(@NonNull T item, @NonNull ManpowerScheduleEventView<T> view);
    }

    /**
     * A null drawable leaves the block without a background. The drawable's bounds are reset
     * before each draw.
     */
    public interface IEventBackgroundProvider<T extends IEvent> {
        @Nullable
        Drawable provide(@NonNull T item);
    }

    /**
     * The returned text is laid out to the block's width minus padding and clipped to the block.
     */
    public interface IEventTextTransition<T extends IEvent> {
        @NonNull
        CharSequence transition(@NonNull T item);
    }

    private static final int MINUTES_OF_DAY = 24 * 60;
    private static final long MINUTE = 60 * 1000L;

    private final List<T> events = new ArrayList<>();
    /**
     * This is 60 dp in pixels, so one minute is one dp. At density 2 an hour is 120 px and the
     * whole day 2880 px.
     */
    private final float hourHeight;
    /**
     * Width of the hour-label column. Blocks start after it, and a long press inside it creates
     * nothing.
     */
    private final float timeWidth;
    private final float padding;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint eventPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;

    private boolean enableModified = false;
    private boolean enableAddition = false;
    /**
     * Only the date part matters here: dayStart takes midnight of this day as minute 0.
     */
    private long currentDateInMillis = System.currentTimeMillis();
    private IOnEventItemListener<T> onEventItemListener;
    private IEventBackgroundProvider<T> eventBackgroundProvider;
    private IEventTextTransition<T> eventTextTransition;

    /** 正在拖动的日程与拖动的距离（像素） */
    private T dragging;
    private float dragDownY;
    /**
     * Reset to 0 on each new drag, on release and on cancel.
     */
    private float dragOffset;

    public ManpowerScheduleEventView(Context context) {
        this(context, null);
    }

    public ManpowerScheduleEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        hourHeight = 60 * density;
        timeWidth = 48 * density;
        padding = 4 * density;
        linePaint.setColor(0xFFEEEEEE);
        linePaint.setStrokeWidth(density);
        dragPaint.setColor(0x3336D682);
        timePaint.setColor(0xFF999999);
        timePaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        eventPaint.setColor(0xFF333333);
        eventPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // onDown returns true so the detector keeps receiving the rest of the gesture and can
        // report taps and long presses.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // When blocks overlap, findEvent returns the topmost one, which is the last one
                // drawn.
                T item = findEvent(e.getX(), e.getY());
                if (item != null && onEventItemListener != null) {
                    onEventItemListener.onClick(item, ManpowerScheduleEventView.this);
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                T item = findEvent(e.getX(), e.getY());
                if (item != null) {
                    if (enableModified) {
                        dragging = item;
                        dragDownY = e.getY();
                        dragOffset = 0;
                        // Stops a scrolling parent from taking the following moves as a scroll.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        invalidate();
                    }
                } else if (enableAddition && e.getX() > timeWidth && onEventItemListener != null) {
                    // The pressed minute is floored to a half hour: minute 615 (10:15) gives 600,
                    // so 10:00 to 11:00. A press at the very bottom gives at most 23:30, ending at
                    // 00:30 the next day.
                    long begin = dayStart() + (long) (yToMinute(e.getY()) / 30) * 30 * MINUTE;
                    onEventItemListener.onCreate(new Date(begin), new Date(begin + 60 * MINUTE), ManpowerScheduleEventView.this);
                }
            }
        });
    }

    public boolean getEnableModified() {
        return enableModified;
    }

    public void setEnableModified(boolean enableModified) {
        this.enableModified = enableModified;
    }

    public boolean getEnableAddition() {
        return enableAddition;
    }

    public void setEnableAddition(boolean enableAddition) {
        this.enableAddition = enableAddition;
    }

    public long getCurrentDateInMillis() {
        return currentDateInMillis;
    }

    public void setCurrentDateInMillis(long currentDateInMillis) {
        this.currentDateInMillis = currentDateInMillis;
        invalidate();
    }

    public IOnEventItemListener<T> getOnEventItemListener() {
        return onEventItemListener;
    }

    public void setOnEventItemListener(IOnEventItemListener<T> onEventItemListener) {
        this.onEventItemListener = onEventItemListener;
    }

    public IEventBackgroundProvider<T> getEventBackgroundProvider() {
        return eventBackgroundProvider;
    }

    public void setEventBackgroundProvider(IEventBackgroundProvider<T> eventBackgroundProvider) {
        this.eventBackgroundProvider = eventBackgroundProvider;
    }

    public IEventTextTransition<T> getEventTextTransition() {
        return eventTextTransition;
    }

    public void setEventTextTransition(IEventTextTransition<T> eventTextTransition) {
        this.eventTextTransition = eventTextTransition;
    }

    /**
     * Returns the view's own list, so changes made to it show at the next draw.
     */
    public List<T> getEventList() {
        return events;
    }

    public void setEventList(List<T> list) {
        // Entries are copied in, so later changes to the passed list do not show. A null list
        // empties the view, and any drag in progress is dropped.
        events.clear();
        if (list != null) {
            events.addAll(list);
        }
        dragging = null;
        invalidate();
    }

    public void addEvent(@NonNull T item) {
        events.add(item);
        invalidate();
    }

    /** 替换 id 相同的日程，没有时返回 false */
    public boolean replaceEvent(@NonNull T item) {
        for (int i = 0; i < events.size(); i++) {
            // Only the first event with a matching id is replaced.
            if (events.get(i).getId() == item.getId()) {
                events.set(i, item);
                invalidate();
                return true;
            }
        }
        return false;
    }

    public void removeEvent(int id) {
        // The loop walks backwards so that removing an entry does not shift the ones still to
        // check. Every entry with the id is removed.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getId() == id) {
                events.remove(i);
            }
        }
        invalidate();
    }

    private long dayStart() {
        // Midnight of currentDateInMillis, in the default time zone.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(currentDateInMillis);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private int yToMinute(float y) {
        // At density 2, a y of 1230 px below the top padding gives 1230 / 120 * 60 = 615, which is
        // 10:15. The result is clamped, so a press below the grid still maps to 23:59.
        return (int) Math.max(0, Math.min(MINUTES_OF_DAY - 1, (y - getPaddingTop()) / hourHeight * 60));
    }

    private float minuteToY(long minute) {
        // Clamping to the day's range cuts events that cross midnight at the top or bottom edge.
        // An event that lies wholly on another day collapses to zero height.
        return getPaddingTop() + Math.max(0, Math.min(MINUTES_OF_DAY, minute)) * hourHeight / 60;
    }

    private void eventRect(T item, RectF out) {
        long start = dayStart();
        // Millisecond differences are divided into whole minutes, dropping any leftover seconds.
        out.set(timeWidth + padding, minuteToY((item.getBeginDate().getTime() - start) / MINUTE),
                getWidth() - getPaddingRight() - padding, minuteToY((item.getEndDate().getTime() - start) / MINUTE));
        // Only the dragged block follows the finger. Its stored dates stay as they are until the
        // listener acts.
        if (item == dragging) {
            out.offset(0, dragOffset);
        }
    }

    @Nullable
    private T findEvent(float x, float y) {
        for (int i = events.size() - 1; i >= 0; i--) {
            T item = events.get(i);
            eventRect(item, rect);
            // RectF.contains is false for an empty rect, so a zero-height event can never be hit.
            if (rect.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While dragging, move, up and cancel are handled here and never reach the detector; other
        // actions fall through to it.
        if (dragging != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    dragOffset = event.getY() - dragDownY;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    T item = dragging;
                    // The pixel offset becomes minutes rounded to a 15-minute step. At 120 px per
                    // hour, 100 px is 50 minutes, or 3.33 steps, so the result is 45 minutes. An
                    // offset under 7.5 minutes rounds to 0 and reports nothing.
                    long minutes = Math.round(dragOffset / hourHeight * 60 / 15) * 15L;
                    dragging = null;
                    dragOffset = 0;
                    // The block is redrawn at its old place before onChange runs. It moves only
                    // once the listener updates the event.
                    invalidate();
                    if (minutes != 0 && onEventItemListener != null) {
                        onEventItemListener.onChange(new Date(item.getBeginDate().getTime() + minutes * MINUTE),
                                new Date(item.getEndDate().getTime() + minutes * MINUTE), item, this);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    dragging = null;
                    dragOffset = 0;
                    invalidate();
                    return true;
                default:
                    break;
            }
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the full day plus padding. Under an unspecified spec, such as inside a scroll
        // view, resolveSize gives that full height. Under an at-most spec it limits the height to
        // the available size.
        int height = (int) (24 * hourHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = timePaint.getFontMetrics();
        // Draws 25 lines so that 24:00 closes the last hour. Labels are zero-padded, as in 09:00.
        for (int hour = 0; hour <= 24; hour++) {
            float y = minuteToY(hour * 60L);
            canvas.drawLine(timeWidth, y, getWidth(), y, linePaint);
            String text = (hour < 10 ? "0" : "") + hour + ":00";
            // Subtracting half of ascent plus descent centres the label vertically on its line.
            canvas.drawText(text, getPaddingLeft() + padding, y - (metrics.ascent + metrics.descent) / 2, timePaint);
        }
        for (T item : events) {
            eventRect(item, rect);
            // Skips events clamped to zero height and events whose end is not after their begin.
            if (rect.height() <= 0) {
                continue;
            }
            Drawable background = eventBackgroundProvider != null ? eventBackgroundProvider.provide(item) : null;
            if (background != null) {
                background.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                background.draw(canvas);
            }
            if (item == dragging) {
                // A translucent overlay, drawn over the background, marks the block being dragged.
                canvas.drawRect(rect, dragPaint);
            }
            if (eventTextTransition != null) {
                // The width is kept at least 1 px, so a very narrow block still gets a valid
                // layout.
                int width = (int) Math.max(1, rect.width() - 2 * padding);
                CharSequence text = eventTextTransition.transition(item);
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), eventPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                canvas.save();
                // Clipping keeps long text inside the block. save and restore undo the clip and
                // the translation before the next block.
                canvas.clipRect(rect);
                canvas.translate(rect.left + padding, rect.top + padding);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }
}

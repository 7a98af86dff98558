// Stand-in for the CalendarView library (com.haibin.calendarview, not served): only the members this app calls.
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Arrays;

/**
 * A vertical layout holding a CalendarView and a content view below it. Dragging up shrinks the
 * month grid to the selected week (the content follows), dragging down expands it again when the
 * content is scrolled to its top (isScrollTop); expand() and shrink() animate the same. The
 * content is the view named by calendar_content_view_id, else the last child. The scroll
 * listener hears the progress: 0 fully expanded ... -1 fully shrunk. Attributes (looked up by name
 * in the app): default_status (0 expanded, 1 shrunk), calendar_show_mode (0 both, 1 only the week,
 * 2 only the month), calendar_content_view_id.
 */
public class CalendarLayout extends LinearLayout {

    /** Hears how far the calendar is shrunk: 0 expanded ... -1 shrunk. */
    public interface CalenderScrollListener {
        void onScrollPercent(float percent);
    }

    private static final int STATUS_SHRINK = 1;
    private static final int SHOW_ONLY_WEEK = 1;
    private static final int SHOW_ONLY_MONTH = 2;

    private CalendarView mCalendarView;
    private View mContentView;
    private final int mContentViewId;
    private final int mShowMode;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private boolean mIsExpand;
    private int mOffset;
    private CalenderScrollListener mScrollListener;
    private ValueAnimator mAnimator;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private int mDownOffset;
    private boolean mDragging;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int defaultStatus = 0;
        int showMode = 0;
        int contentViewId = 0;
        // Looks up the three layout attributes by name in the app's own resources, where the
        // library reads attributes it declares itself; a name the app does not declare is skipped
        // and its default (0) stays.
        String[] names = {"default_status", "calendar_show_mode", "calendar_content_view_id"};
        int[] ids = new int[names.length];
        int n = 0;
        for (String name : names) {
            int id = CalendarViewDelegate.attrId(context, name);
            if (id != 0) {
                ids[n++] = id;
            }
        }
        if (attrs != null && n > 0) {
            int[] sorted = Arrays.copyOf(ids, n);
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            defaultStatus = CalendarViewDelegate.getInt(context, a, sorted, "default_status", 0);
            showMode = CalendarViewDelegate.getInt(context, a, sorted, "calendar_show_mode", 0);
            contentViewId = CalendarViewDelegate.getResourceId(context, a, sorted, "calendar_content_view_id", 0);
            a.recycle();
        }
        mShowMode = showMode;
        mContentViewId = contentViewId;
        mIsExpand = showMode != SHOW_ONLY_WEEK && (defaultStatus != STATUS_SHRINK || showMode == SHOW_ONLY_MONTH);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCalendarView = findCalendarView(this);
        if (mContentViewId != 0) {
            mContentView = findViewById(mContentViewId);
        }
        if (mContentView == null) {
            // the content is the last child that does not hold the calendar
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child != mCalendarView && !(child instanceof ViewGroup && findCalendarView((ViewGroup) child) != null)) {
                    mContentView = child;
                    break;
                }
            }
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setCalenderScrollListener(CalenderScrollListener listener) {
        mScrollListener = listener;
    }

    /** Whether the month grid is shown (not shrunk to the week). */
    public boolean isExpand() {
        return mIsExpand;
    }

    public boolean expand() {
        return expand(240);
    }

    /** Animates to the month grid; false when it cannot expand. */
    public boolean expand(int duration) {
        if (mCalendarView == null || mShowMode == SHOW_ONLY_WEEK) {
            return false;
        }
        animateTo(0, duration);
        return true;
    }

    public boolean shrink() {
        return shrink(240);
    }

    /** Animates to the selected week; false when it cannot shrink. */
    public boolean shrink(int duration) {
        if (mCalendarView == null || mShowMode == SHOW_ONLY_MONTH) {
            return false;
        }
        animateTo(mCalendarView.getMaxCollapse(), duration);
        return true;
    }

    /** Whether the content view is scrolled to its top (so a drag down may expand the calendar). */
    protected boolean isScrollTop() {
        return !canScrollUp(mContentView);
    }

    /** Whether the view, or a shown view inside it, is scrolled away from its top. */
    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateTo(int target, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final boolean expand = target == 0;
        mIsExpand = expand;
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.addUpdateListener(a -> applyOffset((int) a.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
            }
        });
        mAnimator.start();
    }

    private void applyOffset(int offset) {
        if (mCalendarView == null) {
            return;
        }
        int max = mCalendarView.getMaxCollapse();
        mOffset = Math.max(0, Math.min(max, offset));
        mCalendarView.setCollapseOffset(mOffset);
        if (mScrollListener != null && max > 0) {
            mScrollListener.onScrollPercent(-mOffset / (float) max);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCalendarView == null || mAnimator != null || mDragging) {
            return;
        }
        // keeps the state once the grid's height is known (or has changed with the month)
        final int target = mIsExpand ? 0 : mCalendarView.getMaxCollapse();
        if (target != mOffset) {
            post(() -> {
                if (mAnimator == null && !mDragging) {
                    applyOffset(mIsExpand ? 0 : mCalendarView.getMaxCollapse());
                }
            });
        }
    }

    private boolean canDrag(float dy, float y) {
        if (mCalendarView == null || mShowMode != 0) {
            return false;
        }
        int max = mCalendarView.getMaxCollapse();
        if (dy < 0) {
            return mOffset < max;
        }
        boolean onCalendar = y < mCalendarView.getBottom();
        return mOffset > 0 && (onCalendar || isScrollTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && canDrag(dy, mDownY)) {
                    startDrag(ev);
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mDragging = true;
        mDownY = ev.getY();
        mDownOffset = mOffset;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
        }
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = event.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && canDrag(dy, mDownY)) {
                        startDrag(event);
                    }
                    return true;
                }
                mVelocityTracker.addMovement(event);
                applyOffset(mDownOffset - Math.round(event.getY() - mDownY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int max = mCalendarView.getMaxCollapse();
                    float velocity = 0f;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(event);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        velocity = mVelocityTracker.getYVelocity();
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    boolean toShrink = Math.abs(velocity) > mMinFlingVelocity ? velocity < 0 : mOffset > max / 2;
                    if (toShrink) {
                        shrink(200);
                    } else {
                        expand(200);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

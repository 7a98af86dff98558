/*
 * Decides on each touch event whether the parent may intercept. On the down event it blocks the
 * parent. On every move it compares the step since the previous event with how the list can still
 * scroll. It lets the parent intercept again only when the list cannot move further in the
 * dominant direction.
 */
package com.seldevex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a scrolling parent: while it can scroll in the direction of the touch, the
 * parent is kept from taking the gesture.
 */
public class WithoutScrollConflictRecycleView extends RecyclerView {

    private float mLastX;
    private float mLastY;

    public WithoutScrollConflictRecycleView(Context context) {
        super(context);
    }

    public WithoutScrollConflictRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithoutScrollConflictRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                // Blocking from the first event keeps the parent from taking the gesture before
                // the first move has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                float dy = ev.getY() - mLastY;
                // The larger axis decides; a finger moving down (dy > 0) pulls content toward its
                // start, so direction -1 is checked. For dx = 5 and dy = -20 the vertical axis
                // wins and canScrollVertically(1) is asked.
                boolean canScroll = Math.abs(dy) >= Math.abs(dx)
                        ? canScrollVertically(dy > 0 ? -1 : 1)
                        : canScrollHorizontally(dx > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                // Deltas are measured from the previous event, not from the down point, so a
                // change of direction is seen at once.
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Measures the pager to the height of one registered page. Pages are stored by position through
 * setObjectForPosition. resetHeight chooses the position and requests layout, and onMeasure then
 * measures that page with unbounded height and fixes the pager to it. When swiping is off, both
 * touch handlers refuse events.
 */
package com.seldevex.base.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the page at the current position. Pages register their views with
 * {@link #setObjectForPosition(View, int)}; swiping can be turned off.
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * Keeps strong references to the page views; registering a position again replaces the earlier
     * view.
     */
    private final Map<Integer, View> mViews = new HashMap<>();
    /**
     * This does not follow page swipes by itself; only resetHeight changes it.
     */
    private int mCurrentPosition = 0;
    private boolean mScrollable = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    /**
     * Measures again with the height of the page at this position.
     */
    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    public void setObjectForPosition(View view, int position) {
        mViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mViews.get(mCurrentPosition);
        if (view != null) {
            // The UNSPECIFIED height lets the page report its full content height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight();
            // When the page is unregistered or measures 0, the parent's own spec is kept.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the pager from starting a drag; setCurrentItem is not overridden
        // and still changes the page.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}

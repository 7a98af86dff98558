/*
 * Fixes how long page changes take. initViewPagerScroll puts this Scroller into the pager's
 * private field by reflection. Both startScroll overloads then ignore the requested duration and
 * use mScrollDuration instead.
 */
package com.seldevex.base.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A Scroller with a set duration, put into a ViewPager so page changes take that long.
 */
public class ViewPagerScroller extends Scroller {

    private static final Interpolator INTERPOLATOR = t -> {
        t -= 1.0f;
        // Quintic ease-out, f(t) = (t − 1)^5 + 1, going from 0 at t = 0 to 1 at t = 1; fast at
        // first and then slowing, e.g. t = 0.5 gives 0.96875.
        return t * t * t * t * t + 1.0f;
    };

    /**
     * Milliseconds, as Scroller durations are.
     */
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context, INTERPOLATOR);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the pager asks for is dropped in favour of mScrollDuration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * Replaces the pager's private scroller with this one.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            // If the field cannot be found or set, the exception is only printed and the pager
            // keeps its own scroller.
            e.printStackTrace();
        }
    }
}

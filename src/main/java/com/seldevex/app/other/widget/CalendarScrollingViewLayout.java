/*
 * Extends the calendar library's CalendarLayout so its scroll-top check works on content that
 * contains nested scrolling views. isScrollTop finds the first visible ScrollingView under the
 * layout's private content view, which getContentView reads by reflection. It reports top when
 * that view's vertical offset is zero and falls back to the base check when none is found. The
 * search result is cached until the next onLayout. For a ViewPager2 the search returns a wrapper,
 * stored as a tag on the pager, that forwards vertical scroll queries to the scrolling view inside
 * the page currently shown.
 */
package com.seldevex.app.other.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.haibin.calendarview.CalendarLayout;
import com.seldevex.app.R;

import java.lang.reflect.Field;

public final class CalendarScrollingViewLayout extends CalendarLayout {

    /**
     * Static, so every instance shares it and the reflective lookup runs only once.
     */
    private static Field mContentViewField;
    /**
     * Cleared on every layout pass because the hierarchy under the content view may have changed;
     * this forces isScrollTop to search again.
     */
    private boolean isAttemptFind = false;
    private ScrollingView mScrollingContent;

    public CalendarScrollingViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isAttemptFind = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected boolean isScrollTop() {
        if (!isAttemptFind) {
            isAttemptFind = true;
            // A null result is cached too, so until the next layout every call goes straight to
            // super.isScrollTop without searching.
            mScrollingContent = findScrollingView(getContentView());
        }
        if (mScrollingContent != null) {
            return mScrollingContent.computeVerticalScrollOffset() == 0;
        } else {
            return super.isScrollTop();
        }
    }

    private @Nullable
    View getContentView() {
        try {
            if (mContentViewField == null) {
                mContentViewField = CalendarLayout.class.getDeclaredField("mContentView");
            }
            if (!mContentViewField.isAccessible()) {
                mContentViewField.setAccessible(true);
            }
            // Any reflection failure yields null. findScrollingView turns that into null, and
            // isScrollTop then uses the base check.
            return (View) mContentViewField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            //EMPTY
        }
        return null;
    }

    private static @Nullable
    ScrollingView findScrollingView(View view) {
        // Hidden or gone subtrees are skipped, so a scrolling view inside an invisible container
        // never counts.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }

        if (view instanceof ScrollingView) {
            return (ScrollingView) view;
        } else if (view instanceof ViewPager2) {
            final Object vpScrollView = view.getTag(R.id.id_calendar_calendar_vp_scroll_view);
            if (vpScrollView instanceof ScrollingView) {
                return (ScrollingView) vpScrollView;
            } else {
                //init
                final ScrollingView impl = new ViewPageScrollViewImpl((ViewPager2) view);
                view.setTag(R.id.id_calendar_calendar_vp_scroll_view, impl);
                return impl;
            }
        } else if (view instanceof ViewGroup) {
            final ViewGroup container = (ViewGroup) view;
            // Searches depth-first in child order, and the first match wins.
            for (int i = 0, count = container.getChildCount(); i < count; i++) {
                final ScrollingView impl = findScrollingView(container.getChildAt(i));
                if (impl != null) {
                    return impl;
                }
            }
        }

        return null;
    }

    private static final class ViewPageScrollViewImpl implements ScrollingView {

        private final ViewPager2 viewPager;
        /**
         * Child 0 of the ViewPager2 is expected to be its internal RecyclerView. If it is anything
         * else, every vertical query returns 0.
         */
        private final RecyclerView vpContent;

        private View directChild;
        private ScrollingView curScrollView;

        ViewPageScrollViewImpl(ViewPager2 viewPager2) {
            //cache
            viewPager = viewPager2;
            final View childAt = viewPager2.getChildAt(0);
            vpContent = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
        }

        @Override
        public int computeHorizontalScrollExtent() {
            // Only vertical scrolling is forwarded; the horizontal values are always 0.
            return 0;
        }

        @Override
        public int computeHorizontalScrollOffset() {
            return 0;
        }

        @Override
        public int computeHorizontalScrollRange() {
            return 0;
        }

        @Override
        public int computeVerticalScrollRange() {
            final ScrollingView scrollView = getScrollView();
            return scrollView == null ? 0 : scrollView.computeVerticalScrollRange();
        }

        @Override
        public int computeVerticalScrollOffset() {
            final ScrollingView scrollView = getScrollView();
            return scrollView == null ? 0 : scrollView.computeVerticalScrollOffset();
        }

        @Override
        public int computeVerticalScrollExtent() {
            final ScrollingView scrollView = getScrollView();
            return scrollView == null ? 0 : scrollView.computeVerticalScrollExtent();
        }

        private @Nullable
        ScrollingView getScrollView() {
            if (vpContent == null) {
                return null;
            }

            final int curIndex = viewPager.getCurrentItem();

            //Cache
            if (directChild == null || curIndex != vpContent.getChildAdapterPosition(directChild)) {
                View curDirectChild;
                for (int i = 0, count = vpContent.getChildCount(); i < count; i++) {
                    curDirectChild = vpContent.getChildAt(i);
                    if (vpContent.getChildAdapterPosition(curDirectChild) == curIndex) {
                        directChild = curDirectChild;
                        curScrollView = findScrollingView(directChild);
                        return curScrollView;
                    }
                }
                // No laid-out child matches yet, so callers get 0. The old cache stays, and the
                // next call scans again.
                return null;
            }
            return curScrollView;
        }
    }
}

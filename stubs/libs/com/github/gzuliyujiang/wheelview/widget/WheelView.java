// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview, not served): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel of items: the current item sits in the middle between two lines, the others
 * above and below in grey. Dragging or flinging moves it; it always settles on an item and then
 * reports it through OnWheelChangedListener.onWheelSelected.
 */
public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private static final int VISIBLE_ITEM_COUNT = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final int mItemHeight;

    private List<?> mData = Collections.emptyList();
    private WheelFormatter mFormatter;
    private OnWheelChangedListener mListener;
    private int mCurrentPosition;
    /** Scroll distance from item 0, in pixels. */
    private int mScrollY;
    private int mScrollState = SCROLL_STATE_IDLE;
    private VelocityTracker mVelocityTracker;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mItemHeight = Math.round(40 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * scaled);
        mTextPaint.setColor(Color.parseColor("#FF999999"));
        mSelectedTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedTextPaint.setTextSize(16 * scaled);
        mSelectedTextPaint.setColor(Color.parseColor("#FF333333"));
        mLinePaint.setColor(Color.parseColor("#FFE5E5E5"));
        mLinePaint.setStrokeWidth(Math.max(1f, density));
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /** Shows the items, the first one current. */
    public void setData(List<?> data) {
        setData(data, 0);
    }

    /** Shows the items with the one at defaultPosition current. */
    public void setData(List<?> data, int defaultPosition) {
        mData = data == null ? Collections.emptyList() : data;
        mScroller.forceFinished(true);
        mCurrentPosition = clampPosition(defaultPosition);
        mScrollY = mCurrentPosition * mItemHeight;
        setScrollState(SCROLL_STATE_IDLE);
        invalidate();
    }

    public List<?> getData() {
        return mData;
    }

    /** The current item, or null when the wheel is empty. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        if (mCurrentPosition < 0 || mCurrentPosition >= mData.size()) {
            return null;
        }
        return (T) mData.get(mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Makes the item at position current at once (and reports it when it changed). */
    public void scrollTo(int position) {
        mScroller.forceFinished(true);
        int target = clampPosition(position);
        mScrollY = target * mItemHeight;
        setScrollState(SCROLL_STATE_IDLE);
        settle(target);
        invalidate();
    }

    public void setFormatter(WheelFormatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    private String formatItem(int position) {
        Object item = mData.get(position);
        if (item == null) {
            return "";
        }
        return mFormatter != null ? mFormatter.formatItem(item) : item.toString();
    }

    private int clampPosition(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(mData.size() - 1, position));
    }

    private int maxScrollY() {
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    private void settle(int position) {
        boolean changed = position != mCurrentPosition;
        mCurrentPosition = position;
        if (changed && mListener != null && !mData.isEmpty()) {
            mListener.onWheelSelected(this, position);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mListener != null) {
                mListener.onWheelScrollStateChanged(this, state);
            }
        }
    }

    private void onScrollChanged() {
        if (mListener != null) {
            mListener.onWheelScrolled(this, mScrollY - mCurrentPosition * mItemHeight);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < mData.size(); i++) {
            width = Math.max(width, (int) Math.ceil(mSelectedTextPaint.measureText(formatItem(i))));
        }
        width += getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, mLinePaint);
        if (mData.isEmpty()) {
            return;
        }
        int middle = Math.round(mScrollY / (float) mItemHeight);
        int reach = (getHeight() / mItemHeight) / 2 + 2;
        int from = Math.max(0, middle - reach);
        int to = Math.min(mData.size() - 1, middle + reach);
        for (int i = from; i <= to; i++) {
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            Paint paint = i == middle ? mSelectedTextPaint : mTextPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            // items fade towards the edges
            float distance = Math.abs(itemCenter - centerY) / (getHeight() / 2f);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.8f)));
            canvas.drawText(formatItem(i), centerX, baseline, paint);
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    mScrollY = Math.max(0, Math.min(maxScrollY(), mScrollY - Math.round(y - mLastY)));
                    mLastY = y;
                    onScrollChanged();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScrollY());
                        // the fling ends on an item
                        int end = Math.round(mScroller.getFinalY() / (float) mItemHeight) * mItemHeight;
                        mScroller.setFinalY(end);
                    } else {
                        snapTo(Math.round(mScrollY / (float) mItemHeight));
                    }
                } else {
                    // a tap on an item above or below the middle brings it to the middle
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / mItemHeight);
                    snapTo(mCurrentPosition + steps);
                    performClick();
                }
                setScrollState(SCROLL_STATE_SCROLLING);
                releaseVelocityTracker();
                postInvalidateOnAnimation();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(mScrollY / (float) mItemHeight));
                setScrollState(SCROLL_STATE_SCROLLING);
                releaseVelocityTracker();
                postInvalidateOnAnimation();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void snapTo(int position) {
        int target = clampPosition(position) * mItemHeight;
        mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 200);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollY = Math.max(0, Math.min(maxScrollY(), mScroller.getCurrY()));
            onScrollChanged();
            postInvalidateOnAnimation();
        } else {
            int position = clampPosition(Math.round(mScrollY / (float) mItemHeight));
            mScrollY = position * mItemHeight;
            setScrollState(SCROLL_STATE_IDLE);
            settle(position);
            invalidate();
        }
    }
}

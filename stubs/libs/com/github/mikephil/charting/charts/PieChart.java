// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A pie (or ring, with the hole on) drawn from its PieData: one slice per entry, sized by its
 * value, coloured from the data set's colours, with the value label in the slice and the centre
 * text in the middle. A tap highlights the slice under it and reports it to the listener (a tap
 * on the highlighted slice or outside the pie clears it); a drag turns the pie when rotation is on.
 */
public class PieChart extends View {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float mDensity;
    private final int mTouchSlop;

    private PieData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private int mHighlightedIndex = -1;
    private boolean mUsePercentValues;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    /**
     * The coefficient is only stored and clamped in this stub: a drag turns the pie only while the
     * finger moves, unlike MPAndroidChart, which keeps the pie spinning after a fling and slows it
     * by this factor.
     */
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDrawEntryLabels = true;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    private float mDownX, mDownY;
    private float mDownAngle, mDownRotation;
    private boolean mMoved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(12f * mDensity);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = normalize(angle);
        invalidate();
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Whether entry labels are drawn in the slices (the entries this app makes carry none). */
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public PieData getData() {
        return mData;
    }

    /** Sets the data; any highlight is cleared. Call invalidate() to redraw. */
    public void setData(PieData data) {
        mData = data;
        mHighlightedIndex = -1;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Highlights the slices given by index (x); null or empty clears it. Listeners are not called. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept here, as a slice index taken from its x, so any further
        // highlights in the array are ignored, unlike MPAndroidChart, which keeps and draws every
        // highlight given.
        mHighlightedIndex = highs == null || highs.length == 0 || highs[0] == null ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices round (X) and out (Y) from nothing over the given milliseconds. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseX = 0f;
        mPhaseY = 0f;
        animatorX.start();
        animatorY.start();
    }

    private float shiftPx() {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        return set == null ? 0f : set.getSelectionShift() * mDensity;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - (mExtraLeft + mExtraRight) * mDensity;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - (mExtraTop + mExtraBottom) * mDensity;
        return Math.max(0f, Math.min(w, h) / 2f - shiftPx());
    }

    private float centerX() {
        return getPaddingLeft() + mExtraLeft * mDensity
                + (getWidth() - getPaddingLeft() - getPaddingRight() - (mExtraLeft + mExtraRight) * mDensity) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + mExtraTop * mDensity
                + (getHeight() - getPaddingTop() - getPaddingBottom() - (mExtraTop + mExtraBottom) * mDensity) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        float cx = centerX();
        float cy = centerY();
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = mData == null ? 0f : mData.getYValueSum();
        if (set != null && total > 0f && radius > 0f) {
            float gap = (float) Math.toDegrees(set.getSliceSpace() * mDensity / radius);
            float angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseX;
                if (sweep > 0f) {
                    float r = i == mHighlightedIndex ? radius + shiftPx() : radius;
                    mOval.set(cx - r, cy - r, cx + r, cy + r);
                    mSlicePaint.setColor(set.getColor(i));
                    float drawnGap = set.getEntryCount() > 1 ? Math.min(gap, sweep / 2f) : 0f;
                    canvas.drawArc(mOval, angle + drawnGap / 2f, sweep - drawnGap, true, mSlicePaint);
                }
                angle += sweep;
            }
        }
        if (mDrawHole && radius > 0f) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mHolePaint.setColor(mTransparentCircleColor);
                mHolePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
            }
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        if (set != null && total > 0f && radius > 0f) {
            drawValues(canvas, set, total, radius, cx, cy);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
            // The centre text is drawn here as one line of plain text, so line breaks and styling
            // spans are lost, unlike MPAndroidChart, which lays it out over several lines and
            // keeps its spans.
            canvas.drawText(mCenterText.toString(), cx, cy - (fm.ascent + fm.descent) / 2f, mCenterTextPaint);
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float radius, float cx, float cy) {
        ValueFormatter formatter = mData.getValueFormatter();
        mValuePaint.setTextSize(mData.getValueTextSize() * mDensity);
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setAlpha((int) (Color.alpha(mData.getValueTextColor()) * mPhaseY));
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        float labelRadius = mDrawHole ? (radius + radius * mHoleRadiusPercent / 100f) / 2f : radius * 0.6f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * mPhaseX;
            if (sweep > 0f) {
                float value = mUsePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                String label = formatter != null ? formatter.getPieLabel(value, entry) : String.valueOf(value);
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (labelRadius * Math.cos(mid));
                float y = cy + (float) (labelRadius * Math.sin(mid)) - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(label, x, y, mValuePaint);
            }
            angle += sweep;
        }
    }

    /** The slice under (x, y), or -1 outside the pie. */
    private int indexAt(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = mData == null ? 0f : mData.getYValueSum();
        if (set == null || total <= 0f) {
            return -1;
        }
        float dx = x - centerX();
        float dy = y - centerY();
        if (Math.hypot(dx, dy) > radius() + shiftPx()) {
            return -1;
        }
        float angle = normalize(angleOf(x, y) - mRotationAngle);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }

    private float angleOf(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX())));
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownAngle = angleOf(mDownX, mDownY);
                mDownRotation = mRotationAngle;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                    if (mRotateEnabled && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mMoved && mRotateEnabled) {
                    setRotationAngle(mDownRotation + angleOf(event.getX(), event.getY()) - mDownAngle);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (!mHighlightPerTapEnabled) {
            return;
        }
        int index = indexAt(x, y);
        if (index < 0 || index == mHighlightedIndex) {
            mHighlightedIndex = -1;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        mHighlightedIndex = index;
        invalidate();
        if (mSelectionListener != null) {
            PieEntry entry = mData.getDataSet().getEntryForIndex(index);
            mSelectionListener.onValueSelected(entry, new Highlight(index, entry.getValue(), 0));
        }
    }
}

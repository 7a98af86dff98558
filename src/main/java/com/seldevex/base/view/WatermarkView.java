package com.seldevex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Draws the app-wide watermark text, tilted and repeated over the whole view. The text is set
 * once for every watermark view through {@link #setWatermarkText(String)}.
 */
public class WatermarkView extends View {

    private static String sWatermarkText;
    private static final Set<WatermarkView> sViews =
            Collections.newSetFromMap(new WeakHashMap<WatermarkView, Boolean>());

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** This view's own text, drawn instead of the app-wide one when set ("" draws nothing). */
    private String mCustomText;

    public WatermarkView(Context context) {
        this(context, null);
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.argb(26, 0, 0, 0));
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(false);
        setFocusable(false);
    }

    /**
     * Sets the watermark text of every watermark view, present and future.
     */
    public static void setWatermarkText(String text) {
        sWatermarkText = text;
        for (WatermarkView view : sViews.toArray(new WatermarkView[0])) {
            view.invalidate();
        }
    }

    /**
     * Sets the text of this view only, in place of the app-wide text; null goes back to it.
     */
    public void setCustomText(String text) {
        mCustomText = text;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sViews.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        sViews.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = mCustomText != null ? mCustomText : sWatermarkText;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float textWidth = mPaint.measureText(text);
        float stepX = textWidth + 60 * getResources().getDisplayMetrics().density;
        float stepY = 100 * getResources().getDisplayMetrics().density;
        canvas.save();
        canvas.rotate(-30, width / 2f, height / 2f);
        // The rotated canvas must still cover the corners, so the grid runs past every edge.
        int diagonal = (int) Math.hypot(width, height);
        for (float y = -diagonal; y < diagonal * 2; y += stepY) {
            for (float x = -diagonal; x < diagonal * 2; x += stepX) {
                canvas.drawText(text, x, y, mPaint);
            }
        }
        canvas.restore();
    }
}

package com.seldevex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a white rounded card with a soft shadow around it. The shadow sits in
 * the layout's padding, which is at least the shadow radius.
 */
public class RoundShadowLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mCornerRadius;
    private final float mShadowRadius;

    public RoundShadowLayout(Context context) {
        this(context, null);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mCornerRadius = 8 * density;
        mShadowRadius = 4 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mShadowRadius, 0, density, Color.argb(26, 0, 0, 0));
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) Math.ceil(mShadowRadius);
        setPadding(Math.max(getPaddingLeft(), pad), Math.max(getPaddingTop(), pad),
                Math.max(getPaddingRight(), pad), Math.max(getPaddingBottom(), pad));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        super.onDraw(canvas);
    }
}

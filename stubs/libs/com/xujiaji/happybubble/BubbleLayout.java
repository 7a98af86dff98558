// Stand-in for the HappyBubble library (com.xujiaji.happybubble, not served): only the members this app calls.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame drawn as a rounded bubble with a shadow and a triangular "look" (arrow) on one edge.
 * lookPosition is the distance from the start of that edge to the start of the arrow, lookWidth its
 * base and lookLength its height. The padding keeps the children inside the bubble.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private Look mLook = Look.BOTTOM;
    private int mLookPosition;
    private int mLookWidth;
    private int mLookLength;
    private int mShadowColor = Color.GRAY;
    private int mShadowRadius;
    private int mShadowX;
    private int mShadowY;
    private int mBubbleRadius;
    private int mBubbleColor = Color.WHITE;
    /** The padding the layout XML gave; the shadow and the look are added to it. */
    private final int mBaseLeft, mBaseTop, mBaseRight, mBaseBottom;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBaseLeft = getPaddingLeft();
        mBaseTop = getPaddingTop();
        mBaseRight = getPaddingRight();
        mBaseBottom = getPaddingBottom();
        setWillNotDraw(false);
        // the shadow layer of a path needs software drawing
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // These defaults always apply, because the attributes are never read; the library takes
        // the look side, position, sizes, shadow and colors from the layout XML.
        mLookWidth = Util.dpToPx(context, 17);
        mLookLength = Util.dpToPx(context, 17);
        mShadowRadius = Util.dpToPx(context, 3.3f);
        mShadowY = Util.dpToPx(context, 1);
        mBubbleRadius = Util.dpToPx(context, 7);
        mPaint.setStyle(Paint.Style.FILL);
        updatePadding();
    }

    public void setLook(Look look) {
        mLook = look;
        updatePadding();
    }

    public Look getLook() {
        return mLook;
    }

    public void setLookPosition(int lookPosition) {
        mLookPosition = lookPosition;
    }

    public int getLookPosition() {
        return mLookPosition;
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
    }

    public int getLookWidth() {
        return mLookWidth;
    }

    public void setLookLength(int lookLength) {
        mLookLength = lookLength;
        updatePadding();
    }

    public int getLookLength() {
        return mLookLength;
    }

    public void setBubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
    }

    public void setShadowRadius(int shadowRadius) {
        mShadowRadius = shadowRadius;
        updatePadding();
    }

    public void setShadowX(int shadowX) {
        mShadowX = shadowX;
        updatePadding();
    }

    public void setShadowY(int shadowY) {
        mShadowY = shadowY;
        updatePadding();
    }

    private void updatePadding() {
        int left = mBaseLeft + mShadowRadius + Math.max(0, -mShadowX);
        int top = mBaseTop + mShadowRadius + Math.max(0, -mShadowY);
        int right = mBaseRight + mShadowRadius + Math.max(0, mShadowX);
        int bottom = mBaseBottom + mShadowRadius + Math.max(0, mShadowY);
        switch (mLook) {
            case LEFT:
                left += mLookLength;
                break;
            case TOP:
                top += mLookLength;
                break;
            case RIGHT:
                right += mLookLength;
                break;
            default:
                bottom += mLookLength;
                break;
        }
        setPadding(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the bubble body lies inside the shadow and look space; the XML padding is inside the body
        mRect.set(getPaddingLeft() - mBaseLeft, getPaddingTop() - mBaseTop,
                getWidth() - (getPaddingRight() - mBaseRight), getHeight() - (getPaddingBottom() - mBaseBottom));
        if (mRect.width() <= 0 || mRect.height() <= 0) {
            return;
        }
        mPath.reset();
        float r = Math.min(mBubbleRadius, Math.min(mRect.width(), mRect.height()) / 2f);
        mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        Path look = new Path();
        switch (mLook) {
            case LEFT: {
                float start = clamp(mRect.top + mLookPosition, mRect.top, mRect.bottom - mLookWidth);
                look.moveTo(mRect.left, start);
                look.lineTo(mRect.left - mLookLength, start + mLookWidth / 2f);
                look.lineTo(mRect.left, start + mLookWidth);
                break;
            }
            case TOP: {
                float start = clamp(mRect.left + mLookPosition, mRect.left, mRect.right - mLookWidth);
                look.moveTo(start, mRect.top);
                look.lineTo(start + mLookWidth / 2f, mRect.top - mLookLength);
                look.lineTo(start + mLookWidth, mRect.top);
                break;
            }
            case RIGHT: {
                float start = clamp(mRect.top + mLookPosition, mRect.top, mRect.bottom - mLookWidth);
                look.moveTo(mRect.right, start);
                look.lineTo(mRect.right + mLookLength, start + mLookWidth / 2f);
                look.lineTo(mRect.right, start + mLookWidth);
                break;
            }
            default: {
                float start = clamp(mRect.left + mLookPosition, mRect.left, mRect.right - mLookWidth);
                look.moveTo(start, mRect.bottom);
                look.lineTo(start + mLookWidth / 2f, mRect.bottom + mLookLength);
                look.lineTo(start + mLookWidth, mRect.bottom);
                break;
            }
        }
        look.close();
        mPath.op(look, Path.Op.UNION);
        mPaint.setColor(mBubbleColor);
        mPaint.setShadowLayer(mShadowRadius, mShadowX, mShadowY, mShadowColor);
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

    private static float clamp(float value, float min, float max) {
        return max < min ? min : Math.max(min, Math.min(max, value));
    }
}

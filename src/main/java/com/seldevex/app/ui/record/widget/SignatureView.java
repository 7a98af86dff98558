/*
 * Captures a finger-drawn signature as a stack of smooth strokes and exports it as a bitmap
 * cropped to the ink. Each touch gesture opens a new Path on the stack, move events extend the top
 * path with quadratic curves, and onDraw paints every path with the one shared stroke paint. back
 * and clear remove strokes and keep the touched flag in step with whether any stroke remains.
 * getBitmap renders the view off screen and trims the empty margins through clearBlank.
 */
package com.seldevex.app.ui.record.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.seldevex.app.R;
import com.seldevex.app.other.util.ResourceUtilKt;

import java.util.Stack;

/**
 * 手写签名
 */
public class SignatureView extends View {
    /**
     * Strokes in drawing order; the top one is the stroke being drawn and the one back removes.
     */
    private final Stack<Path> mPaths;
    private final Paint mPaint;
    /**
     * Last touch point accepted into the stroke; a move shorter than the touch slop on both axes
     * leaves it unchanged, so small motions add up until one axis reaches the slop.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Minimum distance in pixels, per axis, that a move must cover before a curve segment is
     * added.
     */
    private final float mScaledTouchSlop;
    private PaintFlagsDrawFilter mDrawFilter;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaths = new Stack<>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        // Round caps and joins let consecutive short segments meet without visible corners.
        mPaint.setStrokeWidth(ResourceUtilKt.resDimen(R.dimen.dp_3, getResources()));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setDither(true);

        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The lazily created filter adds anti-aliasing and bitmap filtering to every draw on this
        // canvas.
        canvas.setDrawFilter(getDrawFilter());
        for (Path mPath : mPaths) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * True once a gesture has ended with at least one stroke present; back and clear reset it when
     * no stroke is left.
     */
    private boolean isTouchedSignature = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so after a down the view keeps receiving the move and up
        // events of that gesture.
        boolean redraw = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // Passing true pushes a new path, so each down starts a separate stroke that back
                // can undo on its own.
                getPath(true).moveTo(mLastX, mLastY);
                redraw = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float dx = Math.abs(moveX - mLastX);
                float dy = Math.abs(moveY - mLastY);
                // Example with slop 8: dx 5, dy 9 passes because dy reaches 8; dx 5, dy 5 is
                // ignored and the last point stays.
                if (dx >= mScaledTouchSlop || dy >= mScaledTouchSlop) {
                    // The previous point is the control point and the midpoint is the end, e.g.
                    // last (10,10), new (30,20) gives control (10,10) and end (20,15), so
                    // consecutive segments join smoothly.
                    float x = (mLastX + moveX) / 2;
                    float y = (mLastY + moveY) / 2;
                    getPath(false).quadTo(mLastX, mLastY, x, y);
                    redraw = true;
                    mLastX = moveX;
                    mLastY = moveY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel add no geometry; they only refresh the touched flag.
                isTouchedSignature = !mPaths.isEmpty();
                break;
            case MotionEvent.ACTION_CANCEL:
                isTouchedSignature = !mPaths.isEmpty();
                break;
            default:
                break;
        }
        if (redraw) {
            invalidate();
        }
        return true;
    }

    /**
     * Removes the most recent stroke; an empty stack is left as is with no redraw.
     */
    public void back() {
        if (mPaths.empty()) {
            return;
        }
        mPaths.pop();
        if (mPaths.empty()) {
            isTouchedSignature = false;
        }
        invalidate();
    }

    public void clear() {
        isTouchedSignature = false;
        if (mPaths.empty()) {
            return;
        }
        mPaths.clear();
        invalidate();
    }

    public Bitmap getBitmap() {
        // The view needs a nonzero width and height, since Bitmap.createBitmap rejects a size of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view's whole content, background included, into the off-screen bitmap.
        draw(canvas);
        try {
            return clearBlank(bitmap);
        } finally {
            // The full-size bitmap is recycled after clearBlank builds the cropped one, whether
            // cropping returns or throws.
            bitmap.recycle();
        }
    }

    public boolean getTouched() {
        return isTouchedSignature;
    }

    private PaintFlagsDrawFilter getDrawFilter() {
        if (mDrawFilter == null) {
            mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
        return mDrawFilter;
    }

    /**
     * Returns a freshly pushed path when force is true or the stack is empty, otherwise the top
     * path, so a move with no earlier down still gets a path.
     */
    private Path getPath(boolean force) {
        Path path;
        if (force || mPaths.isEmpty()) {
            path = new Path();
            mPaths.push(path);
        } else {
            path = mPaths.peek();
        }
        return path;
    }

    /**
     * Finds the bounding box of pixels whose ARGB value is not 0, scanning rows from the top and
     * the bottom, then columns from the left and the right, each scan stopping at its first hit.
     * Example: ink only in rows 5 to 9 and columns 20 to 40 gives a 21 by 5 crop at (20,5). When
     * every pixel is 0, all bounds stay 0 and the result is the single pixel at (0,0).
     */
    private Bitmap clearBlank(Bitmap bitmap) {
        int H = bitmap.getHeight();
        int W = bitmap.getWidth();
        int top = 0, left = 0, right = 0, bottom = 0;
        int[] pixs = new int[W];
        boolean isStop = false;
        for (int y = 0; y < H; y++) {
            bitmap.getPixels(pixs, 0, W, 0, y, W, 1);
            for (int i = 0; i < W; i++) {
                if (pixs[i] != 0) {
                    top = y;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        isStop = false;
        for (int y = H - 1; y >= 0; y--) {
            bitmap.getPixels(pixs, 0, W, 0, y, W, 1);
            for (int i = 0; i < W; i++) {
                if (pixs[i] != 0) {
                    bottom = y;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        // Columns are read one at a time with stride 1, so the buffer is resized to hold H pixels.
        pixs = new int[H];
        isStop = false;
        for (int x = 0; x < W; x++) {
            bitmap.getPixels(pixs, 0, 1, x, 0, 1, H);
            for (int i = 0; i < H; i++) {
                if (pixs[i] != 0) {
                    left = x;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        isStop = false;
        for (int x = W - 1; x >= 0; x--) {
            bitmap.getPixels(pixs, 0, 1, x, 0, 1, H);
            for (int i = 0; i < H; i++) {
                if (pixs[i] != 0) {
                    right = x;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}

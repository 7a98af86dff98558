package com.seldevex.app.ui.mine.widget.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevex.app.ui.mine.widget.floatingview.listener.FloatClickListener;
import com.seldevex.app.ui.mine.widget.floatingview.listener.FloatMoveListener;

/**
 * A floating view the user can drag inside its parent; a touch that does not move reports a click,
 * a drag reports each move.
 */
public class FloatRootView extends FrameLayout {

    private FloatClickListener floatClickListener;
    private FloatMoveListener floatMoveListener;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean isDragging;

    public FloatRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFloatClickListener(FloatClickListener floatClickListener) {
        this.floatClickListener = floatClickListener;
    }

    public void setFloatMoveListener(FloatMoveListener floatMoveListener) {
        this.floatMoveListener = floatMoveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (isDragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    moveTo(downX + dx, downY + dy);
                    if (floatMoveListener != null) {
                        floatMoveListener.onMove(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isDragging && floatClickListener != null) {
                    floatClickListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Keeps the view inside its parent.
     */
    private void moveTo(float x, float y) {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}

package com.seldevex.app.ui.mine.widget.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevex.app.ui.mine.widget.floatingview.listener.IFloatingView;

/**
 * Puts one FloatView on the activity's content layer, at the bottom right, and shows, hides or
 * removes it.
 */
public class FloatingManage implements IFloatingView {

    private final Activity activity;
    private final FloatView floatView;

    public FloatingManage(Activity activity) {
        this.activity = activity;
        this.floatView = new FloatView(activity);
    }

    @Override
    public FloatingManage icon(int iconResId) {
        floatView.setIconImage(iconResId);
        return this;
    }

    @Override
    public FloatingManage text(String text) {
        floatView.setText(text);
        return this;
    }

    @Override
    public FloatView getView() {
        return floatView;
    }

    @Override
    public FloatingManage add() {
        if (floatView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(floatView, params);
        }
        return this;
    }

    @Override
    public FloatingManage remove() {
        if (floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        return this;
    }

    @Override
    public FloatingManage hide() {
        floatView.setVisibility(View.GONE);
        return this;
    }

    @Override
    public FloatingManage show() {
        floatView.setVisibility(View.VISIBLE);
        return this;
    }
}

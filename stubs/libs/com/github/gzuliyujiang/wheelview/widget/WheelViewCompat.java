// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview, not served): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Java base of WheelView, so that getCurrentItem() has the Java form callers use: its result
 * type is whatever the caller asks for (null when the wheel is empty).
 */
public abstract class WheelViewCompat extends View {

    public WheelViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The current item, or null when the wheel is empty. */
    protected abstract Object currentItemOrNull();

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) currentItemOrNull();
    }
}

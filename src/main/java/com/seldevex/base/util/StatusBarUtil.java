/*
 * Sets status bar flags on the window and its views. One method sets fitsSystemWindows on the
 * first child of the content frame. The other lets the layout extend under a transparent status
 * bar.
 */
package com.seldevex.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar window settings.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Sets fitsSystemWindows on the root of the activity's content.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame has no child until setContentView runs, so before that this does
        // nothing.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Draws the content behind a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS would draw a tinted scrim and ignore setStatusBarColor, so it is
        // cleared. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because setStatusBarColor needs it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN places content under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when the bars change. OR-ing keeps the visibility bits that are already
        // set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}

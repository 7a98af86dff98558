/*
 * Shows or hides the status bar through FLAG_FULLSCREEN on the activity's window. true clears the
 * flag so the bar is visible, and false adds it.
 */
package com.seldevex.base.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar visibility.
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        if (isVisible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

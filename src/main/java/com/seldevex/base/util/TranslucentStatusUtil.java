/*
 * Calls StatusBarUtil.setTranslucentStatus so content draws under the status bar. It then sizes
 * the given placeholder view to the status bar height and makes it visible, so page content starts
 * below the bar.
 */
package com.seldevex.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the status bar transparent and gives the page's status bar placeholder its height.
 */
public final class TranslucentStatusUtil {

    private TranslucentStatusUtil() {
    }

    public static void initState(Activity activity, View statusBarView) {
        if (activity == null) {
            return;
        }
        StatusBarUtil.setTranslucentStatus(activity);
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                // A view without layout params keeps its height, but it is still made visible.
                lp.height = getStatusBarHeight(activity);
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setVisibility(View.VISIBLE);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework dimen status_bar_height, and gives 0 when that resource id is not
        // found.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

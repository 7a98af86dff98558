package com.seldevex.base.util;

import android.content.Context;

/**
 * dp conversion for the bubble popups.
 */
public final class Utils {

    private Utils() {
    }

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}

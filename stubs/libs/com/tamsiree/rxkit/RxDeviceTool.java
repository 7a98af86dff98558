// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.content.Context;
import android.util.DisplayMetrics;

public final class RxDeviceTool {
    private RxDeviceTool() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}

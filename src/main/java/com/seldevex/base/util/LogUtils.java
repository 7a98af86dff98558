/*
 * Wraps Log.d and Log.e behind a static flag that starts false, so nothing is logged until
 * init(true). Messages pass through String.valueOf, so a null message is logged as "null".
 */
package com.seldevex.base.util;

import android.util.Log;

/**
 * Logcat output, on only in debug mode (see {@link #init(boolean)}).
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    private static boolean sEnabled = false;

    private LogUtils() {
    }

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}

/*
 * In debug mode, per BaseApplication.isDebugMode, a RuntimeException is rethrown as it is and any
 * other throwable is wrapped in one. Otherwise, or when there is no application instance, the
 * stack trace goes to LogUtils, which writes only when enabled.
 */
package com.seldevex.base.util;

import com.seldevex.base.base.BaseApplication;

/**
 * Throws only in debug mode; otherwise the error is logged.
 */
public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    public static void throwInDebug(Throwable throwable) {
        BaseApplication app = BaseApplication.getInstance();
        if (app != null && app.isDebugMode()) {
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            }
            throw new RuntimeException(throwable);
        }
        LogUtils.e("ThrowableUtils", android.util.Log.getStackTraceString(throwable));
    }
}

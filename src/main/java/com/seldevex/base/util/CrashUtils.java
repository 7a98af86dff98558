/*
 * Puts a crash listener in front of the default uncaught exception handler. init records the
 * handler present at that moment and installs one that first gives the listener the stack trace
 * text and the throwable, then calls the recorded handler.
 */
package com.seldevex.base.util;

import android.util.Log;

/**
 * Reports uncaught exceptions to a listener, then lets the previous handler deal with them.
 */
public final class CrashUtils {

    private CrashUtils() {
    }

    public static void init(OnCrashListener listener) {
        // Calling init twice chains both listeners, because the second call records the first
        // call's handler.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (listener != null) {
                listener.onCrash(Log.getStackTraceString(e), e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }
}

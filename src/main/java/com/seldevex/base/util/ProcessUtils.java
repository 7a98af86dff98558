package com.seldevex.base.util;

import android.app.Application;
import android.os.Build;

import com.seldevex.base.base.BaseApplication;

/**
 * Process checks.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * @return whether this process is the app's main process (named as the package)
     */
    public static boolean isMainProcess() {
        BaseApplication app = BaseApplication.getInstance();
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = app.getApplicationInfo().processName;
        }
        return app.getPackageName().equals(processName);
    }
}

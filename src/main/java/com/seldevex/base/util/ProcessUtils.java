/*
 * Tells whether the current process is the one named after the package. On Android P and later the
 * name comes from Application.getProcessName. Before that, it starts as the application's declared
 * process name and is replaced by the running process entry whose pid matches.
 * BaseApplication.getInstance must already return the application.
 */
package com.seldevex.base.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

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
            ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs != null) {
                // If no running entry matches this pid, the declared name from ApplicationInfo
                // stays in use.
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : procs) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return app.getPackageName().equals(processName);
    }
}

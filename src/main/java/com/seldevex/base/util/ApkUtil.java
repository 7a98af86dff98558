package com.seldevex.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version.
 */
public final class ApkUtil {

    private ApkUtil() {
    }

    /**
     * @return the versionName of this app, or "" when it cannot be read
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

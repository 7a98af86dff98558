package com.seldevex.base.util;

import android.content.Context;

/**
 * The app's version name, through {@link ApkUtil#getVersionName(Context)}.
 */
public final class APKVersionCodeUtils {

    private APKVersionCodeUtils() {
    }

    public static String getVerName(Context context) {
        return ApkUtil.getVersionName(context);
    }
}

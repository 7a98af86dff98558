/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver and returns "" in place
 * of null.
 */
package com.seldevex.base.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifiers.
 */
public final class MobielInfoUtil {

    private MobielInfoUtil() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

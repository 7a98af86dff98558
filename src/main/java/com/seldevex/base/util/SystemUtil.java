package com.seldevex.base.util;

import android.content.Context;

/**
 * System information.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /**
     * @return the system's http.agent (the Dalvik user agent), or "" when there is none
     */
    public static String getUserAgent(Context context) {
        String userAgent = System.getProperty("http.agent");
        return userAgent == null ? "" : userAgent;
    }
}

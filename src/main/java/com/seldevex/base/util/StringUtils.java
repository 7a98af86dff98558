package com.seldevex.base.util;

import android.text.TextUtils;

/**
 * String checks used from Java and binding classes.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return the string, or the default when it is null or empty
     */
    public static String ifEmpty(String s, String def) {
        return TextUtils.isEmpty(s) ? def : s;
    }

    /**
     * @param trim whether surrounding whitespace is ignored
     */
    public static boolean isNotEmpty(CharSequence s, boolean trim) {
        if (s == null) {
            return false;
        }
        return (trim ? s.toString().trim() : s).length() > 0;
    }
}

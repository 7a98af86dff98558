package com.seldevex.base.util;

import android.app.Activity;

/**
 * Hides the soft keyboard; the same job as {@link KeyboardUtil#hideKeyboard(Activity)}.
 */
public final class SoftKeyboardUtil {

    private SoftKeyboardUtil() {
    }

    public static void hideInput(Activity activity) {
        KeyboardUtil.hideKeyboard(activity);
    }
}

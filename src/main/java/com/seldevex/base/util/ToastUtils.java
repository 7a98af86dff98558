/*
 * Forwards to the showToast extension function in ExtensionsKt, so Java callers get the same toast
 * as Kotlin code.
 */
package com.seldevex.base.util;

import android.content.Context;

import com.seldevex.base.extension.ExtensionsKt;

/**
 * Short toasts, through {@link ExtensionsKt#showToast(Context, String)}.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(Context context, String msg) {
        ExtensionsKt.showToast(context, msg);
    }
}

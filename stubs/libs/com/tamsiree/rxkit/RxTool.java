// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.content.Context;

public final class RxTool {
    private static Context sContext;

    private RxTool() {
    }

    /** Keeps the application context for the other tools (RxToast). */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}

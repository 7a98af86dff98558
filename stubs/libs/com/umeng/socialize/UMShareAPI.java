// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share entry point; a share here reports to its listener itself, so no activity result is awaited. */
public class UMShareAPI {
    /** Umeng common looks this static field up by name (any type) to tell a share SDK of 7.1.0 or later. */
    public static boolean isZyb = true;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no share client is started, so no result is waited for
    }
}

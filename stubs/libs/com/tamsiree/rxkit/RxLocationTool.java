// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class RxLocationTool {
    private RxLocationTool() {
    }

    /** Opens the system's location (GPS) settings screen. */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

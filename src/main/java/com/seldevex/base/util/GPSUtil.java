/*
 * Reports whether the device's satellite GPS location provider is enabled, asking the system
 * LocationManager through the given Activity.
 */
package com.seldevex.base.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

public class GPSUtil {

    public static final boolean isOPen(Activity context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //false 证明没开启
        if (false == gps) {
            // Only the GPS provider is checked, so network-based location being on still yields
            // false here.
            return false;
        }

        return true;
    }
}

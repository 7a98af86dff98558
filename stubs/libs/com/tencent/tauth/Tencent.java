// Stand-in for the QQ open SDK (not served): only the members this app calls.
package com.tencent.tauth;

/** Keeps whether the user allowed the QQ SDK to read device data. */
public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}

// Stand-in for the XXPermissions library (not served): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Hears the answer to a request: the granted ones (all = every one asked), then the denied ones. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit;

public final class TLog {
    private static boolean sLogSwitch = true;

    private TLog() {
    }

    public static void switchLog(boolean on) {
        sLogSwitch = on;
    }

    public static boolean isLogOn() {
        return sLogSwitch;
    }
}

// Stand-in for the Baidu location SDK (not served): only the members this app calls.
package com.baidu.location;

/** Hears the fixes of a LocationClient; only onReceiveLocation must be written. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }

    /** @deprecated kept for listeners that still override it */
    @Deprecated
    public void onReceiveLocString(String locString) {
    }
}

// Stand-in for the Baidu map SDK (not served): only the members this app calls.
package com.baidu.mapapi.search.geocode;

/** Hears the answers of a GeoCoder. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}

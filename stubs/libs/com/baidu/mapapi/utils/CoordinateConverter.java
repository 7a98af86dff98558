// Stand-in for the Baidu map SDK (not served): only the members this app calls.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** Converts a point into Baidu's BD09 coordinates. */
public class CoordinateConverter {

    /** The system a point comes in: COMMON is GCJ-02, the one Chinese maps use. */
    public enum CoordType {
        COMMON
    }

    private CoordType from = CoordType.COMMON;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    /** GCJ-02 to BD09 with the published offset formula; null when no point was given. */
    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = coord.longitude;
        double y = coord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}

// Stand-in for the Baidu map SDK (not served): only the members this app calls.
package com.baidu.mapapi.search.geocode;

/** A forward geocoding request: city and address. */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}

// Stand-in for the Baidu map SDK (not served): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.Locale;

/**
 * Geocoding through Android's own Geocoder; nothing is asked of Baidu. A reverse request answers
 * with the point it was given and whatever address Android knows for it. A forward request answers
 * RESULT_NOT_FOUND unless Android resolves the address. Answers come on the main looper.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                GeoCodeResult result = new GeoCodeResult();
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                String name = (option.city == null ? "" : option.city) + (option.address == null ? "" : option.address);
                Address found = null;
                Geocoder geocoder = androidGeocoder();
                if (geocoder != null && !name.isEmpty()) {
                    try {
                        List<Address> list = geocoder.getFromLocationName(name, 1);
                        if (list != null && !list.isEmpty()) {
                            found = list.get(0);
                        }
                    } catch (Exception ignored) {
                        // no answer counts as not found
                    }
                }
                if (found != null && found.hasLatitude() && found.hasLongitude()) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.setLocation(new LatLng(found.getLatitude(), found.getLongitude()));
                    result.setAddress(option.address);
                }
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    /**
     * The option's newVersion and radius are never read here, unlike Baidu's SDK, which sends both
     * with the reverse geocoding request to its service.
     */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // The result's error stays NO_ERROR even when Android finds no address or throws,
                // so the listener gets an empty address rather than a failure; Baidu's SDK reports
                // a failed search through error instead.
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                LatLng point = option.location;
                result.setLocation(point);
                Geocoder geocoder = androidGeocoder();
                if (geocoder != null && point != null) {
                    try {
                        List<Address> list = geocoder.getFromLocation(point.latitude, point.longitude, 1);
                        if (list != null && !list.isEmpty()) {
                            fill(result, list.get(0));
                        }
                    } catch (Exception ignored) {
                        // the point is still answered, with an empty address
                    }
                }
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static void fill(ReverseGeoCodeResult result, Address a) {
        ReverseGeoCodeResult.AddressComponent d = result.getAddressDetail();
        d.countryName = orEmpty(a.getCountryName());
        d.countryCode = orEmpty(a.getCountryCode());
        d.province = orEmpty(a.getAdminArea());
        d.city = orEmpty(a.getLocality());
        d.district = orEmpty(a.getSubLocality());
        d.street = orEmpty(a.getThoroughfare());
        d.streetNumber = orEmpty(a.getSubThoroughfare());
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        result.setAddress(line != null ? line
                : d.province + d.city + d.district + d.street + d.streetNumber);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Android's geocoder on the running application, or null when there is none. */
    private static Geocoder androidGeocoder() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null || !Geocoder.isPresent()) {
                return null;
            }
            return new Geocoder(app, Locale.getDefault());
        } catch (Exception e) {
            return null;
        }
    }
}

// Stand-in for the Baidu location SDK (not served): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fixes come from Android's LocationManager: the last known location of the GPS provider (when the
 * option opens GPS), else of the network provider. With the option's isNeedAddress the address comes
 * from Android's Geocoder. Fixes are delivered to the listeners on the main looper: one per
 * start()/requestLocation(), and again every scanSpan ms while started when scanSpan >= 1000.
 * Coordinates are passed on as Android gives them; coorType repeats the option's.
 */
public class LocationClient {
    private static final int MIN_SCAN_SPAN = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= MIN_SCAN_SPAN) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** Asks for a fix now; only while started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(deliver);
        handler.post(deliver);
        return 0;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        result.coorType = option.getCoorType() == null ? "" : option.getCoorType();
        Location fix = null;
        int type = BDLocation.TypeCriteriaException;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (manager != null && option.openGps) {
                // Only the cached last known fix is read and no new fix is requested, unlike the
                // Baidu SDK, which runs its own positioning. A device with no cached fix gets
                // locType 62 here even with location enabled, and a stale fix is passed on with
                // its own old time.
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                type = BDLocation.TypeGpsLocation;
            }
            if (manager != null && fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException e) {
            result.locTypeDescription = "没有定位权限";
            return result;
        }
        if (fix == null) {
            result.locTypeDescription = "无法获取位置";
            return result;
        }
        result.locType = type;
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime()));
        if (option.isNeedAddress) {
            fillAddress(result);
        }
        return result;
    }

    private void fillAddress(BDLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1);
            if (list == null || list.isEmpty()) {
                return;
            }
            Address a = list.get(0);
            location.country = orEmpty(a.getCountryName());
            location.countryCode = orEmpty(a.getCountryCode());
            location.province = orEmpty(a.getAdminArea());
            location.city = orEmpty(a.getLocality());
            location.district = orEmpty(a.getSubLocality());
            location.street = orEmpty(a.getThoroughfare());
            location.streetNumber = orEmpty(a.getSubThoroughfare());
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            location.addrStr = line != null ? line : location.province + location.city + location.district
                    + location.street + location.streetNumber;
        } catch (Exception ignored) {
            // the fix stands without an address
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}

/*
 * One shared instance registers a single listener with the LocationManager. startLocaltion picks a
 * provider, saves the last known fix at once and then asks for updates, and every fix passes
 * through save into Shareds as strings. stopLocaltion removes the listener and drops the manager,
 * after which start can be called again.
 */
package com.pelsalio.moyuapp.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.pelsalio.moyuapp.utils.Shareds;

/**
 * Device location from the system LocationManager (network provider, GPS as fallback). The last fix is kept in
 * Shareds under "latitude"/"longitude"; startLocaltion() without the location permission does nothing.
 */
public class LocationHelper {
    public static final String KEY_LATITUDE = "latitude", KEY_LONGITUDE = "longitude";
    private static final LocationHelper INSTANCE = new LocationHelper();
    private LocationManager lm;

    /**
     * The same listener object is used to register and to removeUpdates, so stopLocaltion can find
     * and cancel the registration.
     */
    private final LocationListener listener = new LocationListener() {
        @Override public void onLocationChanged(Location location) { save(location); }

        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override public void onProviderEnabled(String provider) { }

        @Override public void onProviderDisabled(String provider) { }
    };

    public static LocationHelper getInstance() { return INSTANCE; }

    @SuppressLint("MissingPermission")
    public void startLocaltion() {
        if (!com.pelsalio.moyuapp.utils.PermissionUtils.isGranted("LOCATION")) return;
        lm = (LocationManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return;
        // Network is preferred over GPS. When neither is enabled, nothing is requested or saved.
        String provider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) return;
        // Saves a cached fix immediately, so coordinates exist before the first update arrives. A
        // null fix is ignored by save.
        save(lm.getLastKnownLocation(provider));
        // Updates are delivered on the main looper, with a minimum interval of 60 000 ms and a
        // minimum distance of 100 metres.
        lm.requestLocationUpdates(provider, 60_000L, 100f, listener, Looper.getMainLooper());
    }

    public void stopLocaltion() {
        // When start never obtained a manager, this only clears lm.
        if (lm != null) lm.removeUpdates(listener);
        lm = null;
    }

    private void save(Location l) {
        // Both values are stored together, so a null fix never leaves one coordinate newer than
        // the other.
        if (l == null) return;
        Shareds.getInstance().putString(KEY_LATITUDE, String.valueOf(l.getLatitude()));
        Shareds.getInstance().putString(KEY_LONGITUDE, String.valueOf(l.getLongitude()));
    }
}

// Stand-in for AMap's location SDK com.amap.api.location.AMapLocationClient (AMap's network positioning can't be had
// here): places come from the device's LocationManager (its last known fix, then its updates at the option's
// interval) and the city from android.location.Geocoder; without the location permission it reports error 12.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static Geocoder geocoder;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location fix) { report(fix); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The one geocoder that names the city of each fix (a Robolectric test gives it addresses through its shadow). */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
        return geocoder;
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        main.post(() -> {
            if (started) return;
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                deliver(new AMapLocation(new Location("lbs"), "", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
                return;
            }
            started = true;
            Location last = null;
            for (String p : manager.getProviders(true)) {
                if (option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors && !LocationManager.GPS_PROVIDER.equals(p)) continue;
                manager.requestLocationUpdates(p, option.interval, 0, updates, Looper.getMainLooper());
                Location l = option.cache ? manager.getLastKnownLocation(p) : null;
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) report(last);
        });
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location fix) {
        if (!started) return;
        String city = "";
        try {
            List<Address> found = geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) city = found.get(0).getLocality();
        } catch (Exception ignored) {   // no geocoder service: the place comes without its city
        }
        // The latitude and longitude go out as the device's provider gave them, while AMap's SDK
        // reports GCJ-02 coordinates for places in mainland China, so a position from this stub
        // can sit off the spot a map in AMap's system shows.
        deliver(new AMapLocation(fix, city, 0));
    }

    private void deliver(AMapLocation location) {
        if (listener != null) listener.onLocationChanged(location);
    }
}

// Stand-in for AMap's location SDK com.amap.api.location.AMapLocation: a fix with its city, or an error code (0 = located).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The app lacks the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private final int errorCode;
    private final String city;

    AMapLocation(Location fix, String city, int errorCode) {
        super(fix);
        this.city = city;
        this.errorCode = errorCode;
    }

    public String getCity() { return city; }

    public int getErrorCode() { return errorCode; }
}

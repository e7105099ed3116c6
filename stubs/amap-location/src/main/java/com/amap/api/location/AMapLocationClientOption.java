// Stand-in for AMap's location SDK com.amap.api.location.AMapLocationClientOption: the settings the app gives its client.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean cache = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }

    /** Milliseconds between two fixes. */
    public AMapLocationClientOption setInterval(long interval) { this.interval = Math.max(1000, interval); return this; }

    public AMapLocationClientOption setLocationCacheEnable(boolean cache) { this.cache = cache; return this; }

    /** Only a one-shot locating waits for its freshest fix; the app's client runs at its interval. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLatest) { return this; }
}

/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service on each call.
 */
package com.peldazo.diaoyu.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network connection is up.
 */
public class NetManager {
    private final Context context;

    public NetManager(Context context) {
        // Keeping only the application context means a NetManager built from an Activity does not
        // hold on to that Activity.
        this.context = context.getApplicationContext();
    }

    public boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static final int NETWORK_NONE = -1, NETWORK_MOBILE = 0, NETWORK_WIFI = 1;

    /** -1 without a connection, 1 on wifi, 0 on any other network. */
    @SuppressWarnings("deprecation")
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}

/*
 * True only for a non-null context whose NetUtil state is not NETWORK_NONE.
 */
package com.pelsalio.moyuapp.utils.httputils;

import android.content.Context;

import com.pelsalio.moyuapp.utils.NetUtil;

public class NetWorkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return context != null && NetUtil.getNetWorkState(context) != NetUtil.NETWORK_NONE;
    }
}

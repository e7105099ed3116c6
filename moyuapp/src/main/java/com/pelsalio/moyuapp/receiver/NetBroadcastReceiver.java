/*
 * Reacts to connectivity-change broadcasts by asking NetUtil for the current network state and
 * showing a toast when no network is available. Every broadcast is logged, but any other action
 * gets no further handling.
 */
package com.pelsalio.moyuapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelsalio.moyuapp.utils.NetUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("NetBroadcastReceiver -->> ", " changed");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            int netWorkState = NetUtil.getNetWorkState(context);
            // -1 means no network is available
            if (netWorkState == -1)
                ToastUtil.showToast("当前网络不可用");
        }
    }
}

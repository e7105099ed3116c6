package com.pelsalio.moyuapp.utils;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** Rong push receiver: notes when the HMS push core asks for an update (MainActivity resolves it once). */
public class RongPushReceiver extends PushMessageReceiver {
    /** HMS error: push core (HMS Core) missing or too old. */
    static final long HMS_UPDATE_NEEDED = 907135000L;
    public static volatile boolean needUpdate;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        if (pushType == PushType.HUAWEI && resultCode == HMS_UPDATE_NEEDED) needUpdate = true;
    }
}

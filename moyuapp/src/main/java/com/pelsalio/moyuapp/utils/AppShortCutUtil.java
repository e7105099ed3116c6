/*
 * Sets the launcher icon's badge number in two ways: a BADGE_COUNT_UPDATE broadcast naming the
 * launch activity, and a call to Huawei's launcher badge provider. Either one may be ignored by
 * the device.
 */
package com.pelsalio.moyuapp.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Unread count on the launcher icon, for launchers that take the badge broadcast or Huawei's badge provider. */
public class AppShortCutUtil {
    public static void setCount(int count, Context context) {
        if (context == null) return;
        // Clamped to 0..99; 150 shows 99 and -3 shows 0.
        int n = Math.max(0, Math.min(count, 99));
        // Both badge methods need the launcher activity's class name, so an app with no launch
        // intent gets no badge.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName cn = launch == null ? null : launch.getComponent();
        if (cn == null) return;
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", n);
        badge.putExtra("badge_count_package_name", cn.getPackageName());
        badge.putExtra("badge_count_class_name", cn.getClassName());
        context.sendBroadcast(badge);
        try {
            Bundle b = new Bundle();
            b.putString("package", cn.getPackageName());
            b.putString("class", cn.getClassName());
            b.putInt("badgenumber", n);
            // The provider call throws when the provider is missing, and the catch below drops the
            // error.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, b);
        } catch (Exception ignored) {
            // not a Huawei launcher
        }
    }
}

/*
 * Builds a client info update notification, fills its extras with a value derived from the device
 * identifier string and, when available, a space id, then passes it to an.a with the Notification
 * action. Nothing is sent when the opening check fails.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ax;
import com.xiaomi.push.bm;
import com.xiaomi.push.hj;
import com.xiaomi.push.ht;
import com.xiaomi.push.ii;

import java.util.HashMap;

final class MiPushClient$3
  implements Runnable
{
  // Sends a client info update carrying the hashed device identifiers.
  @Override
  public void run()
  {
    // Skips the update when l_2.d() is true, or when i_2.f gives null and the ax check also fails.
    if ((com.xiaomi.push.l_2.d()) || ((com.xiaomi.push.i_2.f(MiPushClient.sContext) == null) && (!ax.a(MiPushClient.sContext).a()))) {
      return;
    }
    ii notification = new ii();
    notification.b(b.a_5(MiPushClient.sContext).a_6());
    notification.c(ht.ClientInfoUpdate.a_5);
    notification.a(com.xiaomi.push.service.at.a());
    notification.a(new HashMap());
    String imeiMd5 = "";
    String imei = com.xiaomi.push.i_2.f(MiPushClient.sContext);
    if (!TextUtils.isEmpty(imei)) {
      imeiMd5 = "" + bm.a(imei);
    }
    String extraId = com.xiaomi.push.i_2.h(MiPushClient.sContext);
    // The extra id is appended only after a non-empty hash, giving "hash,extraId"; with no hash it
    // is dropped.
    if ((!TextUtils.isEmpty(imeiMd5)) && (!TextUtils.isEmpty(extraId))) {
      imeiMd5 = imeiMd5 + "," + extraId;
    }
    if (!TextUtils.isEmpty(imeiMd5)) {
      notification.a_6().put("imei_md5", imeiMd5);
    }
    ax.a(MiPushClient.sContext).a(notification.a_6());
    com.xiaomi.push.i_2.a(MiPushClient.sContext, notification.a_10);
    int spaceId = com.xiaomi.push.i_2.a();
    // A negative space id adds no space_id entry.
    if (spaceId >= 0) {
      notification.a_6().put("space_id", Integer.toString(spaceId));
    }
    an.a(MiPushClient.sContext).a(notification, hj.Notification, false, null);
  }
}

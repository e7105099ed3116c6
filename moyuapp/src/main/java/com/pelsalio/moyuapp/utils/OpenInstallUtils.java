/*
 * Logs each call, then reports install-attribution events to the OpenInstall SDK: a registration
 * or a named effect point.
 */
package com.pelsalio.moyuapp.utils;

import com.fm.openinstall.OpenInstall;
import com.orhanobut.logger.Logger;

public class OpenInstallUtils {

    /**
     * 数据回传(新用户注册)
     */
    public static void register() {
        Logger.d(" register -->> ");
        OpenInstall.reportRegister();
    }

    /**
     * 数据回传（效果点 +1）
     */

    public static void reportPoint(String keyId) {
        Logger.d(" keyId = " + keyId);
        // Each call adds exactly 1 to the point named keyId.
        OpenInstall.reportEffectPoint(keyId, 1L);
    }

}

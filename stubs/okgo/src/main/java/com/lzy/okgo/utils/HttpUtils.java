// Stand-in for OkGo 3.x utils.HttpUtils: main-thread delivery.
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;

public class HttpUtils {
    public static void runOnUiThread(Runnable runnable) { OkGo.getInstance().getDelivery().post(runnable); }
}

package com.pelsalio.moyuapp.utils;

import android.content.Context;

/** dp conversion against the application's display. */
public class PUtil {
    public static int dip2px(float dp) { return ScreenUtils.dip2px(null, dp); }

    public static int getScreenW(Context context) { return ScreenUtils.getScreenWidth(context); }
}

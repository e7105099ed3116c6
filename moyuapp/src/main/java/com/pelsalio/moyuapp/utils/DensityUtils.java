/*
 * Forwards dp-to-pixel conversion and screen width to ScreenUtils' dip2px and getScreenWidth.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) { return ScreenUtils.dip2px(context, dp); }

    public static int getDisplayWidth(Context context) { return ScreenUtils.getScreenWidth(context); }
}

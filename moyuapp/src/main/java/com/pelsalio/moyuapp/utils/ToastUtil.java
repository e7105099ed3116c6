package com.pelsalio.moyuapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/** Short and long toasts from any thread; a new toast replaces the one still showing. */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    public static void showToast(String msg) { show(msg, Toast.LENGTH_SHORT); }

    public static void showToast(@StringRes int resId) { show(com.blankj.utilcode.util.Utils.getApp().getString(resId), Toast.LENGTH_SHORT); }

    /** durationMs of 2000 or less is a short toast, longer ones a long toast. */
    public static void showToast(String msg, int durationMs) { show(msg, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT); }

    public static void showLongToast(String msg) { show(msg, Toast.LENGTH_LONG); }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) return;
        Runnable r = () -> {
            if (current != null) current.cancel();
            current = Toast.makeText(com.blankj.utilcode.util.Utils.getApp(), msg, duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }
}

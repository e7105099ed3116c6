// Stand-in for TUIKit 4.x utils.ToastUtil: toasts on the main thread with the kit's context.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastLongMessage(String message) { show(message, Toast.LENGTH_LONG); }

    public static void toastShortMessage(String message) { show(message, Toast.LENGTH_SHORT); }

    private static void show(String message, int length) {
        new Handler(Looper.getMainLooper()).post(() -> { if (TUIKit.getAppContext() != null) Toast.makeText(TUIKit.getAppContext(), message, length).show(); });
    }
}

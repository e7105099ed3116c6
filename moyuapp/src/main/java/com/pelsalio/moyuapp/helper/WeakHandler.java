package com.pelsalio.moyuapp.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler whose queued messages reach the callback only through a weak reference, so they do not keep
 * the owner alive; the callback itself is held by this object, which the owner holds.
 */
public class WeakHandler {
    private final Handler handler;
    private Handler.Callback strong;

    public WeakHandler(Handler.Callback callback) {
        strong = callback;
        final WeakReference<Handler.Callback> ref = new WeakReference<>(callback);
        handler = new Handler(Looper.getMainLooper(), msg -> {
            Handler.Callback c = ref.get();
            return c != null && c.handleMessage(msg);
        });
    }

    public boolean sendEmptyMessage(int what) { return handler.sendEmptyMessage(what); }

    public boolean sendEmptyMessageDelayed(int what, long delayMs) { return handler.sendEmptyMessageDelayed(what, delayMs); }

    public boolean sendMessage(Message msg) { return handler.sendMessage(msg); }

    public boolean post(Runnable r) { return handler.post(r); }

    public boolean postDelayed(Runnable r, long delayMs) { return handler.postDelayed(r, delayMs); }

    public void removeMessages(int what) { handler.removeMessages(what); }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) strong = null;
    }
}

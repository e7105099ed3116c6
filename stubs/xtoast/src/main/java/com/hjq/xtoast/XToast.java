// Stand-in for XToast: a layout shown in a window over an Activity for a set time, with text and click setters by view id.
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WindowManager wm;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View view;
    private int duration;
    private boolean showing;
    private final Runnable cancel = this::cancel;

    public XToast(Activity activity) {
        this.activity = activity;
        wm = activity.getWindowManager();
        params.width = params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public X setGravity(int gravity) { params.gravity = gravity; return update(); }

    public X setView(int layoutId) { view = LayoutInflater.from(activity).inflate(layoutId, null); return (X) this; }

    public X setDuration(int millis) { duration = millis; if (showing) restartTimer(); return (X) this; }

    /** true: touches outside the toast reach the Activity below. */
    public X setOutsideTouchable(boolean touchable) {
        if (touchable) params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        else params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return update();
    }

    public X setText(int viewId, CharSequence text) { ((TextView) view.findViewById(viewId)).setText(text); return (X) this; }

    public <V extends View> X setOnClickListener(int viewId, OnClickListener<V> listener) {
        final V v = view.findViewById(viewId);
        v.setOnClickListener(c -> listener.onClick(this, v));
        return (X) this;
    }

    private X update() { if (showing) wm.updateViewLayout(view, params); return (X) this; }

    private void restartTimer() { HANDLER.removeCallbacks(cancel); if (duration > 0) HANDLER.postDelayed(cancel, duration); }

    public X show() {
        if (view == null || activity.isFinishing() || activity.isDestroyed()) return (X) this;
        if (!showing) { params.token = activity.getWindow().getDecorView().getWindowToken(); wm.addView(view, params); showing = true; }
        restartTimer();
        return (X) this;
    }

    public void cancel() {
        HANDLER.removeCallbacks(cancel);
        if (!showing) return;
        showing = false;
        wm.removeViewImmediate(view);
    }
}

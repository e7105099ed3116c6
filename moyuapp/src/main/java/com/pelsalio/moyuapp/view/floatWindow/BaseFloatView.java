package com.pelsalio.moyuapp.view.floatWindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * A small window floating over every app screen (the minimised call), shown through the WindowManager; it needs the
 * overlay permission. Subclasses inflate their content into mContentView, floatView or contentView and may set
 * mWidth/mHeight (px; 0 = wrap). The user drags it; a tap goes to the OnFloatClickListener. Only one floats at a time
 * (isShowing).
 */
public class BaseFloatView {
    public interface OnFloatClickListener {
        void onClick();
    }

    public static boolean isShowing;
    protected final Context context;
    protected View mContentView, floatView, contentView;
    protected int mWidth, mHeight;
    private final WindowManager wm;
    private WindowManager.LayoutParams lp;
    private View shown;
    private OnFloatClickListener clickListener;

    public BaseFloatView(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnFloatClickListener(OnFloatClickListener l) { clickListener = l; }

    public void show() {
        View v = mContentView != null ? mContentView : floatView != null ? floatView : contentView;
        if (v == null || wm == null || shown != null) return;
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) return;
        lp = new WindowManager.LayoutParams(mWidth > 0 ? mWidth : WindowManager.LayoutParams.WRAP_CONTENT,
                mHeight > 0 ? mHeight : WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        lp.x = screenW - (mWidth > 0 ? mWidth : screenW / 4);
        lp.y = context.getResources().getDisplayMetrics().heightPixels / 5;
        v.setOnTouchListener(new Dragger());
        try {
            wm.addView(v, lp);
            shown = v;
            isShowing = true;
        } catch (RuntimeException e) {
            shown = null; // no overlay permission or window token
        }
    }

    public void dismiss() {
        if (shown != null) {
            try {
                wm.removeViewImmediate(shown);
            } catch (RuntimeException ignored) {
                // already removed
            }
        }
        shown = null;
        isShowing = false;
    }

    private final class Dragger implements View.OnTouchListener {
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = lp.x;
                    startY = lp.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                    if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(context).getScaledTouchSlop()) return true;
                    moved = true;
                    lp.x = (int) (startX + dx);
                    lp.y = (int) (startY + dy);
                    if (shown != null) wm.updateViewLayout(shown, lp);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved && clickListener != null) clickListener.onClick();
                    return true;
                default:
                    return false;
            }
        }
    }
}

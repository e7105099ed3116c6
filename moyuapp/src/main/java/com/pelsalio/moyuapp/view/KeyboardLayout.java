package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** Watches its window for the soft keyboard and reports when it opens or closes, with its height in px. */
public class KeyboardLayout extends FrameLayout {
    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardListener listener;
    private boolean active;
    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener watcher = this::check;

    public KeyboardLayout(Context context) { super(context); }

    public KeyboardLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setKeyboardListener(KeyboardListener l) { listener = l; }

    public boolean isKeyboardActive() { return active; }

    public int getKeyboardHeight() { return keyboardHeight; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        super.onDetachedFromWindow();
    }

    private void check() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screen = root.getHeight();
        int hidden = screen - visible.bottom;
        boolean nowActive = screen > 0 && hidden > screen / 5;
        int height = nowActive ? hidden : 0;
        if (nowActive != active || height != keyboardHeight) {
            active = nowActive;
            keyboardHeight = height;
            if (listener != null) listener.onKeyboardStateChanged(active, keyboardHeight);
        }
    }
}

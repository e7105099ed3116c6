/*
 * Frame that takes horizontal swipes from its children and, on release, slides the registered
 * views off screen or back. onInterceptTouchEvent claims a gesture once its sideways travel passes
 * the touch slop and exceeds its vertical travel. onTouchEvent then measures the whole swipe at
 * ACTION_UP and moves the views by the layout's full width, or back to zero. Both handlers share
 * downX and downY.
 */
package com.kd.current.custom.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Room overlay: a horizontal swipe in the slide direction moves the clear views off screen, a swipe
 * back brings them in again.
 */
public class ClearScreenLayout extends FrameLayout {

    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private SlideDirection direction = SlideDirection.RIGHT;
    /**
     * Start point of the current gesture, written by whichever handler sees ACTION_DOWN.
     */
    private float downX, downY;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addClearViews(View... views) {
        for (View v : views) clearViews.add(v);
    }

    public void setSlideDirection(SlideDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            // A mostly vertical drag stays with the children, e.g. dx 40 and dy 60 is not
            // intercepted.
            return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = (ev.getX() - downX) * sign();
            // The swipe must exceed a fifth of the width, e.g. 216 px on a 1080 px layout. A swipe
            // in the slide direction clears the views; a swipe the other way restores them.
            if (Math.abs(dx) > getWidth() / 5f) setCleared(dx > 0);
        }
        // Returning true, ACTION_DOWN included, keeps the rest of the gesture coming here, so
        // ACTION_UP is seen.
        return true;
    }

    private int sign() {
        return direction == SlideDirection.RIGHT ? 1 : -1;
    }

    private void setCleared(boolean cleared) {
        // With RIGHT the views end at +width, with LEFT at -width. Restoring always returns them
        // to 0.
        for (View v : clearViews) v.animate().translationX(cleared ? sign() * getWidth() : 0).setDuration(200).start();
    }
}

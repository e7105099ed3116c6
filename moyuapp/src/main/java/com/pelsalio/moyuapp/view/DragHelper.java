package com.pelsalio.moyuapp.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Moves a view with the finger (by translation, kept inside the parent); optionally snaps to the nearer side edge on release. */
final class DragHelper {
    private final View view;
    private final boolean snapToEdge;
    private float downX, downY, startTx, startTy;
    private boolean dragging;

    DragHelper(View view, boolean snapToEdge) {
        this.view = view;
        this.snapToEdge = snapToEdge;
    }

    /** True when the event was consumed as a drag (a click must then not fire). */
    boolean onTouch(MotionEvent e) {
        View parent = (View) view.getParent();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                startTx = view.getTranslationX();
                startTy = view.getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    view.setPressed(false);
                    if (view.getParent() != null) view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    view.setTranslationX(clamp(startTx + dx, -view.getLeft(), parent == null ? 0 : parent.getWidth() - view.getRight()));
                    view.setTranslationY(clamp(startTy + dy, -view.getTop(), parent == null ? 0 : parent.getHeight() - view.getBottom()));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && snapToEdge && parent != null) {
                    float centre = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
                    float target = centre < parent.getWidth() / 2f ? -view.getLeft() : parent.getWidth() - view.getRight();
                    view.animate().translationX(target).setDuration(200).start();
                }
                boolean consumed = dragging;
                dragging = false;
                return consumed;
            default:
                return dragging;
        }
    }

    private static float clamp(float v, float min, float max) { return max < min ? v : Math.max(min, Math.min(max, v)); }
}

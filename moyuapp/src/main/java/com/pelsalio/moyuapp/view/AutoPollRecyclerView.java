/*
 * A self-rescheduling runnable scrolls the list while running is true. start() and stop() set that
 * flag and post or remove the callback. Attaching to and detaching from a window repost or drop
 * the callback without changing the flag.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView that scrolls itself by 2px every autoPollTime ms while running (the looping top-note strip); touch input is ignored. */
public class AutoPollRecyclerView extends RecyclerView {
    static final int STEP_PX = 2;
    /**
     * At the default 16 ms the list moves about 1000 / 16 × 2 = 125 px per second.
     */
    private long autoPollTime = 16;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Both offsets are passed; RecyclerView applies only the axis its layout manager can
            // scroll.
            scrollBy(STEP_PX, STEP_PX);
            postDelayed(this, autoPollTime);
        }
    };

    public AutoPollRecyclerView(Context context) { super(context); }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public void setAutoPollTime(long ms) { autoPollTime = Math.max(1, ms); }

    public void start() {
        // Stopping first removes any pending tick, so repeated start() calls never run two chains.
        if (running) stop();
        running = true;
        postDelayed(tick, autoPollTime);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public boolean isRunning() { return running; }

    @Override
    public boolean onTouchEvent(MotionEvent e) { return false; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running survives detach, so a view that was scrolling resumes when it is attached again.
        if (running) {
            removeCallbacks(tick);
            postDelayed(tick, autoPollTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

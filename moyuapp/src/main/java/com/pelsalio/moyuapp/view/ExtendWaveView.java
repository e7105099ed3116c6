package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple rings: while running, a new circle starts every duration/3 ms at a quarter of the view's size and grows to
 * its edge over duration ms, fading out. stopImmediately() clears them at once.
 */
public class ExtendWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> starts = new ArrayList<>();
    private final LinearInterpolator interpolator = new LinearInterpolator();
    private long duration = 2000, lastStart;
    private boolean running;

    public ExtendWaveView(Context context) { this(context, null); }

    public ExtendWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) { paint.setColor(color); }

    public void setDuration(long ms) { duration = Math.max(1, ms); }

    public void setStyle(Paint.Style style) { paint.setStyle(style); }

    public boolean isRunning() { return running; }

    public void start() {
        if (running) return;
        running = true;
        lastStart = 0;
        invalidate();
    }

    public void stopImmediately() {
        running = false;
        starts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        if (running && now - lastStart >= duration / 3) {
            starts.add(now);
            lastStart = now;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f, min = max / 2f;
        int alpha = paint.getAlpha();
        for (Iterator<Long> it = starts.iterator(); it.hasNext(); ) {
            float f = (now - it.next()) / (float) duration;
            if (f >= 1) { it.remove(); continue; }
            f = interpolator.getInterpolation(f);
            paint.setAlpha((int) (alpha * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, min + (max - min) * f, paint);
        }
        paint.setAlpha(alpha);
        if (running || !starts.isEmpty()) postInvalidateDelayed(16);
    }
}

// Stand-in for SVGAPlayer: SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** "Plays" its SVGADrawable by showing it for a fixed time, then clears it and reports onFinished. */
public class SVGAImageView extends ImageView {
    static final long PLAY_MS = 2000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> stop(true);
    private SVGACallback callback;
    private boolean animating;
    private int loops;

    /** Times the animation plays (0: as set by default, once here). */
    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public SVGAImageView(Context context) { super(context); }

    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public void startAnimation() {
        main.removeCallbacks(finish);
        animating = true;
        // Waits a fixed 2 s per loop here, unlike SVGAPlayer, which times playback by the
        // animation's own frames and frame rate.
        main.postDelayed(finish, getDrawable() instanceof SVGADrawable ? PLAY_MS * Math.max(1, loops) : 0);
    }

    public void stopAnimation() { stop(false); }

    private void stop(boolean finished) {
        main.removeCallbacks(finish);
        if (!animating) return;
        animating = false;
        setImageDrawable(null);
        if (finished && callback != null) callback.onFinished();
        else if (!finished && callback != null) callback.onPause();
    }

    @Override protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}

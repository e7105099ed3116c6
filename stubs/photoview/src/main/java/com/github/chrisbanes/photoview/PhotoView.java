// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView): an ImageView with pinch zoom (1x to 3x).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector d) {
                // Scales the view itself and never pans or double-tap zooms, unlike PhotoView,
                // which zooms its image and does both.
                float s = Math.max(1f, Math.min(3f, getScaleX() * d.getScaleFactor()));
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (detector.isInProgress() || event.getPointerCount() > 1) return true;
        return super.onTouchEvent(event);
    }
}

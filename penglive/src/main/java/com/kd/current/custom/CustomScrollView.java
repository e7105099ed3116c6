/*
 * Forwards each scroll offset change to one optional listener, after the ScrollView has handled
 * it.
 */
package com.kd.current.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, e.g. to fade a title bar.
 */
public class CustomScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Passing this lets one listener serve several scroll views and tell them apart.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}

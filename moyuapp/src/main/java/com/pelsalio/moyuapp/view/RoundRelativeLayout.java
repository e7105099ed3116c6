/*
 * A RelativeLayout that shares the same RoundDelegate scheme as the other round layouts: a radius
 * of half the height after layout when the delegate asks, otherwise the delegate's background
 * selector, and squaring to the larger side during measure.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角,圆形 RelativeLayout
 */
public class RoundRelativeLayout extends RelativeLayout {



    private RoundDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this,context, attrs);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }

    /**
     * 是否需要设置圆形的圆角
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate.isRadiusHalfHeight()) {
            // Integer division, e.g. height 45 gives radius 22.
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.setBgSelector();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures once with the given specs first; it then measures again, either with the
        // square spec or with the same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) ;
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int max = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}

/*
 * A FrameLayout that hands its corner radius, background colour and background selector to a
 * RoundDelegate built from the same attributes. After each layout it either sets the radius to
 * half the current height or has the delegate apply its selector. When the delegate asks for equal
 * sides and a size is already known, measuring forces both sides to the larger one.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角,圆形 FramaLayout
 */
public class RoundFrameLayout extends FrameLayout {


    private RoundDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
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
            // Integer division, so e.g. a 45px height gives a 22px radius, rounding the short ends
            // into semicircles.
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.setBgSelector();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the size from the previous layout, so the first pass, with width and height still
        // 0, falls back to normal measuring.
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int max = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置圆角layout的颜色
     */
    public void setRvbackgroundColor(int backgroundColor) {
        delegate.setBackgroundColor(backgroundColor);
    }
}

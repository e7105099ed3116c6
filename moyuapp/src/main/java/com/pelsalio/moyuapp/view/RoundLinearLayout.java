/*
 * A LinearLayout that passes corner and background work to a RoundDelegate made from its
 * attributes. Each layout either sets the radius to half the height or applies the delegate's
 * selector. When the delegate asks for equal sides, measuring squares the view to its larger
 * current dimension.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {


    private RoundDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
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
            // Integer division, e.g. height 45 gives radius 22, so the ends become half circles.
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.setBgSelector();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight come from the last layout, so the first measure, with both at 0,
        // takes the normal path.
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

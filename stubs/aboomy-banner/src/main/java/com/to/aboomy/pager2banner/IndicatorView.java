// Stand-in for the aboomy pager2banner library: a row of dots marking the Banner's current page.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, spacing;
    private final FrameLayout.LayoutParams params;
    private int count, current, color = 0x88FFFFFF, selectorColor = Color.WHITE;

    public IndicatorView(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * dp; spacing = 7 * dp;
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * dp);
    }

    public IndicatorView setIndicatorColor(int color) { this.color = color; invalidate(); return this; }

    public IndicatorView setIndicatorSelectorColor(int color) { selectorColor = color; invalidate(); return this; }

    /** The layout params the Banner adds this view with (bottom centre); callers may change the margins. */
    public ViewGroup.MarginLayoutParams getParams() { return params; }

    void setCount(int count) { this.count = count; current = Math.min(current, Math.max(0, count - 1)); requestLayout(); invalidate(); }

    void setCurrent(int position) { current = position; invalidate(); }

    @Override protected void onMeasure(int w, int h) {
        setMeasuredDimension((int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing), (int) Math.ceil(2 * radius));
    }

    @Override protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : color);
            canvas.drawCircle(radius + i * (2 * radius + spacing), getHeight() / 2f, radius, paint);
        }
    }
}

// Stand-in for the aboomy Banner library: page indicator drawing one dot (style 0) or bar per page.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dp;
    private int style, count, current, color = 0x88FFFFFF, selectorColor = Color.WHITE;
    private float ratio = 1, radius = 3.5f, selectedRatio = 1, selectedRadius = -1;

    public IndicatorView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorStyle(int style) { this.style = style; return redraw(); }
    public IndicatorView setIndicatorRatio(float ratio) { this.ratio = ratio; return redraw(); }
    public IndicatorView setIndicatorRadius(float radiusDp) { this.radius = radiusDp; return redraw(); }
    public IndicatorView setIndicatorSelectedRatio(float ratio) { this.selectedRatio = ratio; return redraw(); }
    public IndicatorView setIndicatorSelectedRadius(float radiusDp) { this.selectedRadius = radiusDp; return redraw(); }
    public IndicatorView setIndicatorColor(int color) { this.color = color; return redraw(); }
    public IndicatorView setIndicatorSelectorColor(int color) { this.selectorColor = color; return redraw(); }

    void setCount(int count) { this.count = count; current = 0; requestLayout(); invalidate(); }
    void setCurrent(int position) { current = position; invalidate(); }

    private IndicatorView redraw() { requestLayout(); invalidate(); return this; }
    private float r(boolean sel) { return (sel && selectedRadius >= 0 ? selectedRadius : radius) * dp; }
    private float w(boolean sel) { return style == 0 ? 2 * r(sel) : 2 * r(sel) * (sel ? selectedRatio : ratio); }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count; i++) width += w(i == current) + (i > 0 ? 2 * radius * dp : 0);
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(2 * Math.max(r(false), r(true))));
    }

    @Override protected void onDraw(Canvas canvas) {
        float x = 0, h = getHeight();
        for (int i = 0; i < count; i++) {
            boolean sel = i == current;
            float rr = r(sel), width = w(sel);
            rect.set(x, h / 2 - rr, x + width, h / 2 + rr);
            paint.setColor(sel ? selectorColor : color);
            canvas.drawRoundRect(rect, rr, rr, paint);
            x += width + 2 * radius * dp;
        }
    }
}

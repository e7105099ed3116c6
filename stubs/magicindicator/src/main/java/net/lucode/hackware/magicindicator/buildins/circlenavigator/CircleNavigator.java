// Stand-in for MagicIndicator: a row of outlined circles with a filled one following the current page; tapping a circle reports its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    public interface OnCircleClickListener { void onClick(int index); }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, spacing, stroke;
    private int count, color = Color.GRAY, current;
    private float offset;
    private OnCircleClickListener clickListener;

    public CircleNavigator(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        radius = 3 * dp; spacing = 8 * dp; stroke = dp;
    }

    public void setCircleCount(int count) { this.count = count; invalidate(); }

    public void setCircleColor(int color) { this.color = color; invalidate(); }

    public void setCircleClickListener(OnCircleClickListener listener) { clickListener = listener; setClickable(listener != null); }

    private float cx(int i) {
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        return (getWidth() - total) / 2 + radius + i * (2 * radius + spacing);
    }

    @Override protected void onMeasure(int wSpec, int hSpec) {
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing + 2 * stroke + getPaddingLeft() + getPaddingRight());
        int h = (int) (2 * radius + 2 * stroke + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(w, wSpec), resolveSize(h, hSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < count; i++) canvas.drawCircle(cx(i), cy, radius, paint);
        if (count == 0) return;
        paint.setStyle(Paint.Style.FILL);
        float x = cx(current) + (current + 1 < count ? offset * (cx(current + 1) - cx(current)) : 0);
        canvas.drawCircle(x, cy, radius, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP picks the nearest circle here, even at the end of a drag; MagicIndicator's
        // CircleNavigator reports a click only when the finger moved no more than the touch slop
        // since ACTION_DOWN.
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP && count > 0) {
            int best = 0;
            for (int i = 1; i < count; i++) if (Math.abs(cx(i) - event.getX()) < Math.abs(cx(best) - event.getX())) best = i;
            clickListener.onClick(best);
        }
        return clickListener != null || super.onTouchEvent(event);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position; offset = positionOffset; invalidate();
    }

    @Override public void onPageSelected(int position) { current = position; offset = 0; invalidate(); }

    @Override public void onPageScrollStateChanged(int state) { }
}

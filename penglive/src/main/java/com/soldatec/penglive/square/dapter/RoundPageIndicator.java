/*
 * Draws one dot per page, centred across the view, with the current page opaque white. setPage
 * stores the position and count, then asks for a redraw.
 */
package com.soldatec.penglive.square.dapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片翻页的圆点指示器：当前页白色实心，其余半透明
 */
public class RoundPageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public RoundPageIndicator(Context context) {
        this(context, null);
    }

    public RoundPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPage(int current, int count) {
        this.current = current;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With zero or one page nothing is drawn, so a single image shows no dots.
        if (count < 2) {
            return;
        }
        float r = getHeight() / 2f;
        float gap = r * 3;
        // The radius is half the height and centres sit 3r apart, leaving a gap of r. Height 10,
        // width 100 and count 3 give r 5, gap 15 and start (100−30)/2 = 35, so centres fall at 35,
        // 50 and 65.
        float start = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // A current value outside 0..count−1 leaves every dot dim.
            paint.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(start + gap * i, r, r, paint);
        }
    }
}

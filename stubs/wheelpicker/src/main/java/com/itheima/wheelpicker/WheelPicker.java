// Stand-in for the itheima WheelPicker: a vertical wheel of items (toString of each), dragged to pick one;
// it snaps to the nearest item on release and tells the listener.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener { void onItemSelected(WheelPicker picker, Object data, int position); }

    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List data = new ArrayList();
    private int selected;
    private float offset, lastY;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) { this(context, null); }

    /**
     * Attributes go only to View; the library's WheelPicker reads its own wheel attributes from
     * XML, which have no effect here.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * dp;
        paint.setTextSize(16 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        setSelectedItemPosition(Math.min(selected, Math.max(0, this.data.size() - 1)));
        requestLayout();
    }

    public List getData() { return data; }

    public int getCurrentItemPosition() { return selected; }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (data.isEmpty()) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += e.getY() - lastY;
                lastY = e.getY();
                offset = Math.max(-(data.size() - 1 - selected) * itemHeight, Math.min(selected * itemHeight, offset));
                invalidate();
                return true;
            // Release jumps straight to the nearest item with no fling or animation; the library
            // keeps scrolling at the fling's speed before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int old = selected;
                setSelectedItemPosition(selected - Math.round(offset / itemHeight));
                if (listener != null && old != selected)
                    listener.onItemSelected(this, data.get(selected), selected);
                return true;
        }
        return super.onTouchEvent(e);
    }

    @Override protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
        for (int i = 0; i < data.size(); i++) {
            float y = cy + (i - selected) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            boolean center = Math.abs(y - cy) < itemHeight / 2;
            paint.setColor(center ? 0xFF333333 : 0xFF999999);
            paint.setFakeBoldText(center);
            canvas.drawText(String.valueOf(data.get(i)), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}

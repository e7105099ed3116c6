// Stand-in for MagicIndicator: a rounded line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final boolean followScroll;
    private List<PositionData> positions;
    private int mode = MODE_MATCH_EDGE, position;
    private float offset, lineHeight, lineWidth, roundRadius, yOffset;

    /** followScroll: the line moves with the pager's scroll offset (true) or only jumps when a page is selected (false). */
    public LinePagerIndicator(Context context, boolean followScroll) {
        super(context);
        this.followScroll = followScroll;
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFF333333);
    }

    /**
     * Any value is kept here, and every mode but MODE_EXACTLY spans the title's full bounds;
     * MagicIndicator's LinePagerIndicator also has MODE_WRAP_CONTENT and throws
     * IllegalArgumentException for a mode it does not support.
     */
    public void setMode(int mode) { this.mode = mode; invalidate(); }
    public void setLineHeight(float h) { lineHeight = h; invalidate(); }
    public void setLineWidth(float w) { lineWidth = w; invalidate(); }
    public void setRoundRadius(float r) { roundRadius = r; invalidate(); }
    public void setYOffset(float y) { yOffset = y; invalidate(); }

    private float left(PositionData d) { return mode == MODE_EXACTLY ? d.horizontalCenter() - lineWidth / 2 : d.left; }
    private float right(PositionData d) { return mode == MODE_EXACTLY ? d.horizontalCenter() + lineWidth / 2 : d.right; }

    @Override protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) return;
        PositionData cur = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float l = left(cur) + (left(next) - left(cur)) * offset, r = right(cur) + (right(next) - right(cur)) * offset;
        line.set(l, getHeight() - yOffset - lineHeight, r, getHeight() - yOffset);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!followScroll) return;
        this.position = position; offset = positionOffset; invalidate();
    }

    @Override public void onPageSelected(int position) {
        if (!followScroll) { this.position = position; offset = 0; invalidate(); }
        else if (offset == 0) { this.position = position; invalidate(); }
    }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override public void onPositionDataProvide(List<PositionData> dataList) { positions = dataList; invalidate(); }
}

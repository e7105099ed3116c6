// Stand-in for q.rorbin BadgeView's QBadgeView: a red round badge drawn over the target's top-right corner.
// bindTarget puts the target and the badge into one FrameLayout at the target's place. A number 0 hides the badge,
// a negative number shows a dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG), fg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int number;
    private String text;

    public QBadgeView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
        bg.setColor(0xFFE84E40);
        fg.setColor(Color.WHITE);
        fg.setTextSize(10 * dp);
        fg.setTextAlign(Paint.Align.CENTER);
    }

    @Override public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) throw new IllegalStateException("targetView must have a parent");
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout box = new FrameLayout(getContext());
        box.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        box.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(box, index, lp);
        return this;
    }

    @Override public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        text = badgeNum > 0 ? String.valueOf(badgeNum) : badgeNum < 0 ? "" : null;
        invalidate();
        return this;
    }

    @Override public int getBadgeNumber() { return number; }

    @Override public Badge setBadgeText(String badgeText) {
        text = badgeText;
        invalidate();
        return this;
    }

    @Override public String getBadgeText() { return text; }

    @Override protected void onDraw(Canvas canvas) {
        if (text == null) return;
        if (text.isEmpty()) { canvas.drawCircle(getWidth() - 6 * dp, 6 * dp, 4 * dp, bg); return; }
        float h = 16 * dp, w = Math.max(h, fg.measureText(text) + 8 * dp), right = getWidth() - dp;
        canvas.drawRoundRect(new RectF(right - w, dp, right, dp + h), h / 2, h / 2, bg);
        canvas.drawText(text, right - w / 2, dp + h / 2 - (fg.descent() + fg.ascent()) / 2, fg);
    }
}

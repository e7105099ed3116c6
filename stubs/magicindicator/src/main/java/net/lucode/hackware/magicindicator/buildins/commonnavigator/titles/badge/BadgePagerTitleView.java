// Stand-in for MagicIndicator: wraps a title and shows an optional badge view at its top-right corner.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private View badge;

    public BadgePagerTitleView(Context context) { super(context); }

    public void setInnerPagerTitleView(IPagerTitleView title) {
        if (inner instanceof View) removeView((View) inner);
        inner = title;
        if (title instanceof View) addView((View) title, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setBadgeView(View view) {
        if (badge != null) removeView(badge);
        badge = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * The badge stays when the title is selected here; MagicIndicator's BadgePagerTitleView
     * removes it on selection unless setAutoCancelBadge(false) was called.
     */
    @Override public void onSelected(int index, int totalCount) { if (inner != null) inner.onSelected(index, totalCount); }
    @Override public void onDeselected(int index, int totalCount) { if (inner != null) inner.onDeselected(index, totalCount); }
    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight); }
    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight); }
}

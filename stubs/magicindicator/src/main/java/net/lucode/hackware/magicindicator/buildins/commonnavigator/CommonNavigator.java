// Stand-in for MagicIndicator: a horizontally scrolling row of adapter titles with the adapter's indicator drawn over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scroll;
    private final LinearLayout titles;
    private final FrameLayout indicatorLayer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int count, selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titles = new LinearLayout(context);
        titles.setGravity(Gravity.CENTER_VERTICAL);
        indicatorLayer = new FrameLayout(context);
        content.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(indicatorLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        indicatorLayer.removeAllViews();
        // The count is read once here. This stub's adapter has no notifyDataSetChanged, unlike
        // MagicIndicator's, so a changed count takes another setAdapter call, which rebuilds every
        // title.
        count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = adapter.getTitleView(getContext(), i);
            if (t instanceof View) titles.addView((View) t, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) indicatorLayer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int sel = selected < 0 ? 0 : Math.min(selected, Math.max(0, count - 1));
        selected = -1;
        if (count > 0) onPageSelected(sel);
        requestLayout();
    }

    private IPagerTitleView title(int i) {
        View v = i >= 0 && i < titles.getChildCount() ? titles.getChildAt(i) : null;
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (indicator == null) return;
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            PositionData d = new PositionData();
            d.left = titles.getLeft() + v.getLeft(); d.right = titles.getLeft() + v.getRight();
            d.top = v.getTop(); d.bottom = v.getBottom();
            list.add(d);
        }
        indicator.onPositionDataProvide(list);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        IPagerTitleView cur = title(position), next = title(position + 1);
        // leftToRight is always true here, while MagicIndicator's CommonNavigator passes the
        // actual scroll direction.
        if (cur != null) cur.onLeave(position, count, positionOffset, true);
        if (next != null) next.onEnter(position + 1, count, positionOffset, true);
    }

    @Override public void onPageSelected(int position) {
        if (position == selected || position < 0 || position >= count) return;
        IPagerTitleView old = title(selected);
        if (old != null) old.onDeselected(selected, count);
        selected = position;
        IPagerTitleView now = title(position);
        if (now != null) now.onSelected(position, count);
        if (indicator != null) indicator.onPageSelected(position);
        final View v = titles.getChildAt(position);
        if (v != null) scroll.post(() -> scroll.smoothScrollTo(v.getLeft() + v.getWidth() / 2 - scroll.getWidth() / 2, 0));
    }

    @Override public void onPageScrollStateChanged(int state) { if (indicator != null) indicator.onPageScrollStateChanged(state); }
}

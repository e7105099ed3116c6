/*
 * Horizontal strip of text tabs kept in step with a ViewPager both ways. A tap calls
 * setCurrentTab, which moves the pager, and the pager's onPageSelected calls setCurrentTab back.
 * current holds the selected index. setCurrentTab recolours the titles, scrolls the chosen tab
 * toward the middle and invalidates, so that dispatchDraw paints the underline under that tab.
 * Tabs exist only after setViewPager has been called with the titles.
 */
package com.kd.current.custom.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs bound to a ViewPager: tapping a tab shows its page, the selected tab is
 * highlighted, underlined and scrolled into view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Only child of the scroll view, with one TextView per title, so child i is title i.
     */
    private final LinearLayout tabs;
    private final Paint indicator = new Paint();
    private ViewPager pager;
    /**
     * Selected index. It can point past the last tab, and then no underline is drawn and nothing
     * scrolls.
     */
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicator.setColor(Color.parseColor("#FF5A8C"));
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        pager = viewPager;
        tabs.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            final int index = i;
            tv.setOnClickListener(v -> setCurrentTab(index));
            tabs.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Removing first keeps repeated setViewPager calls from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Starts the highlight on whatever page the pager already shows.
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        current = index;
        // The guard ends the round trip: setCurrentItem leads to onPageSelected, which calls back
        // here with the same index, and then this line does nothing.
        if (pager != null && pager.getCurrentItem() != index) pager.setCurrentItem(index);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
        View tab = tabs.getChildAt(index);
        // Posted so the widths are read after layout. The offset centres the tab, e.g. a tab at
        // left 500 with width 200 in a 600-wide strip scrolls to 500 - 200 = 300.
        if (tab != null) post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        invalidate();
    }

    public int getCurrentTab() {
        return current;
    }

    /**
     * Null when the index has no tab; Helper.setTextSize relies on that.
     */
    public TextView getTitleView(int index) {
        return (TextView) tabs.getChildAt(index);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null) return;
        // The bar is 16 dp wide and lies between 5 dp and 2 dp above the bottom edge.
        float center = tab.getLeft() + tab.getWidth() / 2f, half = dp(8);
        canvas.drawRect(center - half, getHeight() - dp(5), center + half, getHeight() - dp(2), indicator);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel, e.g. 12 dp at density 2.75 gives 33 + 0.5, which becomes
        // 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

// Stand-in for the aboomy pager2banner library: a ViewPager2 of the caller's RecyclerView adapter, with an IndicatorView and auto play.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private IndicatorView indicator;
    private RecyclerView.Adapter<?> adapter;
    private boolean autoPlay = true;
    private final Runnable turn = new Runnable() {
        @Override public void run() {
            int n = count();
            if (n > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % n, pager.getCurrentItem() + 1 < n);
            postDelayed(this, INTERVAL);
        }
    };
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { refresh(); }
        @Override public void onItemRangeInserted(int start, int n) { refresh(); }
        @Override public void onItemRangeRemoved(int start, int n) { refresh(); }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) { if (indicator != null) indicator.setCurrent(position); }
        });
    }

    private int count() { return adapter == null ? 0 : adapter.getItemCount(); }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        addView(indicatorView, indicatorView.getParams());
        indicatorView.setCount(count());
        indicatorView.setCurrent(pager.getCurrentItem());
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; restart(); return this; }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        pager.setAdapter(adapter);
        refresh();
        return this;
    }

    private void refresh() {
        if (indicator != null) { indicator.setCount(count()); indicator.setCurrent(pager.getCurrentItem()); }
        restart();
    }

    private void restart() {
        removeCallbacks(turn);
        if (autoPlay && isAttachedToWindow() && count() > 1) postDelayed(turn, INTERVAL);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN) removeCallbacks(turn);
        else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) restart();
        return super.dispatchTouchEvent(ev);
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); restart(); }

    @Override protected void onDetachedFromWindow() { removeCallbacks(turn); super.onDetachedFromWindow(); }
}

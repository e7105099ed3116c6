// Stand-in for the aboomy Banner library: Banner.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A FrameLayout with a ViewPager of pages made by a HolderCreator, an optional IndicatorView, page clicks and auto play. */
public class Banner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private OnPageItemClickListener pageClick;
    private boolean autoPlay;
    private final Runnable turn = new Runnable() {
        @Override public void run() {
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            postDelayed(this, INTERVAL);
        }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setClipToPadding(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return pages.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public int getItemPosition(Object object) { return POSITION_NONE; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View v = holderCreator != null ? holderCreator.createView(getContext(), position, pages.get(position)) : new View(getContext());
                v.setOnClickListener(c -> { if (pageClick != null) pageClick.onPageItemClick(c, position); });
                container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return v;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { if (indicator != null) indicator.setCurrent(position); }
        });
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorView, lp);
        indicatorView.setCount(pages.size());
        return this;
    }

    public Banner setHolderCreator(HolderCreator creator) { holderCreator = creator; return this; }

    public Banner setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; restart(); return this; }

    /** Shows multiWidth of the neighbouring pages on each side, with pageMargin between pages. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        pager.setPadding(multiWidth + pageMargin, 0, multiWidth + pageMargin, 0);
        pager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) { pageClick = listener; return this; }

    public void setPages(List<?> items) {
        pages.clear();
        if (items != null) pages.addAll(items);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        if (indicator != null) indicator.setCount(pages.size());
        restart();
    }

    private void restart() {
        removeCallbacks(turn);
        if (autoPlay && isAttachedToWindow()) postDelayed(turn, INTERVAL);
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

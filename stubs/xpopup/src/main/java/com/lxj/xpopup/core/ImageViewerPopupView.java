// Stand-in for XPopup: a full-screen pager of images; a tap closes it, a long press is reported.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private static final int LOOPS = 1000;
    private final ViewPager pager;
    private final List<Object> urls = new ArrayList<>();
    private ImageView srcView;
    private int position;
    private boolean infinite;
    private XPopupImageLoader loader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private OnImageViewerLongPressListener longPressListener;

    public ImageViewerPopupView(Context context) {
        super(context);
        container.getLayoutParams().width = container.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        pager = new ViewPager(context);
        container.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int p) {
                position = urls.isEmpty() ? 0 : p % urls.size();
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
    }

    public ImageViewerPopupView setImageUrls(List<Object> list) { urls.clear(); urls.addAll(list); return this; }
    public ImageViewerPopupView setSingleSrcView(ImageView src, Object url) { srcView = src; urls.clear(); urls.add(url); position = 0; return this; }
    public ImageViewerPopupView setSrcView(ImageView src, int pos) { srcView = src; position = pos; return this; }
    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader l) { loader = l; return this; }
    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener l) { srcViewUpdateListener = l; return this; }
    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener l) { longPressListener = l; return this; }
    public ImageViewerPopupView setBgColor(int color) { setBackgroundColor(color); return this; }
    public ImageViewerPopupView isInfinite(boolean infinite) { this.infinite = infinite; return this; }

    /**
     * The source view is only stored, and no open or close transition uses it, unlike XPopup,
     * which animates the image out of that view and back into it.
     */
    public void updateSrcView(ImageView view) { srcView = view; }

    private int count() { return infinite && urls.size() > 1 ? urls.size() * LOOPS : urls.size(); }

    @Override protected void onCreate() {
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return count(); }
            @Override public boolean isViewFromObject(View v, Object o) { return v == o; }
            @Override public Object instantiateItem(ViewGroup parent, int p) {
                final int real = p % urls.size();
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (loader != null) loader.loadImage(real, urls.get(real), iv);
                iv.setOnClickListener(v -> dismiss());
                iv.setOnLongClickListener(v -> { if (longPressListener != null) longPressListener.onLongPressed(ImageViewerPopupView.this, real); return true; });
                parent.addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return iv;
            }
            @Override public void destroyItem(ViewGroup parent, int p, Object o) { parent.removeView((View) o); }
        });
        pager.setCurrentItem(count() > urls.size() ? urls.size() * (LOOPS / 2) + position : position, false);
    }
}

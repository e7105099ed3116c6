/*
 * Adds visibility tracking to the refresh fragment. Each setUserVisibleHint call records the hint
 * in isVisible and calls onVisible or onInvisible, and onVisible runs lazyLoad, so data loads when
 * a page is shown rather than when its view is created. loadBanner sets up a banner and routes its
 * page clicks to onPageItemClick.
 */
package com.soldatec.penglive.base;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.tools.ImageResourceViewHolder;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;
import com.to.aboomy.banner.ScaleInTransformer;

/**
 * Fragment懒加载
 */

public abstract class BaseLazyFragment<T extends ViewBinding> extends ReFreshFragment<T> implements OnPageItemClickListener {
    /**
     * 标志位，标志已经初始化完成
     */
    public boolean isPrepared = false;
    /**
     * 是否可见
     */
    protected boolean isVisible;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super has just stored the hint, so this equals isVisibleToUser; lazyLoad runs on every
        // true hint, not only the first.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();

        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void loadBanner(Banner banner) {

        // Needs an attached activity, which supplies the context for the indicator, its colours
        // and the 10-dip page margins.
        banner.setIndicator(new IndicatorView(getActivity())
                .setIndicatorStyle(3)
                .setIndicatorRatio(1)//线条的那种 宽高比
                .setIndicatorRadius(2)//圆角度数
                .setIndicatorSelectedRatio(3)//线条的张宽高比
                .setIndicatorSelectedRadius(2)//圆角度数
                .setIndicatorColor(ContextCompat.getColor(getActivity(),R.color.fontBannerGrey))
                .setIndicatorSelectorColor(ContextCompat.getColor(getActivity(),R.color.white)))
                .setAutoPlay(true)
                .setPageMargin(Helper.dip2px(getActivity(),10), Helper.dip2px(getActivity(),10))
                .setPageTransformer(true, new ScaleInTransformer())
                .setHolderCreator(new ImageResourceViewHolder(0)); //设置HolderCreator


        // onPageItemClick is empty here; subclasses override it to act on clicks.
        banner.setOnPageClickListener(this);
    }

    @Override
    public void onPageItemClick(View view, int position) {

    }

    /**
     * Fragment数据懒加载
     */
    protected abstract void lazyLoad();

    public void onVisible() {
        lazyLoad();

    }


    public void onInvisible() {
    }


}

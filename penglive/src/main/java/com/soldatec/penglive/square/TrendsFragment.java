/*
 * Builds the trends page of the square. initView marks the fragment prepared, loads the banner,
 * gives toolSmart the page's refresh view and adds the hot-topic view from TopicLister. It then
 * sets up an inner ViewPager with one FriendCircleFragment per title in
 * ConstantsApp.squareFriendTitle, linked to squareTab. onPageSelected restyles the tab text with
 * the same Helper call used at start, and lazyLoad calls loadData only once the view is built and
 * the page is visible.
 */
package com.soldatec.penglive.square;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.databinding.FragmentTrendsBinding;
import com.soldatec.penglive.square.circle.FriendCircleFragment;
import com.soldatec.penglive.square.topic.TopicLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场-动态板块
 */
public class TrendsFragment extends BaseLazyFragment<FragmentTrendsBinding> implements ViewPager.OnPageChangeListener {


    public static TrendsFragment newInstance(){
        return new TrendsFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;
        loadBanner(vBind.trendsBanner);
        toolSmart = vBind.trendsSmart;
        //热门话题
        topicLister = new TopicLister(getActivity(),getChildFragmentManager());
        vBind.trendsFlHot.addView(topicLister.getRootView());

        //朋友圈动态
        fragments = new ArrayList<>();
        // One page is created for each title, so the pages and tab titles line up index for index,
        // and each page is its own instance.
        for (int i = 0; i < ConstantsApp.squareFriendTitle.length; i++) {
            fragments.add(FriendCircleFragment.newInstance());
        }

        pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(),fragments,ConstantsApp.squareFriendTitle);
        vBind.trendsPager.setAdapter(pagerAdapter);
        vBind.trendsPager.setCurrentItem(0);
        // A limit equal to the page count keeps every friend-circle page alive while the tabs are
        // switched.
        vBind.trendsPager.setOffscreenPageLimit(fragments.size());

        vBind.squareTab.setViewPager(vBind.trendsPager,ConstantsApp.squareFriendTitle);
        vBind.trendsPager.addOnPageChangeListener(this);
        // The same call runs in onPageSelected with the selected position; here it styles tab 0,
        // and the trailing true is passed in both places.
        Helper.getHelp().setTextSize(0,pagerAdapter,vBind.squareTab,true);
    }

    /**
     * 话题布局
     */
    TopicLister topicLister;

    @Override
    protected void lazyLoad() {
        // Loading waits for both flags: isPrepared is set only in initView, and isVisible must be
        // true.
        if (isPrepared&&isVisible){
            loadData();
        }
    }

    /**
     * 屏幕切换
     */
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;

    @Override
    public void loadData() {
        super.loadData();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Helper.getHelp().setTextSize(position,pagerAdapter,vBind.squareTab,true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

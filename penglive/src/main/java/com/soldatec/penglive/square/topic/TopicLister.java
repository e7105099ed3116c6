/*
 * Builds a topic section from one inflated layout: a horizontal row of followed topics and a paged
 * grid of hot topics with a dot indicator. The constructor stores the activity and fragment
 * manager, then initView fills the follow row and then the hot pager. Hot topics are split into
 * pages of six, each a TopicFragment, and getRootView hands the inflated layout to the caller.
 */
package com.soldatec.penglive.square.topic;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.TrendsBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.TrendsAdapter;
import com.soldatec.penglive.databinding.FlyHotTopicBinding;
import com.soldatec.penglive.square.BaseAppLister;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class TopicLister extends BaseAppLister {

    FragmentManager fm;

    /**
     * Both fields must be set before initView runs, since inflation and the pager adapter use
     * them.
     */
    public TopicLister(Activity activity, FragmentManager fm) {
        mContext = activity;
        this.fm = fm;
        initView();
    }

    Activity mContext;
    //页面
    FlyHotTopicBinding vBind;

    @Override
    protected void initView() {
        vBind = FlyHotTopicBinding.inflate(mContext.getLayoutInflater());
        myFollow();
        hotTopic();
    }

    //关注的话题list
    List<TrendsBean> trendsList;
    TrendsAdapter trendsAdapter;

    /**
     * 关注的话题
     */
    public void myFollow() {
        // Four empty TrendsBean entries fill the follow row, one item each.
        trendsList = new ArrayList<>();
        trendsList.add(new TrendsBean());
        trendsList.add(new TrendsBean());
        trendsList.add(new TrendsBean());
        trendsList.add(new TrendsBean());
        trendsAdapter = new TrendsAdapter(R.layout.ry_trends_follow_list, trendsList, 600);
        // A one-row horizontal grid; vertical scrolling is disabled so the row keeps to its own
        // height inside the page.
        vBind.trendsRvFollow.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.trendsRvFollow.setAdapter(trendsAdapter);
        trendsAdapter.setOnItemClickListener(TopicLister.this);
        vBind.trendsRvFollow.setNestedScrollingEnabled(false);
    }

    List<TrendsBean> hotList;
    List<TrendsBean> hotListSum;
    List<Fragment> hotFragments;
    //适配器
    PagerSelectAdapter hotAdapter;

    /**
     * 热门谈论的话题
     */
    public void hotTopic() {
        hotList = new ArrayList<>();
        hotListSum = new ArrayList<>();
        hotFragments = new ArrayList<>();
        // Ten sample topics whose names alternate between two texts by even and odd index.
        for (int i = 0; i < 10; i++) {
            TrendsBean trendsBean = new TrendsBean();
            if (i % 2 == 0) {
                trendsBean.name = "开车福利社";
            } else {
                trendsBean.name = "今日份开心的一批";
            }
            hotListSum.add(trendsBean);
        }
        //循环放入数组
        for (int i = 0; i < hotListSum.size(); i++) {
            hotList.add(hotListSum.get(i));
            if ((i + 1) % 6 == 0) {
                hotFragments.add(TopicFragment.newInstance(((i + 1) / 6) - 1, hotList));
                // A fresh list is started so the next page's items are not added to the one just
                // handed to a fragment.
                hotList = new ArrayList<>();
            } else if (i == (hotListSum.size() - 1)) {
                hotFragments.add(TopicFragment.newInstance(hotFragments.size(), hotList));
            }
        }
        //设置适配器
        hotAdapter = new PagerSelectAdapter(fm, hotFragments);
        vBind.hotPager.setAdapter(hotAdapter);
        //设置预加载
        vBind.hotPager.setOffscreenPageLimit(hotFragments.size());
        // With one page or none the indicator is hidden instead of built.
        if (hotFragments.size() > 1) {
            initMagicIndex();
        } else {
            vBind.hotIndex.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化指示器
     */
    public void initMagicIndex() {
        CircleNavigator circleNavigator = new CircleNavigator(mContext);
        // One circle per page; tapping a circle jumps the pager to that page, and ViewPagerHelper
        // keeps the highlighted circle in step with swipes.
        circleNavigator.setCircleCount(hotFragments.size());
        circleNavigator.setCircleColor(Color.YELLOW);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                vBind.hotPager.setCurrentItem(index);
            }
        });
        vBind.hotIndex.setNavigator(circleNavigator);
        //绑定指示器和ViewPager
        ViewPagerHelper.bind(vBind.hotIndex, vBind.hotPager);
    }

    @Override
    public ViewGroup getRootView() {
        return vBind.getRoot();
    }

    @Override
    public void onAdd(LiveTypeBean data) {

    }

    @Override
    public void onRemove() {

    }
}

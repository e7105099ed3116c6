/*
 * Home screen that fetches the channel groups, then builds a tabbed pager with two fixed tabs
 * followed by one tab per group, each tab a HomeLiveFragment. A progress indicator is shown before
 * the request, and the list fragments close it when their list loads. Page selection restyles the
 * tab labels, and the rank and search icons open their own screens.
 */
package com.soldatec.penglive.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseActivity;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.databinding.FragmentHomeBinding;
import com.soldatec.penglive.live.spectator.LiveProfitActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements ViewPager.OnPageChangeListener {

    /**
     * fragments and titleList are filled in step, so index i in one matches index i in the other.
     */
    List<Fragment> fragments;
    List<String> titleList;
    PagerSelectAdapter pagerAdapter;

    @Override
    protected void initView(View view, Bundle bundle, ViewGroup viewGroup) {
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        vBind.homePager.addOnPageChangeListener(this);
        ((BaseActivity) getActivity()).showProgress(true);
        getLiveTitle();
        vBind.homeIvRank.setOnClickListener(this::homeClick);
        vBind.homeIvSearch.setOnClickListener(this::homeClick);
    }

    @Override
    public void onPageSelected(int position) {
        // Resizes the tab label text according to the newly selected position.
        Helper.getHelp().setTextSize(position, pagerAdapter, vBind.homeTab);
    }

    //回到第一个标题页
    public void backSet() {
        vBind.homePager.setCurrentItem(0);
    }

    public void homeClick(View view) {
        if (view.getId() == R.id.home_iv_rank) {
            Helper.getHelp().Jump(getActivity(), LiveProfitActivity.class, null);
        } else if (view.getId() == R.id.home_iv_search) {
            Helper.getHelp().Jump(getActivity(), SearchActivity.class, null);
        }
    }

    public void getLiveTitle() {
        //获取列表数据
        OkGoManager.getOkManager().requestType("https://api.streamhub.example/android/api/v1/channel-groups",
                null, getString(R.string.typeGet), new JsonAllCallback<DataBaseBean<List<LiveTypeBean>>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<List<LiveTypeBean>> bean) {
                        // With null data nothing is built and the pager stays without an adapter.
                        if (bean.data != null) {
                            titleList.add(ConstantsApp.liveHomeTitle[0]);
                            fragments.add(HomeLiveFragment.newInstance(-1));
                            titleList.add(ConstantsApp.liveHomeTitle[1]);
                            fragments.add(HomeLiveFragment.newInstance(0));
                            // Group tabs pass channel_group_id as their id, while the two fixed
                            // tabs use -1 and 0, and HomeLiveFragment treats 0 as the favorites
                            // list. Example: three groups give five tabs.
                            for (int i = 0; i < bean.data.size(); i++) {
                                fragments.add(HomeLiveFragment.newInstance(bean.data.get(i).channel_group_id));
                                titleList.add(bean.data.get(i).name);
                            }
                            // The cast holds because titleList was created as an ArrayList in
                            // initView.
                            pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(), fragments, (ArrayList<String>) titleList);
                            vBind.homePager.setAdapter(pagerAdapter);
                            vBind.homePager.setCurrentItem(0);
                            // Setting the limit to the page count keeps every tab's fragment
                            // alive, so switching tabs does not rebuild lists; with five tabs the
                            // limit is 5.
                            vBind.homePager.setOffscreenPageLimit(fragments.size());
                            vBind.homeTab.setViewPager(vBind.homePager, titleList.toArray(new String[titleList.size()]));
                            // Styles the first tab explicitly so the labels match the starting
                            // page.
                            Helper.getHelp().setTextSize(0, pagerAdapter, vBind.homeTab);
                        }
                    }
                });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

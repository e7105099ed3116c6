/*
 * Shows one gift group as swipeable pages of up to eight gifts each, with a dot indicator when
 * there is more than one page. initView registers on EventBus and fetches the group's gifts
 * through GiftInter.getGiftList, using the titleId stored by newInstance. It then splits the gifts
 * into GiftListFragment pages and sets up the pager. When an EventData with code 2002 arrives,
 * every page other than the one named by eventGiftIndex is told to clear its selection, while
 * refreshSelectNull clears all pages. giftFragments is filled only after the request returns, so
 * both clearing paths do nothing before then.
 */
package com.soldatec.penglive.live.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kd.current.bean.EventData;
import com.kd.current.bean.GiftBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.InterCallback;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.databinding.FragmentGiftTitleListBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物主标题展示dialog
 */
public class GiftTitleListFragment extends BaseFragment<FragmentGiftTitleListBinding> {

    /**
     * Created only once the gift list arrives; it stays null until then.
     */
    PagerSelectAdapter GiftPagerAdapter;
    /**
     * Pages in pager order; index i here is compared with eventGiftIndex in onMoonEvent.
     */
    List<Fragment> giftFragments;
    /**
     * Holds the chunk being built while splitting, then the whole list afterwards.
     */
    List<GiftBean> giftListSum;

    /**
     * The id goes into the arguments Bundle so it is kept when the system recreates the fragment;
     * initView reads it back under the same titleId key.
     */
    public static GiftTitleListFragment newInstance(int pageTitleId) {
        GiftTitleListFragment fragment = new GiftTitleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", pageTitleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState, ViewGroup container) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        giftListSum = new ArrayList<>();
        giftFragments = new ArrayList<>();
        // The fragment itself is passed as the ApiResult, so request errors go to it; the success
        // branch runs later, after initView has returned.
        GiftInter.getGiftList(getArguments().getInt("titleId"), new InterCallback<List<GiftBean>>() {
            @Override
            public void onSucceed(String id, List<GiftBean> data) {
                //礼物列表分栏
                for (int i = 0; i < data.size(); i++) {
                    giftListSum.add(data.get(i));
                    //0或数据长度取模后为0的排除,防止下标相同
                    if (i != 0 && (i + 1) % 8 == 0) {
                        giftFragments.add(GiftListFragment.newInstance((i + 1) / 8 - 1, giftListSum));
                        // A fresh list is made so the next chunk is not added to the list just
                        // handed to that page.
                        giftListSum = new ArrayList<>();
                        //条件符合可能数据不够多所以null后直接取list.size()
                    } else if (i == data.size() - 1) {
                        // The index equals the number of pages already made, so indexes run 0, 1,
                        // 2 in step with (i + 1) / 8 - 1 for full pages.
                        giftFragments.add(GiftListFragment.newInstance(giftFragments.size(), giftListSum));
                    }
                }
                // After splitting, giftListSum holds the whole list again.
                giftListSum = data;
                //添加礼物数据适配器
                GiftPagerAdapter = new PagerSelectAdapter(getChildFragmentManager(), giftFragments);
                vBind.giftDlgContentPager.setAdapter(GiftPagerAdapter);
                // Keeps every page created, so selectSonNull and selectMainNull find each page's
                // list and adapter set up.
                vBind.giftDlgContentPager.setOffscreenPageLimit(giftFragments.size());
                // The dot indicator is shown only when there are two or more pages.
                if (giftFragments.size() > 1) {
                    initMagicIndicator3();
                } else {
                    vBind.giftDlgContentMag.setVisibility(View.GONE);
                }
            }
        }, this);
    }


    /**
     * 可以点击的指示器
     */
    private void initMagicIndicator3() {
        // The circle count equals the page count, and a tap moves the pager; ViewPagerHelper.bind
        // keeps the dots in step with swipes.
        CircleNavigator circleNavigator = new CircleNavigator(getActivity());
        circleNavigator.setCircleCount(giftFragments.size());
        circleNavigator.setCircleColor(Color.YELLOW);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                vBind.giftDlgContentPager.setCurrentItem(index);
            }
        });
        vBind.giftDlgContentMag.setNavigator(circleNavigator);
        ViewPagerHelper.bind(vBind.giftDlgContentMag, vBind.giftDlgContentPager);
    }

    //监听礼物点击，其他礼物置为unSelect
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData event) {
        // The picked page has already cleared its own items, so only the other pages are cleared
        // here.
        if (event.eventCode == 2002) {
            // If the gift list has not arrived yet, this list is empty and the event has no
            // effect.
            for (int i = 0; i < giftFragments.size(); i++) {
                if (i != event.eventGiftIndex) {
                    ((GiftListFragment) giftFragments.get(i)).selectSonNull();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清除所有页的选中状态
     */
    public void refreshSelectNull() {
        // Unlike onMoonEvent, this calls selectMainNull and skips no page.
        for (int i = 0; i < giftFragments.size(); i++) {
            ((GiftListFragment) giftFragments.get(i)).selectMainNull();
        }
    }
}

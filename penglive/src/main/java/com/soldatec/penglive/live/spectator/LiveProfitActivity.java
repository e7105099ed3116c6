/*
 * Builds a tabbed pager of ranking lists, with one ProfitListFragment for each entry of the profit
 * title array, each created with the type at the same index of the parallel type array. The
 * activity listens to its own pager so that Helper restyles the tab text for whichever page is
 * selected, starting with page 0 at setup.
 */
package com.soldatec.penglive.live.spectator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.soldatec.livework.livebase.BaseAppActivity;
import com.soldatec.penglive.databinding.ActivityLiveProfitBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveProfitActivity extends BaseAppActivity<ActivityLiveProfitBinding>
        implements ViewPager.OnPageChangeListener {
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        // The loop bound comes from the title array, but the type array is read at the same index,
        // so the type array must be at least as long as the title array.
        for (int i = 0; i < ConstantsApp.liveProfitTitle.length; i++) {
            fragments.add(ProfitListFragment.newInstance(ConstantsApp.liveProfitTitleType[i]));
        }
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments, ConstantsApp.liveProfitTitle
        );
        vBind.liveProfitPager.setAdapter(pagerAdapter);
        vBind.liveProfitPager.setCurrentItem(0);
        // The offscreen limit equals the page count, so no ranking fragment is destroyed while the
        // user swipes between tabs.
        vBind.liveProfitPager.setOffscreenPageLimit(fragments.size());
        vBind.liveProfitTab.setViewPager(vBind.liveProfitPager, ConstantsApp.liveProfitTitle);
        // This listener is added after setCurrentItem(0), so it gets no callback for the first
        // page, and the line below applies the selected text style to page 0 by hand.
        vBind.liveProfitPager.addOnPageChangeListener(this);
        // 获取默认选中
        Helper.getHelp().setTextSize(0,pagerAdapter,vBind.liveProfitTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles the tab strip for the newly selected index through the same adapter and tab
        // view used at setup.
        Helper.getHelp().setTextSize(position,pagerAdapter,vBind.liveProfitTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

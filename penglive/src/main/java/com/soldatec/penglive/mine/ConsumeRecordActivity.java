/*
 * Hosts a tabbed pager of record lists. There is one ConsumeRecordListFragment for each entry in
 * ConstantsApp.recordTitle, and each fragment gets its index as its record type. The pager opens
 * on page 0 and keeps every page alive. Each time a page is selected, Helper.setTextSize is called
 * with the new position to restyle the tab strip.
 */
package com.soldatec.penglive.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityConsumeRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordActivity extends AppActivity<ActivityConsumeRecordBinding> implements ViewPager.OnPageChangeListener {
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < ConstantsApp.recordTitle.length; i++) {
            fragments.add(ConsumeRecordListFragment.newInstance(i));
        }
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments, ConstantsApp.recordTitle);
        vBind.recordPager.setAdapter(pagerAdapter);
        vBind.recordPager.setCurrentItem(0);
        // With a limit equal to the page count, no record list is destroyed when the user switches
        // tabs.
        vBind.recordPager.setOffscreenPageLimit(fragments.size());
        vBind.recordTab.setViewPager(vBind.recordPager, ConstantsApp.recordTitle);

        vBind.recordPager.addOnPageChangeListener(this);
        // Called once here for page 0, because onPageSelected only fires on later changes.
        Helper.getHelp().setTextSize(0, pagerAdapter, vBind.recordTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Helper.getHelp().setTextSize(position, pagerAdapter, vBind.recordTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

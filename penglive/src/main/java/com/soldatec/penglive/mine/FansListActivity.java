/*
 * Hosts a tabbed pager of fan lists. There is one FansListFragment for each ConstantsApp.FansTitle
 * entry, and each fragment gets its index as its type. The opening page comes from the int extra
 * "fansType", and tab styling is applied for that same index. getExtras() is used directly, so the
 * activity must be started with extras. Every page stays alive, and each page selection restyles
 * the tab strip through Helper.setTextSize.
 */
package com.soldatec.penglive.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityFansListBinding;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends AppActivity<ActivityFansListBinding> implements ViewPager.OnPageChangeListener {
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < ConstantsApp.FansTitle.length; i++) {
            fragments.add(FansListFragment.newInstance(i));
        }
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments, ConstantsApp.FansTitle);
        vBind.fansPager.setAdapter(pagerAdapter);
        // The "fansType" extra picks the first page shown, so it should fall between 0 and
        // FansTitle.length - 1.
        vBind.fansPager.setCurrentItem(getIntent().getExtras().getInt("fansType"));
        vBind.fansPager.setOffscreenPageLimit(fragments.size());
        vBind.fansTab.setViewPager(vBind.fansPager, ConstantsApp.FansTitle);

        vBind.fansPager.addOnPageChangeListener(this);
        // Styles the opening tab, because onPageSelected only fires on later page changes.
        Helper.getHelp().setTextSize(getIntent().getExtras().getInt("fansType"), pagerAdapter, vBind.fansTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Helper.getHelp().setTextSize(position, pagerAdapter, vBind.fansTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

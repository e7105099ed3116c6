package com.pelsalio.moyuapp.vestday.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelsalio.moyuapp.fragment.VestDyFragment;
import com.pelsalio.moyuapp.playvideo.PlayDyVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "rec" feed is always page 0, and the short-video page is added only when showShortVideo is
 * true. The caller's title list must follow the same order.
 */
public class VestDynamicPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public VestDynamicPageAdapter(FragmentManager fm,boolean showShortVideo) {
        super(fm);
        fragmentList.clear();
        if (showShortVideo){
            fragmentList.add(VestDyFragment.getInstance("rec"));
            fragmentList.add(PlayDyVideoFragment.getInstance());
        }else {
            fragmentList.add(VestDyFragment.getInstance("rec"));
        }

    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}

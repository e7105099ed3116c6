package com.pelsalio.moyuapp.vestday.adapter.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelsalio.moyuapp.fragment.HomeSubFragment;
import com.pelsalio.moyuapp.fragment.HomeSubNoHeadViewFragment;
import com.pelsalio.moyuapp.fragment.YHManFragment;
import com.pelsalio.moyuapp.fragment.YHWmanFragment;
import com.pelsalio.moyuapp.utils.Shareds;

import java.util.ArrayList;
import java.util.List;

public class VestHomeTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public VestHomeTabAdapter(FragmentManager fm, int type) {
        super(fm);
        fragmentList.clear();
        // Missing user info falls into the else branch, the same as any gender other than 0.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            // Gender 0 gets "new" as its second tab and YHWmanFragment as its third. Everyone else
            // gets "nearby" and YHManFragment. Type 0 drops the third tab in both cases.
            if (type == 0) {
                fragmentList.add(HomeSubFragment.newInstance("rec"));//推荐
                fragmentList.add(HomeSubNoHeadViewFragment.newInstance("new"));//新人
            } else {
                fragmentList.add(HomeSubFragment.newInstance("rec"));//推荐
                fragmentList.add(HomeSubNoHeadViewFragment.newInstance("new"));//新人
                fragmentList.add(YHWmanFragment.newInstance("new"));//女神
            }
        } else {
            if (type == 0) {
                fragmentList.add(HomeSubFragment.newInstance("rec"));//推荐
                fragmentList.add(HomeSubNoHeadViewFragment.newInstance("nearby"));//附近
            } else {
                fragmentList.add(HomeSubFragment.newInstance("rec"));//推荐
                fragmentList.add(HomeSubNoHeadViewFragment.newInstance("nearby"));//附近
                fragmentList.add(YHManFragment.newInstance("new"));//男神
            }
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

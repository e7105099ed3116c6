/*
 * Supplies a ViewPager with pages taken straight from the given fragment list, one page per entry
 * in list order. A null list gives zero pages, and only the page on screen is moved to the resumed
 * state.
 */
package com.pelsalio.moyuapp.ui.login.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the profile-completion steps (gender, then age). */
public class CompleteInfoAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public CompleteInfoAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}

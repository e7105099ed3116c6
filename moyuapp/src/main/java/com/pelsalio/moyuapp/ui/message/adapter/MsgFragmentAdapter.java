/*
 * Page adapter for a ViewPager that serves fragments from a list it is given. The list's order is
 * the page order, and getItem returns the stored instance for each position instead of creating
 * one.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pager over a fixed list of fragments (message tab pages, quick-topic pages, comment/like pages). */
public class MsgFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> list;

    public MsgFragmentAdapter(FragmentManager fm, List<? extends Fragment> list) {
        // With this behaviour only the page on screen is resumed; the other pages that are loaded
        // stay at most started.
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
        // A null list gives zero pages, but getItem would still fail on it, so the pager must not
        // ask for items in that case.
        return list == null ? 0 : list.size();
    }
}

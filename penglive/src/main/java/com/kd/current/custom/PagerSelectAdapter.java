/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with an optional title
 * per page. All three constructors end in the array form: the list form copies its titles into an
 * array, and the form without titles leaves them null.
 */
package com.kd.current.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with optional titles (for SlidingTabLayout).
 */
public class PagerSelectAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, (String[]) null);
    }

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // A null titles list throws here; use the two-argument constructor for untitled pages.
        this(fm, fragments, titles.toArray(new String[0]));
    }

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give null, e.g. two titles and three fragments leave page 2 untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}

/*
 * Supplies a ViewPager2 with two pages, both GiftItemFragment instances created with arguments 0
 * and 1. Both fragments are built in the constructor and handed back by createFragment, while the
 * list only serves to report the page count.
 */
package com.pelsalio.moyuapp.ui.gift.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelsalio.moyuapp.ui.gift.fragment.GiftItemFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftMainAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private GiftItemFragment mGiftItemFragment;
    private GiftItemFragment mPackFragment;

    public GiftMainAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Fragments are created eagerly here, so the null checks in createFragment only act if a
        // field is cleared later.
        mGiftItemFragment = GiftItemFragment.newInstance(0);
        mPackFragment = GiftItemFragment.newInstance(1);
        mFragmentList.clear();

        mFragmentList.add(mGiftItemFragment);
        mFragmentList.add(mPackFragment);

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                if (null == mGiftItemFragment) {
                    mGiftItemFragment = GiftItemFragment.newInstance(0);
                }
                return mGiftItemFragment;
            case 1:
                if (null == mPackFragment) {
                    mPackFragment = GiftItemFragment.newInstance(1);
                }
                return mPackFragment;
            // Positions beyond the two pages get an empty plain Fragment.
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // The list always holds two entries after construction, so the count is 2.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}

package com.peldazo.diaoyu.factory;

import android.support.v4.app.Fragment;

import com.peldazo.diaoyu.fragment.SeVideoFragment;

/**
 * Pages of a member's profile tabs: 0 works, 1 dynamics, 2 liked. Each is the video feed with
 * feed type 3 + position; the list request carries the logged-in member (flag 1 = own profile).
 */
public class FragmentFactory {
    public static Fragment getFragment(int position, int flag, String memberId) {
        Fragment fragment = SeVideoFragment.newInstance(3 + position);
        fragment.getArguments().putInt("flag", flag);
        fragment.getArguments().putString("memberId", memberId);
        return fragment;
    }
}

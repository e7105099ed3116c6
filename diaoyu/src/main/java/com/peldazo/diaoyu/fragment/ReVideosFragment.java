/*
 * Hosts a single SeVideoFragment built with feed type 0 inside fl_host and passes pager visibility
 * changes on to it.
 */
package com.peldazo.diaoyu.fragment;

import android.view.View;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.base.BasePresenter;

/**
 * The recommended video feed (feed type 0) as a home pager page; page switches reach the feed.
 */
public class ReVideosFragment extends BaseFragment<BasePresenter> {
    private SeVideoFragment mFeed;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_host;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        // Looking up fl_host first reuses the child that the fragment manager restored after
        // recreation, so a second feed is not stacked on top of it.
        mFeed = (SeVideoFragment) getChildFragmentManager().findFragmentById(R.id.fl_host);
        if (mFeed == null) {
            mFeed = SeVideoFragment.newInstance(0);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_host, mFeed).commit();
        }
    }

    @Override
    public void onFragmentPause() {
        // mFeed stays null until initAllMembersView runs, so the guard drops page switches that
        // arrive before the view is built.
        if (mFeed != null) mFeed.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        if (mFeed != null) mFeed.onFragmentResume();
    }
}

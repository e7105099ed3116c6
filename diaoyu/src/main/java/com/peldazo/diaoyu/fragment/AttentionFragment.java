/*
 * Lists the members who follow the signed-in member in a plain row list. Tapping a row opens that
 * member's profile. The list loads when the views are set up and again on each fragment resume,
 * always page 1 from User/fansList through ScreenApi, with no presenter involved.
 */
package com.peldazo.diaoyu.fragment;

import android.os.Bundle;
import android.view.View;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.RowAdapter;
import com.peldazo.diaoyu.activity.ScreenApi;
import com.peldazo.diaoyu.activity.UserInfoActivity;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.base.BasePresenter;

import java.util.HashMap;

/**
 * Messages tab "关注": the members who followed the member, newest first, reloaded when the page
 * shows; a row opens that member's profile.
 */
public class AttentionFragment extends BaseFragment<BasePresenter> {
    private RowAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_list_plain;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; requests go through ScreenApi directly.
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The adapter is built with the row keys for avatar, name and time. A click reads memberId
        // from the tapped row.
        mAdapter = new RowAdapter("image_head", "nickName", "create_time").attach(view, row -> {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", ScreenApi.str(row, "memberId"));
            startActivity(UserInfoActivity.class, bundle);
        });
        load();
    }

    @Override
    public void onFragmentResume() {
        // mAdapter is null until initAllMembersView has run, so a resume before then does not
        // load.
        if (mAdapter != null) load();
    }

    private void load() {
        HashMap<String, Object> map = ScreenApi.me();
        // Only the first page is requested each time, and there is no load-more.
        map.put("page", 1);
        ScreenApi.post(getContext(), "User/fansList", map, data -> {
            // The answer can arrive after the view is gone or the fragment is detached, so the
            // guard skips the update then.
            if (rootView != null && isAdded()) mAdapter.show(rootView, ScreenApi.rows(data));
        });
    }
}

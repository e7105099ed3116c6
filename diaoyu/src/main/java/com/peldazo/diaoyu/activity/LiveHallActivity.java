/*
 * Shows the home tab's live-room list as a standalone screen by placing a new HomeLiveFragment
 * into the frame of a bare layout; the screen has no presenter and no toolbar button.
 */
package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.fragment.HomeLiveFragment;

/**
 * The live hall: the live-room list of the home tab on its own screen.
 */
public class LiveHallActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_frame;
    }

    @Override
    protected String provideTitle() {
        return "直播大厅";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Uses replace rather than add, so any fragment already in fl_screen is swapped out
        // instead of stacked beneath the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, new HomeLiveFragment()).commit();
    }
}

/*
 * Runs a two-step profile setup in a pager whose pages are a sex page and then an age page. The
 * activity registers on the default EventBus in init and fills the pager in initData. It moves
 * forward one page for each CompleteStepEvent and unregisters in onDestroy.
 */
package com.pelsalio.moyuapp.ui.login;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.event.CompleteStepEvent;
import com.pelsalio.moyuapp.ui.login.adapter.CompleteInfoAdapter;
import com.pelsalio.moyuapp.ui.login.fragment.LoginCompleteAgeFragment;
import com.pelsalio.moyuapp.ui.login.fragment.LoginCompleteSexFragment;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面----完善个人信息
 */
public class LoginCompleteInfoActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    private List<Fragment> mList = new ArrayList<>();
    private CompleteInfoAdapter mAdapter;
    @Override
    protected void init() {
        super.init();
        // nextStepEvent receives events only while this registration holds; unregister in
        // onDestroy keeps the bus from holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Shareds.getInstance().setUserId(0);//强制为0
        InvitationManager.getInstance().clearData();
        // List order sets page order: index 0 is the sex page and index 1 is the age page.
        mList.add(new LoginCompleteSexFragment());
        mList.add(new LoginCompleteAgeFragment());
        mAdapter = new CompleteInfoAdapter(getSupportFragmentManager(), mList);
        vpContent.setAdapter(mAdapter);
        vpContent.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextStepEvent(CompleteStepEvent completeStepEvent){
        // Events that arrive once the activity is finishing or destroyed are ignored, so the pager
        // of a closing screen is left alone.
        if (isDestroyed() || isFinishing()){
            return;
        }
        // Advances only if a next page exists. With 2 pages, item 0 moves to 1, but at item 1 the
        // check 2 > 2 fails and the event is dropped.
        if (mList.size() > vpContent.getCurrentItem() + 1){
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration comes after super.onDestroy, so an event delivered in between is stopped
        // by the isDestroyed check.
        EventBus.getDefault().unregister(this);
    }
}

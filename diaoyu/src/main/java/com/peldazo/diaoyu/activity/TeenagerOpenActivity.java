/*
 * Shows one masked password field and posts type 1 with it to User/teenager to switch the mode
 * off. On success it stores type 1 on the app model and broadcasts RegEvent ("teenager", "0"). The
 * password is not compared locally before posting.
 */
package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.FinishBean;
import com.peldazo.diaoyu.bean.RegEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * Teenager mode is on. With "back" true this is the curfew lock: back does nothing and the screen
 * closes at 06:00 (FinishBean "finish"). The password turns the mode off.
 */
public class TeenagerOpenActivity extends FormActivity<BasePresenter> {
    /**
     * Read once from "back". When true, it blocks back and finishActivity() and lets the finish
     * event close the screen.
     */
    private boolean mLock;

    @Override
    protected String provideTitle() {
        return "青少年模式";
    }

    @Override
    protected String[] hints() {
        return new String[]{"输入密码"};
    }

    @Override
    protected String submitText() {
        return "关闭青少年模式";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mLock = getIntent().getBooleanExtra("back", false);
        head(mLock ? "青少年模式下，每日22:00至次日6:00无法使用" : "青少年模式已开启");
        password(0);
        // Registered here and unregistered in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void submit(String[] v) {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("type", 1);
        map.put("password2", v[0]);
        ScreenApi.post(this, "User/teenager", map, data -> {
            BaseApp.getModel().setType(1);
            EventBus.getDefault().post(new RegEvent("teenager", "0"));
            done("青少年模式已关闭");
        });
    }

    @Subscribe
    public void event(FinishBean bean) {
        // Screens not in lock mode ignore the event, and so do flags other than "finish".
        if (mLock && "finish".equals(bean.getFlag())) finish();
    }

    @Override
    public void onBackPressed() {
        if (!mLock) super.onBackPressed();
    }

    @Override
    public void finishActivity() {
        // In lock mode this is a no-op, so the finish event is the route out that this class
        // handles; finish() itself is not overridden.
        if (!mLock) super.finishActivity();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

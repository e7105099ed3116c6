/*
 * Builds either a set-and-confirm pair of fields or a single field from the "pwd" extra, masks
 * every field and checks the input locally. It then posts type 2 with the password to
 * User/teenager. On success it records type 2 on the app model, broadcasts RegEvent ("teenager",
 * "1") and closes with a message.
 */
package com.peldazo.diaoyu.activity;

import android.text.TextUtils;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.RegEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Turns teenager mode on (type 2: the app locks 22:00-06:00). Without a password yet ("pwd" empty)
 * one is set and confirmed; otherwise the existing one is asked for.
 */
public class TeenagerModeActivity extends FormActivity<BasePresenter> {
    private String mPwd;

    @Override
    protected String provideTitle() {
        return "青少年模式";
    }

    @Override
    protected String[] hints() {
        // mPwd is set only here, so the one-field check in submit depends on hints() having run
        // first.
        mPwd = getIntent().getStringExtra("pwd");
        return TextUtils.isEmpty(mPwd) ? new String[]{"设置密码", "确认密码"} : new String[]{"输入密码"};
    }

    @Override
    protected String submitText() {
        return "开启青少年模式";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        head("开启后，每日22:00至次日6:00将无法使用，关闭需输入密码");
        for (int i = 0; i < fields.size(); i++) password(i);
    }

    @Override
    protected void submit(String[] v) {
        // The field count shows which case applies: two fields must match each other, and a single
        // field must equal the stored mPwd.
        if (v.length == 2 && !v[0].equals(v[1])) {
            toast("两次输入的密码不一致");
            return;
        }
        if (v.length == 1 && !v[0].equals(mPwd)) {
            toast("密码错误");
            return;
        }
        HashMap<String, Object> map = ScreenApi.me();
        map.put("type", 2);
        map.put("password2", v[0]);
        ScreenApi.post(this, "User/teenager", map, data -> {
            BaseApp.getModel().setType(2);
            EventBus.getDefault().post(new RegEvent("teenager", "1"));
            done("青少年模式已开启");
        });
    }
}

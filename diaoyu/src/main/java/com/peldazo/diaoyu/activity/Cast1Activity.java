/*
 * Collects the three fields of a live-room application, shows a note above them and posts them
 * with the member's parameters to the apply action.
 */
package com.peldazo.diaoyu.activity;

import android.text.InputType;

import com.peldazo.diaoyu.base.BasePresenter;

import java.util.HashMap;

/**
 * The application to open a live room: real name, ID card number and phone, then review.
 */
public class Cast1Activity extends FormActivity<BasePresenter> {
    @Override
    protected String provideTitle() {
        return "申请开播";
    }

    @Override
    protected String[] hints() {
        return new String[]{"真实姓名", "身份证号", "手机号"};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        head("开通直播间需先实名认证，提交后请等待审核");
        // Field index 2 is the phone; the other two fields keep the default text input.
        inputType(2, InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected void submit(String[] v) {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("trueName", v[0]);
        map.put("id_card", v[1]);
        map.put("tel", v[2]);
        ScreenApi.post(this, "Live/apply", map, data -> done("提交成功，请等待审核"));
    }
}

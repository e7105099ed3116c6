/*
 * Collects the store name, contact person and phone and posts them with the member's parameters to
 * the store application action. It then reports that the application awaits review and closes.
 */
package com.peldazo.diaoyu.activity;

import android.text.InputType;

import com.peldazo.diaoyu.base.BasePresenter;

import java.util.HashMap;

/**
 * The application to open a store: store name, contact and phone.
 */
public class GoShopActivity extends FormActivity<BasePresenter> {
    @Override
    protected String provideTitle() {
        return "我要开店";
    }

    @Override
    protected String[] hints() {
        return new String[]{"店铺名称", "联系人", "手机号"};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Only the third field, the phone, gets the phone keypad.
        inputType(2, InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected void submit(String[] v) {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("store_name", v[0]);
        map.put("trueName", v[1]);
        map.put("tel", v[2]);
        ScreenApi.post(this, "Store/apply", map, data -> done("提交成功，请等待审核"));
    }
}

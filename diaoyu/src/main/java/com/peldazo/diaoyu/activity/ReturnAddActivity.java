/*
 * Edits the store's return address in a four-field form, prefilled from the current store info
 * when that info is present.
 */
package com.peldazo.diaoyu.activity;

import android.text.InputType;

import com.peldazo.diaoyu.bean.StoreInfoBean;

/**
 * The store's return address (current one from "info"): receiver, phone, region and address.
 */
public class ReturnAddActivity extends StoreFormActivity {
    @Override
    protected String provideTitle() {
        return "退货地址";
    }

    @Override
    protected String[] hints() {
        // This order fixes the indexes used by fill() and stage(); adding or moving a field means
        // changing all three together.
        return new String[]{"收件人", "手机号", "所在地区", "详细地址"};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Index 1 is the phone field, so it gets the phone keyboard.
        inputType(1, InputType.TYPE_CLASS_PHONE);
        StoreInfoBean info = info();
        if (info != null) {
            fill(0, info.trueName);
            fill(1, info.tel);
            fill(2, info.area);
            fill(3, info.address);
        }
    }

    @Override
    protected void stage(String[] v) {
        presenter.setTrueName(v[0]);
        presenter.setTel(v[1]);
        presenter.setArea(v[2]);
        presenter.setAddress(v[3]);
    }
}

package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.base.BasePresenter;

import java.util.HashMap;

/**
 * A refund request for the order "orderId" (refund "type" as the order gives it) with a reason.
 */
public class ApplyRefundActivity extends FormActivity<BasePresenter> {
    @Override
    protected String provideTitle() {
        return "申请退款";
    }

    @Override
    protected String[] hints() {
        return new String[]{"退款原因"};
    }

    @Override
    protected void submit(String[] v) {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("type", getIntent().getIntExtra("type", 0));
        map.put("reason", v[0]);
        ScreenApi.post(this, "Order/refund", map, data -> done("申请已提交"));
    }
}

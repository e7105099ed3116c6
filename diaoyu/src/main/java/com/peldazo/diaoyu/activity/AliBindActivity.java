package com.peldazo.diaoyu.activity;

/**
 * Binds the Alipay account (with the real name) that earnings are withdrawn to.
 */
public class AliBindActivity extends ProfileFormActivity {
    @Override
    protected String provideTitle() {
        return "绑定支付宝";
    }

    @Override
    protected String[] hints() {
        return new String[]{"支付宝账号", "真实姓名"};
    }

    @Override
    protected void stage(String[] v) {
        presenter.setAlipay(v[0]);
        presenter.setTrueName(v[1]);
    }
}

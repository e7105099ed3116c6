package com.peldazo.diaoyu.activity;

/**
 * Binds the WeChat account (with the real name) that earnings are withdrawn to.
 */
public class WechatBindActivity extends ProfileFormActivity {
    @Override
    protected String provideTitle() {
        return "绑定微信";
    }

    @Override
    protected String[] hints() {
        return new String[]{"微信号", "真实姓名"};
    }

    @Override
    protected void stage(String[] v) {
        presenter.setWeixin(v[0]);
        presenter.setTrueName(v[1]);
    }
}

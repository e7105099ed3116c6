package com.pelsalio.moyuapp.ui.login;

import com.pelsalio.moyuapp.dialog.PrivacyDialog;

/** Consent given from the WeChat button: ticks the agreement box and continues with WeChat login. */
public class WeixinPrivacyCallback implements PrivacyDialog.OnItemClickListener {
    private final LoginActivity activity;

    public WeixinPrivacyCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickOk() {
        activity.cbCheck.setChecked(true);
        activity.weixinLogin();
    }

    @Override
    public void onClickCancel() {
    }
}

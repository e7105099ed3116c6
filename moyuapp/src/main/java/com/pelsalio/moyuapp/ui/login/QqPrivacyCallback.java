package com.pelsalio.moyuapp.ui.login;

import com.pelsalio.moyuapp.dialog.PrivacyDialog;

/** Consent given from the QQ button: ticks the agreement box and continues with QQ login. */
public class QqPrivacyCallback implements PrivacyDialog.OnItemClickListener {
    private final LoginActivity activity;

    public QqPrivacyCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickOk() {
        activity.cbCheck.setChecked(true);
        activity.qqLogin();
    }

    @Override
    public void onClickCancel() {
    }
}

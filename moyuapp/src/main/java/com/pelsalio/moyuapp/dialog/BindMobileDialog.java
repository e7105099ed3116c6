package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;

/** The action needs a bound phone number (server code 100010); opens phone binding. */
public class BindMobileDialog extends ConfirmDialog {
    public BindMobileDialog(Context context) {
        super(context, "绑定手机号");
        setShowHint("为了您的账号安全，请先绑定手机号");
        setOkText("去绑定");
        setOnSureListener(() -> context.startActivity(new Intent(context, BindPhoneActivity.class)));
    }
}

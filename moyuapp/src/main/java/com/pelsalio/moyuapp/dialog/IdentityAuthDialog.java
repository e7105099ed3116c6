package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;

/** Asks the user to finish real-person/ID verification; "去认证" opens the identity centre. */
public class IdentityAuthDialog extends ConfirmDialog {
    public IdentityAuthDialog(Context context) {
        super(context, "实名认证");
        setShowHint("为保障账户资金安全，请先完成真人认证和实名认证");
        setOkText("去认证");
        setOnSureListener(() -> context.startActivity(new Intent(context, IdentityCenterActivity.class)));
    }
}

package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;

/** Tells a new female user to verify before she is shown in the list and can be called; opens the identity centre. */
public class WomanIdentityDialog extends ConfirmDialog {
    public WomanIdentityDialog(Context context) {
        super(context, "认证提示");
        setShowHint("完成真人认证后才能展示在首页并接听通话，快去认证吧~");
        setOkText("去认证");
        setOnSureListener(() -> context.startActivity(new Intent(context, IdentityCenterActivity.class)));
    }
}

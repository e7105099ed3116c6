package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.utils.LoginOutUtils;

/** Session ended: ways 0 = the account logged in elsewhere, otherwise the login expired; the one button logs out locally. */
public class KickedOfflineDialog extends ConfirmDialog {
    public KickedOfflineDialog(Context context, int ways) {
        super(context, "下线通知");
        setShowHint(ways == 0 ? "您的账号已在其他设备登录，请重新登录" : "登录状态已失效，请重新登录");
        showLeftButton(false);
        setOkText("重新登录");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnSureListener(() -> LoginOutUtils.getInstance().loginOut());
    }
}

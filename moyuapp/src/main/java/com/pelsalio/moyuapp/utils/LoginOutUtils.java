package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.login.LoginActivity;

import io.rong.imlib.RongIMClient;

/** Local logout after the server ended the session (code 100020): IM off, stored login cleared, back to login. */
public class LoginOutUtils {
    private static final LoginOutUtils INSTANCE = new LoginOutUtils();

    public static LoginOutUtils getInstance() { return INSTANCE; }

    public void loginOut() {
        RongIMClient.getInstance().logout();
        CallManager.getInstance().logout();
        Shareds.getInstance().clear();
        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
        SpUtils.remove("AGREE_REGISTER_XY");
        SpUtils.remove("SHOW_SHORT_VIDEO");
        SpUtils.remove("SHOW_YH_VIDEO");
        SpUtils.remove("DENIDE_LOCATION_EVENT");
        ActivityUtils.finishAllActivities();
        Context c = com.blankj.utilcode.util.Utils.getApp();
        c.startActivity(new Intent(c, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

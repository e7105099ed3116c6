/*
 * Keeps a local name-to-password registry for live-room accounts in SharedPreferences. register
 * validates the input and stores it. login checks against the stored entry and then signs in to
 * TUIKit with the server signature. Both report through TCHTTPMgr.Callback, passing the same JSON
 * shape (userid, and usersig when known) to onSuccess.
 */
package com.peldazo.diaoyu.chat.liveroom.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.chat.liveroom.common.net.TCHTTPMgr;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live-room accounts. register keeps name and password (SharedPreferences "tc_users");
 * login checks them and signs the name into the IM with the server's signature (TokenBean.sign).
 * Failure codes: 610 bad name, 611 bad password, 612 name taken, 620 no such user,
 * 621 wrong password; otherwise the IM's code.
 */
public class TCUserMgr {
    /**
     * Created eagerly, so every caller shares this one instance; it holds no state of its own.
     */
    private static final TCUserMgr INSTANCE = new TCUserMgr();

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Each call fetches the preference file afresh. The keys are user names and the values are
     * passwords.
     */
    private SharedPreferences users() {
        return BaseApp.getContext().getSharedPreferences("tc_users", Context.MODE_PRIVATE);
    }

    /** Names: 4-24 letters, digits or _, starting with a letter. Passwords: 6-16 characters. */
    public void register(String userName, String password, TCHTTPMgr.Callback callback) {
        // The pattern needs one letter, then 3 to 23 more letters, digits or underscores. For
        // example, "ab1" fails (3 characters) and "a_b1" passes (4).
        if (userName == null || !userName.matches("[A-Za-z][A-Za-z0-9_]{3,23}")) {
            callback.onFailure(610, "invalid user name");
        } else if (password == null || password.length() < 6 || password.length() > 16) {
            callback.onFailure(611, "invalid password");
        } else if (users().contains(userName)) {
            callback.onFailure(612, "user already exists");
        } else {
            // apply writes to disk asynchronously, but the change is visible at once to later
            // reads in this process.
            users().edit().putString(userName, password).apply();
            // No signature exists at registration, so the result carries only userid.
            callback.onSuccess(result(userName, null));
        }
    }

    public void login(String userName, String password, TokenBean bean, TCHTTPMgr.Callback callback) {
        // A name that was never registered, including one that failed validation, reads back as
        // null and gives 620.
        String stored = users().getString(userName, null);
        if (stored == null) {
            callback.onFailure(620, "no such user");
            return;
        }
        // The comparison is an exact String match against the value stored by register.
        if (!stored.equals(password)) {
            callback.onFailure(621, "wrong password");
            return;
        }
        // When no TokenBean is given, the IM login is attempted with a null sign.
        String sign = bean == null ? null : bean.sign;
        // The outcome arrives asynchronously from TUIKit, so this method returns before the
        // callback fires.
        TUIKit.login(userName, sign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(result(userName, sign));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On this path the error code and message come straight from the IM, not from the
                // 6xx range above.
                callback.onFailure(errCode, errMsg);
            }
        });
    }

    private static JSONObject result(String userName, String sign) {
        JSONObject data = new JSONObject();
        try {
            data.put("userid", userName);
            // usersig is added only when a sign is known, so register results and sign-less logins
            // omit that key.
            if (sign != null) data.put("usersig", sign);
        } catch (JSONException ignored) {
        }
        return data;
    }
}

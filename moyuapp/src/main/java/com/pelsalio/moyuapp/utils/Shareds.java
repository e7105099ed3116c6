/*
 * Process-wide singleton over one private SharedPreferences file, giving typed get and put helpers
 * plus named accessors for the user id, privacy flag, IM token and account, login token, user
 * profile (stored as Gson JSON), timestamp string and notification switch. initContext must be
 * called before any accessor, because every helper opens the file through mContext. Each write
 * commits synchronously. clear empties the whole file.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.login.LoginBean;

import com.garnevik.wchat.utils.SharedPreferencesUtils;

public class Shareds {

    private static Shareds shareds;

    /**
     * Lazily creates the single instance on first call; the method itself is synchronized, so
     * callers are serialized here.
     */
    public static synchronized Shareds getInstance() {
        if (shareds == null) {
            synchronized (Shareds.class) {
                if (shareds == null) {
                    shareds = new Shareds();
                }
            }
        }
        return shareds;
    }

    /**
     * Name of the preferences file that every accessor and clear share.
     */
    private String SHARED_PREFERENCE_KEY = "shared_preference";

    private final String SHOW_INVITE_CODE = "SHOW_INVITE_CODE";

    /**
     * 初始化存储工具类
     */
    public void initContext(Context context) {
        // Without this, every get or put below dereferences a null mContext and throws.
        this.mContext = context;
    }

    private Context mContext;

    /**
     * 存放boolean值
     */
    private void putBoolean(String keyname, boolean value) {
        // commit writes synchronously on the calling thread and returns only after the value is
        // stored.
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(keyname, value).commit();
        edit.commit();
    }

    /**
     * 存放int值
     */
    private void putInt(String keyname, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(keyname, value).commit();
        edit.commit();
    }

    /**
     * 存放Long值
     */
    private void putLong(String keyname, long value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(keyname, value).commit();
        edit.commit();
    }

    /**
     * 以键值对的方式存储数据  String
     */
    public void putString(String keyname, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(keyname, value).commit();
        edit.commit();
    }


    /**
     * The default is returned when the key was never written or the file was cleared.
     */
    private boolean getBoolean(String keyName, boolean defalutValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getBoolean(keyName, defalutValue);
    }

    private int getInt(String keyName, int defalutValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getInt(keyName, defalutValue);
    }

    /**
     * Returns a boxed Long built from the primitive preference value.
     */
    private Long getLong(String keyName, long defalutValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getLong(keyName, defalutValue);
    }


    /**
     * 根据键来取出 存放在本地的 数值
     */
    public String getString(String keyName, String defalutValue) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return sp.getString(keyName, defalutValue);
    }


    /**
     * Stored as an int, so callers can hold more than two states; ShowInviteCode reads back 0
     * until something is written.
     */
    public void setShowInviteCode(int notFirst) {
        putInt(SHOW_INVITE_CODE, notFirst);
    }

    public int ShowInviteCode() {
        return getInt(SHOW_INVITE_CODE, 0);
    }

    /**
     * 用户ID
     */
    private final String USER_ID = "user_id";
    /**
     * 隐私权限
     */
    private final String PRIVACY_POWER = "privacy_power";
    /**
     * IM token
     */
    private final String IM_TOKEN = "im_token";
    private final String IM_ACCOUNT = "im_account";
    /**
     * token
     */
    private final String TOKEN = "token";
    /**
     * 用户的信息
     */
    private final String USER_INFO = "user_info";
    private final String CURRENT_TIME = "current_time";


    /**
     * 0 means no user id has been stored.
     */
    public int getUserId() {
        return getInt(USER_ID, 0);
    }

    public void setUserId(int userId) {
        putInt(USER_ID, userId);
    }

    public boolean getPrivacyPower() {
        return getBoolean(PRIVACY_POWER, false);
    }

    public void setPrivacyPower(boolean privacyPower) {
        putBoolean(PRIVACY_POWER, privacyPower);
    }

    /**
     * Defaults to null, unlike getImAccount and getToken, which default to the empty string;
     * callers must check for null here.
     */
    public String getIm_Token() {
        return getString(IM_TOKEN, null);
    }

    public void setIm_Token(String im_token) {
        putString(IM_TOKEN, im_token);
    }

    public String getImAccount() {
        return getString(IM_ACCOUNT, "");
    }

    public void setImAccount(String imAccount) {
        putString(IM_ACCOUNT, imAccount);
    }

    /**
     * The token goes to two stores: SharedPreferencesUtils.put under "USER_TOKEN" with the top
     * activity, and this file. getToken reads only this file.
     */
    public void setToken(String token) {
        SharedPreferencesUtils.put(ActivityUtils.getTopActivity(), "USER_TOKEN", token);
        putString(TOKEN, token);
    }

    /**
     * Reads only this file, so after clear it returns "" even though the separate USER_TOKEN store
     * keeps the old token.
     */
    public String getToken() {
        return getString(TOKEN, "");
    }


    /**
     * Returns null when no time was stored.
     */
    public String geCurrent_time() {
        return getString(CURRENT_TIME, null);
    }

    public void setCurrent_time(String current_time) {
        putString(CURRENT_TIME, current_time);
    }


    /**
     * Returns null when no profile JSON is stored or it is empty; otherwise Gson parses it into a
     * fresh bean on every call, so changes to the returned object are not saved until setMyInfo is
     * called.
     */
    public LoginBean.UserInfoBean getMyInfo() {
        Gson gson = new Gson();

        if (TextUtils.isEmpty(getString(USER_INFO, null))) {
            return null;
        }
        return gson.fromJson(getString(USER_INFO, null), LoginBean.UserInfoBean.class);

    }


    public String getMyInfoJson() {
        return getString(USER_INFO, null);
    }


    /**
     * A null profile is ignored, so the previously stored JSON stays; clear is the only way to
     * remove it here.
     */
    public void setMyInfo(LoginBean.UserInfoBean myInfo) {
        if (myInfo == null) {
            return;
        }
        Gson gson = new Gson();
        String info = gson.toJson(myInfo);
        putString(USER_INFO, info);
    }

    /**
     * 清除当前用户相关的所有数据
     */
    public void clear() {
        // Removes every key in this file, not only user data: the invite-code value, privacy flag
        // and notification switch are reset too. The separate USER_TOKEN store is not touched.
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    private final String NOTI_SWICH = "NOTI_SWICH";

    //app 内的通知开关
    public void setNotiAccount(String status) {
        putString(NOTI_SWICH, status);
    }

    /**
     * Defaults to "open" when unset or after clear, so notifications count as on until a status is
     * stored.
     */
    public String getNotiAccount() {
        return getString(NOTI_SWICH, "open");
    }
}

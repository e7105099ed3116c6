/*
 * Keeps two values in a private preferences file of their own, looks the file up again on every
 * call and writes with apply(), which updates memory at once and disk in the background.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Device-side values that survive logout: the measured soft keyboard height, the login-dialog flag. */
public class SharedsOtherInfo {
    private static final SharedsOtherInfo INSTANCE = new SharedsOtherInfo();

    public static SharedsOtherInfo getInstance() { return INSTANCE; }

    private SharedPreferences sp() {
        return com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("shareds_other_info", Context.MODE_PRIVATE);
    }

    /**
     * 0 means no height has been stored yet.
     */
    public int getKeyboardHeight() { return sp().getInt("keyboard_height", 0); }

    public void setKeyboardHeight(int height) { sp().edit().putInt("keyboard_height", height).apply(); }

    /**
     * True until set_is_show_loging_dialog stores false.
     */
    public boolean is_show_loging_dialog() { return sp().getBoolean("is_show_loging_dialog", true); }

    public void set_is_show_loging_dialog(boolean show) { sp().edit().putBoolean("is_show_loging_dialog", show).apply(); }
}

/*
 * Lists blocked members from the blacklist action by avatar and nickname. Tapping a row asks for
 * confirmation and then removes that member by memberId.
 */
package com.peldazo.diaoyu.activity;

import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Blocked members; tapping one offers to unblock it.
 */
public class BlacklistActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "黑名单";
    }

    @Override
    protected String action() {
        return "User/blackList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter("image_head", "nickName");
    }

    @Override
    protected void onRow(JsonObject row) {
        new AlertDialog.Builder(this).setMessage("将" + ScreenApi.str(row, "nickName") + "移出黑名单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    HashMap<String, Object> map = ScreenApi.me();
                    map.put("blackId", ScreenApi.str(row, "memberId"));
                    // After the removal succeeds, the list is fetched again from the server rather
                    // than edited locally.
                    ScreenApi.post(this, "User/blackDel", map, data -> load());
                }).show();
    }
}

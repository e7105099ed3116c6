/*
 * Lists the fans of a member from the User/fansList action and opens the tapped fan's profile;
 * MyAttentionActivity reuses all of this with its own title and action.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The fans of the member given as "memberId"; a row opens that fan's profile.
 */
public class MyFansActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "粉丝";
    }

    @Override
    protected String action() {
        return "User/fansList";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> map = super.params();
        String memberId = getIntent().getStringExtra("memberId");
        // Without a "memberId" extra the base parameters go out unchanged.
        if (memberId != null) map.put("memberId", memberId);
        return map;
    }

    @Override
    protected RowAdapter provideRows() {
        // Each row shows the avatar from image_head, the nickname as its title and the signature
        // below it.
        return new RowAdapter("image_head", "nickName", "sign");
    }

    @Override
    protected void onRow(JsonObject row) {
        Bundle bundle = new Bundle();
        // str() yields "" when the row has no memberId, so the profile then opens with an empty
        // id.
        bundle.putString("memberId", ScreenApi.str(row, "memberId"));
        startActivity(UserInfoActivity.class, bundle);
    }
}

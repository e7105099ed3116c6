/*
 * Asks for a room title and posts it to the open action. The answer is read as room info and
 * passed to the audience activity under "roomInfo".
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;

import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.RoomInfoBean;
import com.peldazo.diaoyu.chat.liveroom.audience.TCAudienceActivity;

import java.util.HashMap;

/**
 * Before going live (application approved): the room title, then the room opens and shows.
 */
public class CastPreviewActivity extends FormActivity<BasePresenter> {
    @Override
    protected String provideTitle() {
        return "开始直播";
    }

    @Override
    protected String[] hints() {
        return new String[]{"直播间标题"};
    }

    @Override
    protected String submitText() {
        return "开始直播";
    }

    @Override
    protected void submit(String[] v) {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("name", v[0]);
        ScreenApi.post(this, "Live/open", map, data -> {
            RoomInfoBean room = ScreenApi.as(data, RoomInfoBean.class);
            // When the answer cannot be read as room info, no room is opened, but the form still
            // closes on the next line.
            if (room != null) startActivity(new Intent(this, TCAudienceActivity.class).putExtra("roomInfo", room));
            finish();
        });
    }
}

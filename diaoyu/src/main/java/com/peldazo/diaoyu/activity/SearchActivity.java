/*
 * Searches live rooms. The keyword box feeds params() for the Live/roomList request, and the go
 * button loads again. A tapped row fetches that room's details before opening the audience screen
 * with them.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.RoomInfoBean;
import com.peldazo.diaoyu.chat.liveroom.audience.TCAudienceActivity;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches live rooms by keyword (room or anchor name); a result opens the room.
 */
public class SearchActivity extends JsonListActivity {
    private EditText mEtKeyword;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_search;
    }

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected void initAllMembersView() {
        // Set before the super call because params() reads this field, so it must exist before any
        // load can start.
        mEtKeyword = findViewById(R.id.et_search);
        // Each tap runs the search again with the current keyword.
        findViewById(R.id.tv_search_go).setOnClickListener(v -> load());
        super.initAllMembersView();
    }

    @Override
    protected String action() {
        return "Live/roomList";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> map = super.params();
        // An empty box sends an empty keyword.
        map.put("keyword", mEtKeyword.getText().toString().trim());
        return map;
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter("image_path", "name", "nickName", "member_num");
    }

    @Override
    protected void onRow(JsonObject row) {
        // Room details come from roomInfo, with the member and the row's roomId encrypted as
        // "parameter"; only a non-null answer opens the room.
        HashMap<String, Object> param = ScreenApi.me();
        param.put("roomId", ScreenApi.str(row, "roomId"));
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.roomInfo(new SubscriberRes<RoomInfoBean>(rootView) {
            @Override
            public void onSuccess(RoomInfoBean data) {
                if (data != null) startActivity(new Intent(getContext(), TCAudienceActivity.class).putExtra("roomInfo", data));
            }
        }, request);
    }
}

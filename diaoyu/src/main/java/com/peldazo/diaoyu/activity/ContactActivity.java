package com.peldazo.diaoyu.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Friends (members who follow each other); a row opens the chat with that friend, whose IM account
 * is "weilian" + memberId as at sign-in.
 */
public class ContactActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "好友";
    }

    @Override
    protected String action() {
        return "User/friendList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter("image_head", "nickName", "sign");
    }

    @Override
    protected void onRow(JsonObject row) {
        startActivity(chat(row));
    }

    protected Intent chat(JsonObject row) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId("weilian" + ScreenApi.str(row, "memberId"));
        chatInfo.setChatName(ScreenApi.str(row, "nickName"));
        return new Intent(this, ChatActivity.class).putExtra("chatInfo", chatInfo);
    }
}

package com.peldazo.diaoyu.activity;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.bean.VideoListBean;

/**
 * Sends the video ("video", type 1 = private message) to a chosen friend: the chat opens with the
 * video's share link as its first message.
 */
public class ContactChooseActivity extends ContactActivity {
    @Override
    protected String provideTitle() {
        return "选择好友";
    }

    @Override
    protected void onRow(JsonObject row) {
        VideoListBean.VideoList video = (VideoListBean.VideoList) getIntent().getSerializableExtra("video");
        if (video == null) return;
        startActivity(chat(row).putExtra("shareText", "我分享了一个视频 http://api.app.example/api.php/Detail/share/videoId/" + video.videoId));
        finish();
    }
}

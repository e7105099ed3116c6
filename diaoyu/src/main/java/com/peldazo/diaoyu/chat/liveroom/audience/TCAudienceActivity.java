/*
 * Shows a live room from the "roomInfo" extra. The header gets the room name, the anchor, the
 * audience count and the anchor's avatar. The stream plays in a looping VideoView when a play URL
 * is present; otherwise a not-started notice shows. Playback stops when the screen is destroyed.
 */
package com.peldazo.diaoyu.chat.liveroom.audience;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.ScreenApi;
import com.peldazo.diaoyu.bean.RoomInfoBean;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;

/**
 * A live room as the audience sees it ("roomInfo"): the stream, the room and anchor names and the
 * audience count.
 */
public class TCAudienceActivity extends AppCompatActivity {
    private VideoView mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room arrives as a serialized RoomInfoBean. Without it, the screen closes before
        // inflating a layout.
        RoomInfoBean room = (RoomInfoBean) getIntent().getSerializableExtra("roomInfo");
        if (room == null) {
            finish();
            return;
        }
        setContentView(R.layout.screen_audience);
        ((TextView) findViewById(R.id.tv_live_name)).setText(room.name);
        ((TextView) findViewById(R.id.tv_live_anchor)).setText(room.nickName);
        ((TextView) findViewById(R.id.tv_live_count)).setText(room.member_num + "人在看");
        // The avatar path goes through GeneralUtil.getImagePath before loading.
        GlideLoad.getInstance().glideLoad(this, GeneralUtil.getImagePath(room.image_head), (ImageView) findViewById(R.id.iv_live_head), 2);
        findViewById(R.id.tv_live_close).setOnClickListener(v -> finish());
        mVideo = findViewById(R.id.vv_live);
        // An empty or null play URL means no stream. The VideoView is never given a URI, and only
        // the state text changes.
        if (TextUtils.isEmpty(room.play_url)) {
            ((TextView) findViewById(R.id.tv_live_state)).setText("主播暂未开播");
        } else {
            // The URL passes through ScreenApi.local before it is parsed into a Uri.
            mVideo.setVideoURI(Uri.parse(ScreenApi.local(room.play_url)));
            // Looping is switched on only once the player is prepared, because the MediaPlayer is
            // not available before then.
            mVideo.setOnPreparedListener(mp -> mp.setLooping(true));
            mVideo.start();
        }
    }

    @Override
    protected void onDestroy() {
        // mVideo is null if onCreate returned early, so the guard avoids a crash on that path.
        if (mVideo != null) mVideo.stopPlayback();
        super.onDestroy();
    }
}

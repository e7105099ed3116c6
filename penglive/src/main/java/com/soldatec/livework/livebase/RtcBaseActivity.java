package com.soldatec.livework.livebase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.kd.current.PLiveApp;
import com.kd.current.util.SharedUtil;
import com.soldatec.livework.face.CameraTextureView;
import com.soldatec.livework.rtc.EngineConfig;
import com.soldatec.livework.rtc.EventHandler;
import com.soldatec.livework.stats.StatsManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Base of the live rooms: the app's RTC engine, its stats and config, the video views of the users, and the engine
 * callbacks, which this screen receives from onCreate to onDestroy (on the engine's thread). After onCreate it enters
 * the channel booked last (SharedUtil "channel_name", "live_agora_token", "live_agora_uid", stored by
 * LiveStartActivity), so the subclasses' onCreate can set the client role first; it leaves the channel in onDestroy.
 */
public abstract class RtcBaseActivity extends BaseLiveActivity implements EventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PLiveApp.getpLiveApp().registerEventHandler(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String channel = SharedUtil.read("channel_name", null);
        if (!TextUtils.isEmpty(channel)) {
            config().setChannelName(channel);
            rtcEngine().joinChannel(SharedUtil.read("live_agora_token", null), channel, "", SharedUtil.read("live_agora_uid", 0));
        }
    }

    public RtcEngine rtcEngine() {
        return PLiveApp.getpLiveApp().rtcEngine();
    }

    public StatsManager statsManager() {
        return PLiveApp.getpLiveApp().statsManager();
    }

    public EngineConfig config() {
        return PLiveApp.getpLiveApp().engineConfig();
    }

    /** A view showing the user's video: the local capture when local, else the remote user's stream. */
    public CameraTextureView prepareUserRtcVideo(int uid, boolean local) {
        CameraTextureView view = new CameraTextureView(this);
        VideoCanvas canvas = new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        if (local) {
            rtcEngine().setupLocalVideo(canvas);
            rtcEngine().startPreview();
        } else {
            rtcEngine().setupRemoteVideo(canvas);
        }
        return view;
    }

    /** A view showing the remote user's video. */
    public SurfaceView prepareFriendRtcVideo(int uid) {
        SurfaceView surface = RtcEngine.CreateRendererView(this);
        rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        return surface;
    }

    /** Unbinds the user's video from its view. */
    public void removeRtcVideo(int uid, boolean local) {
        VideoCanvas canvas = new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        if (local) {
            rtcEngine().setupLocalVideo(canvas);
        } else {
            rtcEngine().setupRemoteVideo(canvas);
        }
    }

    @Override
    protected void onDestroy() {
        PLiveApp.getpLiveApp().removeEventHandler(this);
        rtcEngine().leaveChannel();
        super.onDestroy();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    @Override
    public void onChannelMediaRelayEvent(int code) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }
}

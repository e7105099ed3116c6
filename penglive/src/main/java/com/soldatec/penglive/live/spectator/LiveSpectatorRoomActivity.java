/*
 * Adds the video side to the spectator room: liveData turns on beauty options, binds the video
 * grid to the stats manager, sets the engine role to audience and picks the configured video
 * dimension. Grid changes from engine callbacks are posted through runOnUiThread: a decoded first
 * remote frame adds that user's surface, and a user going offline removes it. Each stats callback
 * returns early when the stats manager is disabled or has no entry for the uid; otherwise it
 * copies the engine's figures into that entry, with local figures under uid 0. finish clears all
 * stored stats.
 */
package com.soldatec.penglive.live.spectator;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.soldatec.livework.stats.LocalStatsData;
import com.soldatec.livework.stats.RemoteStatsData;
import com.soldatec.livework.stats.StatsData;
import com.soldatec.livework.ui.VideoGridContainer;
import com.soldatec.livework.utils.Constants;
import com.soldatec.penglive.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class LiveSpectatorRoomActivity extends LiveSpectatorActivity {

    /**
     * Looked up in liveData and null until then, so the video callbacks depend on liveData having
     * run first.
     */
    VideoGridContainer liveVideoSpectator;
    /**
     * Set once in initData from the configured index and read by onLocalVideoStats for the
     * reported width and height.
     */
    private VideoEncoderConfiguration.VideoDimensions mVideoDimension;

    @Override
    protected void liveData() {
        // Base setup runs first, before the engine and stats manager are used below.
        super.liveData();
        rtcEngine().setBeautyEffectOptions(true, Constants.DEFAULT_BEAUTY_OPTIONS);
        liveVideoSpectator = findViewById(R.id.live_video_spectator);
        liveVideoSpectator.setStatsManager(statsManager());
        // The audience role receives the host's streams and does not publish local video.
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
        initData();
    }

    private void initData() {
        // The configured index selects an entry of Constants.VIDEO_DIMENSIONS; an index outside
        // the array throws here.
        mVideoDimension = Constants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()];
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.e("TAG", "onUserJoined: >>>主播创建加入直播间" + channel + ">uid>>" + uid);
        ToastUtils.showShort("加入成功");
    }

    //   ---------------------------断开连接 进入 离开
    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        Log.e("TAG", "onUserOffline: >>>离开>>>");
        // The grid edit touches views, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeRemoteUser(liveVideoSpectator, uid);
            }
        });
    }

    // 连接转播流程状态
    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        super.onChannelMediaRelayStateChanged(state, code);
        Log.e("TAG", "onChannelMediaRelayStateChanged: >>>>");
    }

    @Override
    public void onChannelMediaRelayEvent(int error) {
        super.onChannelMediaRelayEvent(error);
        Log.e("TAG", "onChannelMediaRelayEvent: 连接状态>>>" + error);
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        Log.e("TAG", "onLeaveChannel: >>>>");
    }
    //    ----------------------------------------------------------------------断开连接 结束


    // 远端视频显示
    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.e("TAG", "onFirstRemoteVideoDecoded: >>>>未知事件");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first decoded frame for a uid is the point at which its surface is added to
                // the grid, on the UI thread.
                renderRemoteUser(liveVideoSpectator, uid);
            }
        });
    }

    // 观众端显示
    private void renderRemoteUser(VideoGridContainer liveVideo, int uid) {
        // prepareFriendRtcVideo supplies the surface for the uid, and the grid then adds it.
        liveVideo.addUserVideoSurface(uid, prepareFriendRtcVideo(uid), false);
    }

    private void removeRemoteUser(VideoGridContainer liveVideo, int uid) {
        // The uid's rtc video is released before the grid drops its view.
        removeRtcVideo(uid, false);
        liveVideo.removeUserVideo(uid, false);
    }

    // 视频参数
    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        // Local figures are stored under uid 0; a null entry means there is nothing to update yet.
        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) {
            return;
        }
        // Width and height come from the configured encoder dimension rather than from the stats;
        // only the frame rate is taken from the engine.
        data.setWidth(mVideoDimension.width);
        data.setHeight(mVideoDimension.height);
        data.setFramerate(stats.sentFrameRate);
    }

    //rtc信息
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        // Session-wide delay, bitrates, CPU use and loss rates are all written to the same local
        // entry under uid 0.
        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) {
            return;
        }
        data.setLastMileDelay(stats.lastmileDelay);
        data.setVideoSendBitrate(stats.txVideoKBitRate);
        data.setVideoRecvBitrate(stats.rxVideoKBitRate);
        data.setAudioSendBitrate(stats.txAudioKBitRate);
        data.setAudioRecvBitrate(stats.rxAudioKBitRate);
        data.setCpuApp(stats.cpuAppUsage);
        data.setCpuTotal(stats.cpuTotalUsage);
        data.setSendLoss(stats.txPacketLossRate);
        data.setRecvLoss(stats.rxPacketLossRate);
    }

    //网络信息
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (!statsManager().isEnabled()) {
            return;
        }
        // The callback's uid is used as is, so each user's send and receive quality lands in that
        // user's own entry.
        StatsData data = statsManager().getStatsData(uid);
        if (data == null) {
            return;
        }
        data.setSendQuality(statsManager().qualityToString(txQuality));
        data.setRecvQuality(statsManager().qualityToString(rxQuality));
    }

    // 远端视频参数
    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        // Remote entries are looked up by the stats' uid; a user with no entry is skipped.
        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) {
            return;
        }
        data.setWidth(stats.width);
        data.setHeight(stats.height);
        data.setFramerate(stats.rendererOutputFrameRate);
        data.setVideoDelay(stats.delay);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) {
            return;
        }
        data.setAudioNetDelay(stats.networkTransportDelay);
        data.setAudioNetJitter(stats.jitterBufferDelay);
        data.setAudioLoss(stats.audioLossRate);
        // The quality code is turned into text by the same qualityToString used for network
        // quality.
        data.setAudioQuality(statsManager().qualityToString(stats.quality));
    }

    @Override
    public void finish() {
        super.finish();
        // Stats are cleared after the base finish, so entries do not stay in the manager once the
        // room closes.
        statsManager().clearAllData();
    }
}

/*
 * Callback contract between AgoraEventHandler and the live screens. It has the engine handler's
 * twelve callbacks with the same parameters, so forwarding needs no conversion. RtcBaseActivity
 * implements all of them empty, so a screen overrides only the ones it uses.
 */
package com.soldatec.livework.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine callbacks a live screen listens to; AgoraEventHandler forwards each one to every registered handler.
 */
public interface EventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onChannelMediaRelayStateChanged(int state, int code);

    void onChannelMediaRelayEvent(int code);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);
}

/*
 * Forwards each engine callback to every registered EventHandler in registration order, passing
 * the arguments unchanged. RtcBaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so a screen hears the engine only while it exists.
 */
package com.soldatec.livework.rtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The one handler given to the engine. It passes every callback on to the screens registered with addHandler;
 * callbacks come on the engine's thread.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * Registration happens on the UI thread while the engine thread iterates. Copy-on-write lets
     * these overlap without ConcurrentModificationException. Each loop walks a snapshot, so a
     * handler removed during a dispatch can still get that one callback.
     */
    private final List<EventHandler> mHandlers = new CopyOnWriteArrayList<>();

    public void addHandler(EventHandler handler) {
        // Without this check, registering the same handler twice would make it receive every
        // callback twice.
        if (!mHandlers.contains(handler)) mHandlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        // Removing a handler that was never added changes nothing.
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // If one handler throws, the handlers after it miss this callback.
        for (EventHandler h : mHandlers) h.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (EventHandler h : mHandlers) h.onLeaveChannel(stats);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler h : mHandlers) h.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler h : mHandlers) h.onUserOffline(uid, reason);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler h : mHandlers) h.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        for (EventHandler h : mHandlers) h.onChannelMediaRelayStateChanged(state, code);
    }

    @Override
    public void onChannelMediaRelayEvent(int code) {
        for (EventHandler h : mHandlers) h.onChannelMediaRelayEvent(code);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (EventHandler h : mHandlers) h.onLocalVideoStats(stats);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (EventHandler h : mHandlers) h.onRtcStats(stats);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (EventHandler h : mHandlers) h.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (EventHandler h : mHandlers) h.onRemoteVideoStats(stats);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (EventHandler h : mHandlers) h.onRemoteAudioStats(stats);
    }
}

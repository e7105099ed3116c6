// Stand-in for the Agora RTC 3.x SDK: engine callbacks (all no-ops here) and the stats they carry.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = Constants.CLIENT_ROLE_BROADCASTER;
        public static final int CLIENT_ROLE_AUDIENCE = Constants.CLIENT_ROLE_AUDIENCE;
    }

    public static class RtcStats {
        public int totalDuration, users, txKBitRate, rxKBitRate, txAudioKBitRate, rxAudioKBitRate, txVideoKBitRate,
                rxVideoKBitRate, lastmileDelay, txPacketLossRate, rxPacketLossRate;
        public double cpuAppUsage, cpuTotalUsage;
    }

    public static class LocalVideoStats {
        public int sentFrameRate;
    }

    public static class RemoteVideoStats {
        public int uid, delay, width, height, rendererOutputFrameRate;
    }

    public static class RemoteAudioStats {
        public int uid, quality, networkTransportDelay, jitterBufferDelay, audioLossRate;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
    public void onLeaveChannel(RtcStats stats) { }
    public void onUserJoined(int uid, int elapsed) { }
    public void onUserOffline(int uid, int reason) { }
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) { }
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) { }
    public void onClientRoleChanged(int oldRole, int newRole) { }
    public void onChannelMediaRelayStateChanged(int state, int code) { }
    public void onChannelMediaRelayEvent(int code) { }
    public void onLocalVideoStats(LocalVideoStats stats) { }
    /**
     * RtcEngine in this stub never posts onRtcStats, onNetworkQuality or the local and remote
     * stats callbacks, while the SDK calls them about every two seconds in a channel.
     */
    public void onRtcStats(RtcStats stats) { }
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }
    public void onRemoteVideoStats(RemoteVideoStats stats) { }
    public void onRemoteAudioStats(RemoteAudioStats stats) { }
    public void onError(int err) { }
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) { }
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) { }
    public void onConnectionStateChanged(int state, int reason) { }
    public void onNetworkTypeChanged(int type) { }
    public void onAudioRouteChanged(int routing) { }
}

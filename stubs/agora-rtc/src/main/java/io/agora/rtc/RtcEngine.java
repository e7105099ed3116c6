// Stand-in for the Agora RTC 3.x SDK engine (the real one needs device native code).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static io.agora.rtc.Constants.*;

/**
 * Channels live in a process-wide in-memory registry: engines of one channel see each other's joins and leaves, a
 * media relay shows the relaying user in the destination channels, and remoteJoin/remoteLeave let a test act as
 * another party. Callbacks are posted on the main looper.
 */
public class RtcEngine {
    /** One uid in a channel: an engine's own join, a relay of an engine's stream, or a test's remote party (owner null). */
    private static final class Member {
        final RtcEngine owner; final boolean relay; boolean visible;
        Member(RtcEngine owner, boolean relay, boolean visible) { this.owner = owner; this.relay = relay; this.visible = visible; }
    }

    private static final Map<String, Map<Integer, Member>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private int role = CLIENT_ROLE_BROADCASTER;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled, localAudioMuted, beautyOn, speakerphone = true;
    private VideoEncoderConfiguration videoConfig = new VideoEncoderConfiguration();
    private BeautyOptions beautyOptions;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Map<String, Integer> relays = new LinkedHashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) { this.handler = handler; }

    /**
     * appId is ignored here, so no project check happens; the SDK uses it to identify the project.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null) throw new IllegalArgumentException("context is required");
        return instance = new RtcEngine(handler);
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leaveChannel();
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) { return new SurfaceView(context); }

    // ---- settings ----
    /** Live broadcasting starts as audience (not seen by others); communication makes everyone a broadcaster. */
    public int setChannelProfile(int profile) {
        role = profile == CHANNEL_PROFILE_LIVE_BROADCASTING ? CLIENT_ROLE_AUDIENCE : CLIENT_ROLE_BROADCASTER;
        return 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != CLIENT_ROLE_BROADCASTER && newRole != CLIENT_ROLE_AUDIENCE) return -ERR_INVALID_ARGUMENT;
        int old = role;
        role = newRole;
        if (channel != null && old != newRole) {
            post(() -> handler.onClientRoleChanged(old, newRole));
            synchronized (CHANNELS) {
                Member me = members(channel).get(uid);
                if (me != null && me.visible != isVisible()) {
                    me.visible = isVisible();
                    announce(channel, uid, me.visible, USER_OFFLINE_BECOME_AUDIENCE);
                }
            }
        }
        return 0;
    }

    public int enableVideo() { videoEnabled = true; return 0; }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) return -ERR_INVALID_ARGUMENT;
        videoConfig = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) { beautyOn = enabled; beautyOptions = options; return 0; }

    public int muteLocalAudioStream(boolean muted) { localAudioMuted = muted; return 0; }

    public int switchCamera() { return videoEnabled ? 0 : -ERR_REFUSED; }

    /**
     * The canvas is only stored and nothing is drawn into its view, unlike the SDK, which renders
     * the local video there.
     */
    public int setupLocalVideo(VideoCanvas canvas) { localCanvas = canvas; return 0; }

    /**
     * Only the uid-to-canvas map changes here; the SDK draws that user's video into the view.
     */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return -ERR_INVALID_ARGUMENT;
        if (canvas.view == null) remoteCanvases.remove(canvas.uid); else remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int disableVideo() { videoEnabled = false; return 0; }

    /**
     * Does nothing here; the SDK stops the local camera preview.
     */
    public int stopPreview() { return 0; }

    /** Routes audio to the speaker or the earpiece; the handler hears the new route. */
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        post(() -> handler.onAudioRouteChanged(enabled ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE));
        return 0;
    }

    public boolean isSpeakerphoneEnabled() { return speakerphone; }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        if (channel == null) speakerphone = defaultToSpeaker;
        return 0;
    }

    /**
     * No camera is opened here; the handler just hears a first frame of the configured size, while
     * the SDK starts capturing and renders into the local canvas.
     */
    public int startPreview() {
        if (!videoEnabled) return -ERR_REFUSED;
        VideoEncoderConfiguration.VideoDimensions d = videoConfig.dimensions;
        post(() -> handler.onFirstLocalVideoFrame(d.width, d.height, 0));
        return 0;
    }

    // ---- channel ----
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // token is ignored here, though the SDK checks it when the project uses tokens, and every
        // elapsed value posted below is 0 rather than the milliseconds the SDK reports.
        if (channelName == null || channelName.isEmpty()) return -ERR_INVALID_ARGUMENT;
        synchronized (CHANNELS) {
            if (channel != null) return -ERR_JOIN_CHANNEL_REJECTED;
            Map<Integer, Member> ch = members(channelName);
            int id = optionalUid;
            while (id == 0 || ch.containsKey(id)) id = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            channel = channelName; uid = id; joinedAt = System.currentTimeMillis();
            final int joined = id;
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, 0));
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS));
            post(() -> handler.onJoinChannelSuccess(channelName, joined, 0));
            boolean speaker = speakerphone;
            post(() -> handler.onAudioRouteChanged(speaker ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE));
            for (Map.Entry<Integer, Member> e : ch.entrySet()) if (e.getValue().visible) reportJoined(this, e.getKey(), e.getValue());
            Member me = new Member(this, false, isVisible());
            ch.put(id, me);
            if (me.visible) announce(channelName, id, true, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) return 0;
            if (!relays.isEmpty()) stopChannelMediaRelay();
            Map<Integer, Member> ch = members(channel);
            Member me = ch.remove(uid);
            if (me != null && me.visible) announce(channel, uid, false, USER_OFFLINE_QUIT);
            // Only totalDuration and users are filled here and the other fields stay 0; the SDK
            // fills them all.
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            stats.users = ch.size() + 1;
            if (ch.isEmpty()) CHANNELS.remove(channel);
            channel = null;
            remoteCanvases.clear();
            post(() -> handler.onLeaveChannel(stats));
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL));
        }
        return 0;
    }

    // ---- media relay ----
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        // The tokens and the source info in config are ignored here; the SDK uses them to
        // authorize the relay.
        if (config == null || config.getDestChannelMediaInfos().isEmpty()) return -ERR_INVALID_ARGUMENT;
        synchronized (CHANNELS) {
            if (channel == null) return -ERR_NOT_IN_CHANNEL;
            boolean wasIdle = relays.isEmpty();
            relayTo(config);
            if (wasIdle) {
                post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_CONNECTING, RELAY_OK));
                post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_RUNNING, RELAY_OK));
            }
            post(() -> handler.onChannelMediaRelayEvent(RELAY_EVENT_PACKET_SENT_TO_DEST_CHANNEL));
        }
        return 0;
    }

    public int stopChannelMediaRelay() {
        synchronized (CHANNELS) {
            if (relays.isEmpty()) return -ERR_REFUSED;
            for (Map.Entry<String, Integer> r : relays.entrySet()) removeRelay(r.getKey(), r.getValue());
            relays.clear();
            post(() -> handler.onChannelMediaRelayStateChanged(RELAY_STATE_IDLE, RELAY_OK));
        }
        return 0;
    }

    /** Makes the relays match config's destinations: this engine's stream appears there under the given uid (0 = own uid). */
    private void relayTo(ChannelMediaRelayConfiguration config) {
        Map<String, ChannelMediaInfo> dest = config.getDestChannelMediaInfos();
        for (String name : new ArrayList<>(relays.keySet()))
            if (!dest.containsKey(name)) removeRelay(name, relays.remove(name));
        for (Map.Entry<String, ChannelMediaInfo> e : dest.entrySet()) {
            if (relays.containsKey(e.getKey()) || e.getKey().equals(channel)) continue;
            int id = e.getValue().uid != 0 ? e.getValue().uid : uid;
            relays.put(e.getKey(), id);
            members(e.getKey()).put(id, new Member(this, true, true));
            announce(e.getKey(), id, true, 0);
        }
    }

    private void removeRelay(String name, int id) {
        Map<Integer, Member> ch = members(name);
        Member m = ch.get(id);
        if (m == null || m.owner != this || !m.relay) return;
        ch.remove(id);
        announce(name, id, false, USER_OFFLINE_QUIT);
        if (ch.isEmpty()) CHANNELS.remove(name);
    }

    // ---- helpers for tests acting as the other party ----
    /** A remote broadcaster joins channelName with uid: the engines in that channel get onUserJoined and its first frame. */
    public static void remoteJoin(String channelName, int uid) {
        synchronized (CHANNELS) {
            members(channelName).put(uid, new Member(null, false, true));
            announce(channelName, uid, true, 0);
        }
    }

    /** The remote party uid leaves channelName: the engines there get onUserOffline(uid, USER_OFFLINE_QUIT). */
    public static void remoteLeave(String channelName, int uid) {
        synchronized (CHANNELS) {
            Map<Integer, Member> ch = members(channelName);
            Member m = ch.remove(uid);
            if (m != null && m.visible) announce(channelName, uid, false, USER_OFFLINE_QUIT);
            if (ch.isEmpty()) CHANNELS.remove(channelName);
        }
    }

    /** Uids now in channelName (own joins, relays and remote parties). */
    public static List<Integer> usersIn(String channelName) {
        synchronized (CHANNELS) {
            Map<Integer, Member> ch = CHANNELS.get(channelName);
            return ch == null ? new ArrayList<>() : new ArrayList<>(ch.keySet());
        }
    }

    /** Forgets every channel (between tests). */
    public static void reset() {
        synchronized (CHANNELS) { CHANNELS.clear(); instance = null; }
    }

    // ---- internals ----
    private boolean isVisible() { return role == CLIENT_ROLE_BROADCASTER; }

    private static Map<Integer, Member> members(String name) { return CHANNELS.computeIfAbsent(name, k -> new LinkedHashMap<>()); }

    /** Tells the engines joined to channelName (not uid's own) that uid came (with its first video frame) or went. */
    private static void announce(String channelName, int uid, boolean joined, int reason) {
        Member who = members(channelName).get(uid);
        for (Map.Entry<Integer, Member> e : members(channelName).entrySet()) {
            Member m = e.getValue();
            if (m.owner == null || m.relay || e.getKey() == uid) continue;
            if (joined) reportJoined(m.owner, uid, who);
            else m.owner.post(() -> m.owner.handler.onUserOffline(uid, reason));
        }
    }

    /**
     * All four callbacks are posted at once, whether or not the remote side has video on, while
     * the SDK reports them only as video actually arrives.
     */
    private static void reportJoined(RtcEngine to, int uid, Member who) {
        VideoEncoderConfiguration.VideoDimensions d = who != null && who.owner != null
                ? who.owner.videoConfig.dimensions : new VideoEncoderConfiguration.VideoDimensions();
        to.post(() -> to.handler.onUserJoined(uid, 0));
        to.post(() -> to.handler.onFirstRemoteVideoDecoded(uid, d.width, d.height, 0));
        to.post(() -> to.handler.onRemoteVideoStateChanged(uid, REMOTE_VIDEO_STATE_DECODING, REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0));
        to.post(() -> to.handler.onFirstRemoteVideoFrame(uid, d.width, d.height, 0));
    }

    /**
     * Callbacks run on the main thread here, but the SDK calls its handler on its own thread, so a
     * callback that touches views works here yet needs to be moved to the UI thread with the SDK.
     */
    private void post(Runnable r) {
        if (handler != null) new Handler(Looper.getMainLooper()).post(r);
    }
}

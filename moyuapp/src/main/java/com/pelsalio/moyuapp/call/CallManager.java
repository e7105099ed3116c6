/*
 * Runs one call at a time for the whole app through a single shared instance. Placing a call fills
 * the peer fields, moves callState to 0 and sends an RTM invitation whose content JSON carries the
 * type, the source and the caller's profile; the callee rebuilds the same fields from that JSON.
 * Either side's accepted event calls startTalking, which joins the RTC channel named by the
 * invitation and starts the per-second timer. The end paths here go through endCall, which leaves
 * the channel and clears the invitations; for a call that was talking it also records UserSession
 * and posts CallEvaluateEvent.
 */
package com.pelsalio.moyuapp.call;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.bean.JhConfigBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.event.CallEvaluateEvent;
import com.pelsalio.moyuapp.listener.CallCallback;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.floatWindow.BaseFloatView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode.LocalInvitationState;

/**
 * One-to-one calls: invitations over RTM (signed in as the IM account), media over one RTC engine. State -1 idle,
 * 0 inviting/ringing, 1 talking. The screens set one RTM listener, one RTC handler and one timer callback; this class
 * keeps its own state first and then passes every event on.
 */
public class CallManager implements RtmCallEventListener {
    /**
     * One id serves both the RTM client and the RTC engine.
     */
    private static final String APP_ID = "YOUR_AGORA_APP_ID";
    private static final CallManager INSTANCE = new CallManager();

    /**
     * Bound to the main looper, so the timer and the deferred failure callbacks run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RtmClient rtmClient;
    private String account;
    private RtcEngine rtcEngine;
    /**
     * The channel the engine is in, or null. joinChannel uses it to skip a repeat join, and
     * endCall clears it.
     */
    private String joinedChannel;
    /**
     * Each setter below replaces the previous listener; only one screen receives events at a time.
     */
    private RtmCallEventListener rtmListener;
    private IRtcEngineEventHandler rtcListener;
    private CallTimeCallback timeCallBack;
    /**
     * sendCall sets localInvitation, onRemoteInvitationReceived sets remoteInvitation and clears
     * the local one, and endCall clears both. channelId reads the local invitation first.
     */
    private LocalInvitation localInvitation;
    private RemoteInvitation remoteInvitation;

    /**
     * endCall resets formSystem and leaveYellow to 0 but keeps toUserId and callType, so
     * UserSession can record them after the call.
     */
    private int callState = -1, callType, callFrom, formSystem, leaveYellow, toUserId;
    /**
     * localAudio starts true, and endCall sets it back to true after unmuting the stream.
     */
    private boolean fromLocal, supportFace, localAudio = true;
    private String toImAccount, toNick, toAvatar;
    private JhConfigBean jhConfigBean;
    private long talkStart;

    /**
     * Runs once a second while talking and stops rescheduling as soon as callState leaves 1;
     * endCall also removes any pending run.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callState != 1) return;
            // Whole seconds since talkStart. For example, 3725 s becomes 01:02:05 (3725/3600=1,
            // 3725/60%60=2, remainder 5), and 75 s becomes 01:15.
            long s = (System.currentTimeMillis() - talkStart) / 1000;
            String t = s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                    : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
            if (timeCallBack != null) timeCallBack.getTime(t);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Passed to the engine when it is created. Every callback forwards to whatever rtcListener is
     * set at that moment.
     */
    private final IRtcEngineEventHandler rtcHandler = new IRtcEngineEventHandler() {
        @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) { if (rtcListener != null) rtcListener.onJoinChannelSuccess(channel, uid, elapsed); }
        @Override public void onUserJoined(int uid, int elapsed) { if (rtcListener != null) rtcListener.onUserJoined(uid, elapsed); }
        @Override public void onFirstLocalVideoFrame(int w, int h, int elapsed) { if (rtcListener != null) rtcListener.onFirstLocalVideoFrame(w, h, elapsed); }
        @Override public void onFirstRemoteVideoFrame(int uid, int w, int h, int elapsed) { if (rtcListener != null) rtcListener.onFirstRemoteVideoFrame(uid, w, h, elapsed); }
        @Override public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) { if (rtcListener != null) rtcListener.onRemoteVideoStateChanged(uid, state, reason, elapsed); }
        @Override public void onConnectionStateChanged(int state, int reason) { if (rtcListener != null) rtcListener.onConnectionStateChanged(state, reason); }
        @Override public void onNetworkTypeChanged(int type) { if (rtcListener != null) rtcListener.onNetworkTypeChanged(type); }
        @Override public void onAudioRouteChanged(int routing) { if (rtcListener != null) rtcListener.onAudioRouteChanged(routing); }

        /** The peer quit (0) or dropped (1): the call is over for this side too. */
        @Override
        public void onUserOffline(int uid, int reason) {
            IRtcEngineEventHandler l = rtcListener;
            // While still ringing (state 0) nothing ends here; the event is forwarded to the
            // screen either way.
            if (callState == 1 && (reason == 0 || reason == 1)) endCall();
            if (l != null) l.onUserOffline(uid, reason);
        }
    };

    /**
     * Client-level events are ignored; call events arrive through setEventListener(this) in login.
     */
    private final RtmClientListener clientListener = new RtmClientListener() {
        @Override public void onConnectionStateChanged(int state, int reason) { }
        @Override public void onMessageReceived(RtmMessage message, String peerId) { }
        @Override public void onTokenExpired() { }
        @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) { }
    };

    public static CallManager getInstance() {
        return INSTANCE;
    }

    // ---- sign-in ----
    public void login(String imAccount) {
        // An empty account, or a repeat login with the account already set, does nothing.
        if (TextUtils.isEmpty(imAccount) || imAccount.equals(account)) return;
        try {
            // The client is created once; later logins reuse it and only switch the account.
            if (rtmClient == null) {
                rtmClient = RtmClient.createInstance(MyApplication.getInstance(), APP_ID, clientListener);
                rtmClient.getRtmCallManager().setEventListener(this);
            }
        } catch (Exception e) {
            // If creation throws before the client exists, rtmClient stays null, and sendCall then
            // reports failure code 4.
            return;
        }
        // Switching accounts logs the old one out first.
        if (account != null) rtmClient.logout(null);
        // Set before the login result arrives, so a repeat login returns early. A failed login
        // clears it only if no newer account has replaced it meanwhile.
        account = imAccount;
        rtmClient.login(null, imAccount, new ResultCallback<Void>() {
            @Override public void onSuccess(Void v) { }
            @Override public void onFailure(ErrorInfo e) { if (imAccount.equals(account)) account = null; }
        });
    }

    public void logout() {
        // Ends any ringing or running call before signing out.
        handUpAllCall(null);
        if (rtmClient != null && account != null) rtmClient.logout(null);
        account = null;
    }

    // ---- placing and answering ----
    public void sendVideoCall(ConversationBean user, int from, JhConfigBean config) {
        jhConfigBean = config;
        sendCall(user, CallConstants.CALL_TYPE_VIDEO, from);
    }

    public void sendSoundCall(ConversationBean user, int from) {
        sendCall(user, CallConstants.CALL_TYPE_SOUND, from);
    }

    private void sendCall(ConversationBean user, int type, int from) {
        // Ignored while another call is ringing or talking.
        if (user == null || callState != -1) return;
        // Tries to sign in with the stored IM account; the login result comes later through its
        // callback.
        if (rtmClient == null || account == null) login(Shareds.getInstance().getImAccount());
        callType = type;
        callFrom = from;
        fromLocal = true;
        formSystem = 0;
        toUserId = user.getUser_id();
        toImAccount = user.getIm_account();
        toNick = user.getNick_name();
        toAvatar = user.getAvatar();
        // Set to 0 before sending, so a second sendCall is ignored and an incoming invitation is
        // refused as busy.
        callState = 0;
        // The callee reads these keys in onRemoteInvitationReceived, with defaults for any that
        // are missing.
        JSONObject content = new JSONObject();
        try {
            LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
            // A missing own profile sends an empty nick and avatar. A JSON error is swallowed,
            // leaving only the keys added before it.
            content.put("call_type", type).put("call_from", from).put("support_face", supportFace)
                    .put("user_id", Shareds.getInstance().getUserId())
                    .put("nick_name", me == null ? "" : me.getNick_name()).put("avatar", me == null ? "" : me.getAvatar());
        } catch (Exception ignored) {
        }
        if (rtmClient != null) {
            localInvitation = rtmClient.getRtmCallManager().createLocalInvitation(toImAccount == null ? "" : toImAccount);
            // The channel is unique per call, in the form call_<own account>_<peer
            // account>_<millis>; the callee joins it through the invitation's channel id.
            localInvitation.setChannelId("call_" + account + "_" + toImAccount + "_" + System.currentTimeMillis());
            localInvitation.setContent(content.toString());
            // A null callback means send errors arrive only through onLocalInvitationFailure.
            rtmClient.getRtmCallManager().sendLocalInvitation(localInvitation, null);
        } else {
            // localInvitation is still null here, so the inv == null check in
            // onLocalInvitationFailure matches, the call ends and the listener hears code 4 after
            // this method returns.
            handler.post(() -> onLocalInvitationFailure(null, 4));
        }
        // Fast match and the daily call ring on their own screens and open the call screen when answered.
        if (from != CallConstants.CALL_FROM_FAST_MATCH && from != CallConstants.CALL_FROM_EVERY_DAY) openCallScreen();
    }

    /** Accepts the invitation now ringing; joining the channel follows the accepted event. */
    public void answerCall(ResultCallback<Void> callback) {
        // Answering needs a ringing remote invitation and a client.
        if (remoteInvitation == null || rtmClient == null || callState != 0) {
            // A ringing state with no remote invitation (such as an outgoing call) is reset to
            // idle.
            if (callState == 0 && remoteInvitation == null) endCall();
            // Failure is reported with code 2, posted to the main thread.
            if (callback != null) handler.post(() -> callback.onFailure(new ErrorInfo(2, "no invitation to answer")));
            return;
        }
        // callState stays 0 here; onRemoteInvitationAccepted moves it to talking.
        rtmClient.getRtmCallManager().acceptRemoteInvitation(remoteInvitation, callback);
    }

    /** Cancels the own invitation, refuses the ringing one, or leaves the running call; the callback may be null. */
    public synchronized void handUpAllCall(CallCallback callback) {
        // Snapshot taken before endCall clears the fields. The snapshot decides which RTM message,
        // if any, goes out.
        LocalInvitation local = localInvitation;
        RemoteInvitation remote = remoteInvitation;
        int state = callState;
        // Local state ends at once, before the server answers.
        endCall();
        ResultCallback<Void> done = new ResultCallback<Void>() {
            @Override public void onSuccess(Void v) { if (callback != null) callback.onSuccess(); }
            // The call is over on this side either way (the invitation may have expired meanwhile).
            @Override public void onFailure(ErrorInfo e) { if (callback != null) callback.onSuccess(); }
        };
        // Cancels the own invitation only while it is still pending. Otherwise a ringing remote
        // invitation is refused, and in every other case only the callback runs.
        if (state == 0 && rtmClient != null && local != null && pending(local)) {
            rtmClient.getRtmCallManager().cancelLocalInvitation(local, done);
        } else if (state == 0 && rtmClient != null && remote != null) {
            rtmClient.getRtmCallManager().refuseRemoteInvitation(remote, done);
        } else {
            // Talking or idle: nothing to send, but the callback still fires, posted to the main
            // thread.
            handler.post(() -> done.onSuccess(null));
        }
    }

    /**
     * Idle, sent and received-by-peer are the states in which the own invitation can still be
     * cancelled.
     */
    private boolean pending(LocalInvitation local) {
        return local.getState() == LocalInvitationState.LOCAL_INVITATION_STATE_IDLE
                || local.getState() == LocalInvitationState.LOCAL_INVITATION_STATE_SENT_TO_REMOTE
                || local.getState() == LocalInvitationState.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE;
    }

    /** The server ended the call (no coins, hung up for the user). */
    public void userLeaveChannel() {
        endCall();
    }

    public void checkCallState(CallStateListener listener) {
        // Reports true for ringing and for talking.
        if (listener != null) listener.onState(callState != -1);
    }

    private void openCallScreen() {
        // Type 0 opens the voice screen; any other type opens the video screen.
        if (callType == CallConstants.CALL_TYPE_SOUND) SoundCallActivity.toActivity();
        else VideoCallActivity.toActivity();
    }

    private void startTalking() {
        // Set first so tick's state check passes on its first run.
        callState = 1;
        if (callType == CallConstants.CALL_TYPE_SOUND) joinSoundCall();
        else joinVideoCall();
        talkStart = System.currentTimeMillis();
        // Removing pending runs first keeps a second start from running two timers.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Back to idle; a call that was talking is kept for its evaluation. */
    private void endCall() {
        // The old state and channel are read before the reset, because channelId needs the
        // invitations that are cleared below.
        int was = callState;
        String channel = channelId();
        callState = -1;
        handler.removeCallbacks(tick);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine.stopPreview();
            // Unmuting here means the next call starts with audio on.
            rtcEngine.muteLocalAudioStream(false);
        }
        joinedChannel = null;
        localAudio = true;
        // Video views are released only for a video call that had reached ringing or talking.
        if (callType != CallConstants.CALL_TYPE_SOUND && was != -1) FaceVideoManager.getInstance().release();
        localInvitation = null;
        remoteInvitation = null;
        fromLocal = false;
        formSystem = 0;
        leaveYellow = 0;
        jhConfigBean = null;
        // Only a call that was talking is recorded; a refused, cancelled or failed ringing call
        // gets no evaluation.
        if (was == 1) {
            UserSession.getInstance().set(toUserId, callType, channel);
            EventBus.getDefault().post(new CallEvaluateEvent());
        }
    }

    private String channelId() {
        // The caller's own invitation is used first; the callee reads the channel from the
        // received one.
        if (localInvitation != null) return localInvitation.getChannelId();
        return remoteInvitation == null ? null : remoteInvitation.getChannelId();
    }

    // ---- media ----
    public void createEngine() {
        // Created lazily and kept afterwards; each media method calls this first. initFU runs
        // before the engine exists.
        if (rtcEngine != null) return;
        MyApplication.getInstance().initFU();
        rtcEngine = RtcEngine.create(MyApplication.getInstance(), APP_ID, rtcHandler);
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void setChannelProfile() {
        createEngine();
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
    }

    /** Starts (or stops) the local camera preview in FaceVideoManager's local view. */
    public void openPerView(boolean open) {
        createEngine();
        if (open) {
            // Video is enabled before FaceVideoManager binds the local view and starts the
            // preview.
            rtcEngine.enableVideo();
            FaceVideoManager.getInstance().initLocalVideo();
        } else {
            rtcEngine.stopPreview();
        }
    }

    public void joinChannel(String channelId) {
        // An empty id, or the channel already joined, does nothing; a different channel replaces
        // the current one.
        if (TextUtils.isEmpty(channelId) || channelId.equals(joinedChannel)) return;
        createEngine();
        if (joinedChannel != null) rtcEngine.leaveChannel();
        // joinedChannel is set only when joinChannel returns 0, so a failed join is tried again on
        // the next call. Own user id is the RTC uid.
        if (rtcEngine.joinChannel(null, channelId, "", Shareds.getInstance().getUserId()) == 0) joinedChannel = channelId;
    }

    public void joinVideoCall() {
        createEngine();
        // View setup runs only before the first join, so a repeat call does not redo the preview.
        if (joinedChannel == null) {
            // supportFace comes from the caller's invitation or from setSupportFace.
            if (supportFace) {
                setChannelProfile();
                FaceVideoManager.getInstance().setFaceLocal();
            } else {
                FaceVideoManager.getInstance().setAgoraLocal();
            }
            openPerView(true);
            FaceVideoManager.getInstance().initRemoteVideo();
        }
        joinChannel(channelId());
    }

    public void joinSoundCall() {
        createEngine();
        // Video is disabled only before the first join.
        if (joinedChannel == null) rtcEngine.disableVideo();
        joinChannel(channelId());
    }

    public boolean isOpenSpeaker() {
        return rtcEngine != null && rtcEngine.isSpeakerphoneEnabled();
    }

    public void enableSpeaker(boolean enable) {
        if (rtcEngine != null) rtcEngine.setEnableSpeakerphone(enable);
    }

    public boolean isOpenLocalAudio() {
        return localAudio;
    }

    public void enableLocalAudio(boolean enable) {
        // Remembered even without an engine; endCall resets it to true.
        localAudio = enable;
        if (rtcEngine != null) rtcEngine.muteLocalAudioStream(!enable);
    }

    // ---- listeners ----
    public void setRtmCallListener(RtmCallEventListener listener) {
        rtmListener = listener;
    }

    public void setIRtcListener(IRtcEngineEventHandler listener) {
        rtcListener = listener;
    }

    public void setTimeCallBack(CallTimeCallback callBack) {
        timeCallBack = callBack;
    }

    // ---- RTM events: own state first, then the screen's listener ----
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation inv) {
        if (rtmListener != null) rtmListener.onLocalInvitationReceivedByPeer(inv);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation inv, String response) {
        synchronized (this) {
            // Events for a stale invitation or an ended call are dropped. The lock keeps this from
            // interleaving with handUpAllCall.
            if (inv != localInvitation || callState != 0) return;
            startTalking();
        }
        if (rtmListener != null) rtmListener.onLocalInvitationAccepted(inv, response);
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation inv, String response) {
        // A stale refusal is not forwarded at all, unlike onLocalInvitationCanceled, which
        // forwards every event.
        if (inv != localInvitation) return;
        endCall();
        if (rtmListener != null) rtmListener.onLocalInvitationRefused(inv, response);
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation inv) {
        if (inv == localInvitation) endCall();
        if (rtmListener != null) rtmListener.onLocalInvitationCanceled(inv);
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation inv, int errorCode) {
        if (inv != localInvitation) return;
        endCall();
        if (rtmListener != null) rtmListener.onLocalInvitationFailure(inv, errorCode);
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation inv) {
        // Busy: the new invitation is refused with the response "busy", and the current call goes
        // on.
        if (callState != -1) {
            inv.setResponse("busy");
            rtmClient.getRtmCallManager().refuseRemoteInvitation(inv, null);
            return;
        }
        remoteInvitation = inv;
        localInvitation = null;
        fromLocal = false;
        formSystem = 0;
        toImAccount = inv.getCallerId();
        try {
            // Null content parses as an empty object, so every field takes its default: video,
            // source 0, no face, user id 0 and empty strings.
            JSONObject c = new JSONObject(inv.getContent() == null ? "{}" : inv.getContent());
            callType = c.optInt("call_type", CallConstants.CALL_TYPE_VIDEO);
            callFrom = c.optInt("call_from", CallConstants.CALL_SOURCE);
            supportFace = c.optBoolean("support_face", false);
            toUserId = c.optInt("user_id");
            toNick = c.optString("nick_name");
            toAvatar = c.optString("avatar");
        } catch (Exception e) {
            callType = CallConstants.CALL_TYPE_VIDEO;
        }
        // The state is set before the screen opens, then the listener hears the invitation.
        callState = 0;
        openCallScreen();
        if (rtmListener != null) rtmListener.onRemoteInvitationReceived(inv);
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation inv) {
        if (inv != remoteInvitation || callState != 0) return;
        startTalking();
        if (rtmListener != null) rtmListener.onRemoteInvitationAccepted(inv);
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation inv) {
        if (inv == remoteInvitation) endCall();
        if (rtmListener != null) rtmListener.onRemoteInvitationRefused(inv);
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation inv) {
        if (inv != remoteInvitation) return;
        endCall();
        if (rtmListener != null) rtmListener.onRemoteInvitationCanceled(inv);
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation inv, int errorCode) {
        if (inv != remoteInvitation) return;
        endCall();
        if (rtmListener != null) rtmListener.onRemoteInvitationFailure(inv, errorCode);
    }

    // ---- state ----
    public int getCallState() { return callState; }
    /**
     * Sets the state directly, without endCall's cleanup.
     */
    public void setCallState(int state) { callState = state; }
    public int getCallType() { return callType; }
    public int getCallFrom() { return callFrom; }
    public boolean isFromLocal() { return fromLocal; }
    public int getFormSystem() { return formSystem; }
    /** 1: a call the system rings on a host's behalf (always video). */
    public void setFormSystem(int formSystem) {
        this.formSystem = formSystem;
        if (formSystem == 1) callType = CallConstants.CALL_TYPE_VIDEO;
    }
    public boolean isSupportFace() { return supportFace; }
    public void setSupportFace(boolean supportFace) { this.supportFace = supportFace; }
    public int getToUserId() { return toUserId; }
    public void setToUserId(int toUserId) { this.toUserId = toUserId; }
    public String getToImAccount() { return toImAccount; }
    public String getToNick() { return toNick; }
    public void setToNick(String toNick) { this.toNick = toNick; }
    public String getToAvatar() { return toAvatar; }
    public void setJhConfigBean(JhConfigBean jhConfigBean) { this.jhConfigBean = jhConfigBean; }
    public void setLeaveYellow(int leaveYellow) { this.leaveYellow = leaveYellow; }
    /**
     * Reads BaseFloatView's static flag.
     */
    public boolean isShowFloatBox() { return BaseFloatView.isShowing; }
    public LocalInvitation getLocalInvitation() { return localInvitation; }
    public RemoteInvitation getRemoteInvitation() { return remoteInvitation; }
}

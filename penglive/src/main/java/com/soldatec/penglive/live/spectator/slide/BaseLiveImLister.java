/*
 * IMRvList must run before chat or input use: it opens the chat socket, creates the input dialog
 * and sizes the chat list to 60% by 33% of the screen. Socket messages and text the user sends
 * both become LiveImBean rows through notifyMsg, which posts every change of liveImBeanList to the
 * main thread. prepareRtcVideo and removeRtcVideo bind and unbind users' video on the engine held
 * by the application object. The empty lifecycle and engine methods are hooks for subclasses, and
 * onDestroy undoes what the constructor and IMRvList set up.
 */
package com.soldatec.penglive.live.spectator.slide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kd.current.PLiveApp;
import com.kd.current.bean.LiveImBean;
import com.kd.current.bean.SocketMsgBean;
import com.kd.current.util.LiveImMsgLister;
import com.kd.current.util.SharedUtil;
import com.soldatec.livework.rtc.EventHandler;
import com.soldatec.livework.stats.StatsManager;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveIMAdapter;
import com.soldatec.penglive.live.im.TCInputTextMsgDialog;
import com.soldatec.penglive.utlis.ScreenUtil;
import com.soldatec.penglive.utlis.SocketMainManager;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Base of a live room that is a view moved between the pages of the viewer, not an activity: the room chat (as in
 * BaseLiveImActivity), the RTC engine with the users' video views, and the engine callbacks, received from
 * construction until onDestroy (on the engine's thread). The host activity passes its lifecycle on.
 */
public abstract class BaseLiveImLister implements LivePlayListener, EventHandler, LiveImMsgLister,
        TCInputTextMsgDialog.OnTextSendListener, BaseQuickAdapter.OnItemClickListener {
    public Activity activity;
    public LiveIMAdapter<LiveImBean> liveIMAdapter;
    /**
     * Changed only inside runnables posted to mHandler, so the adapter reads it on the main
     * thread.
     */
    public List<LiveImBean> liveImBeanList = new ArrayList<>();
    public TCInputTextMsgDialog mInputTextMsgDialog;
    public SocketMainManager socketMainManager;
    /**
     * Bound to the main looper, so notifyMsg can be called from any thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseLiveImLister(Activity activity) {
        this.activity = activity;
        // Paired with removeEventHandler in onDestroy.
        PLiveApp.getpLiveApp().registerEventHandler(this);
    }

    protected void liveData() {
    }

    /** Connects the room chat and shows its messages in rvImList. */
    public void IMRvList(RecyclerView rvImList) {
        socketMainManager = new SocketMainManager("ws://chat.example:7272/", activity);
        // The listener is set before joinWss opens the connection.
        socketMainManager.msgReceive(this);
        socketMainManager.joinWss();

        mInputTextMsgDialog = new TCInputTextMsgDialog(activity, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);

        ViewGroup.LayoutParams layoutParams = rvImList.getLayoutParams();
        // Casts truncate: a 1080 by 1920 screen gives a 648 by 633 list.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.6);
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(activity) * 0.33);
        rvImList.setLayoutParams(layoutParams);

        liveIMAdapter = new LiveIMAdapter<>(R.layout.ry_live_im_list, liveImBeanList, rvImList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest line at the bottom and a short chat pinned to the
        // bottom edge.
        linearLayoutManager.setStackFromEnd(true);
        rvImList.setLayoutManager(linearLayoutManager);
        rvImList.setAdapter(liveIMAdapter);
        liveIMAdapter.setOnItemClickListener(this);
    }

    private void notifyMsg(final LiveImBean entity) {
        mHandler.post(() -> {
            // Over 400 messages the oldest are dropped down to 300.
            if (liveImBeanList.size() > 400) {
                while (liveImBeanList.size() > 300) liveImBeanList.remove(0);
            }
            // After a trim the list holds 301 rows: 401 drop to 300, and then this one is added.
            liveImBeanList.add(entity);
            // The adapter is null until IMRvList runs; the row is still kept in the list for
            // later.
            if (liveIMAdapter != null) liveIMAdapter.notifyDataChanged();
        });
    }

    @Override
    public void onMessage(String data) {
        // A missing saved session_id becomes the text "null" through String.valueOf, so in that
        // case every say line from the socket is shown.
        SocketMsgBean msg = new Gson().fromJson(data, SocketMsgBean.class);
        // Only chat lines of others are shown; our own were added when sent.
        if ("say".equals(msg.type) && !String.valueOf(SharedUtil.read("session_id", null)).equals(msg.session_id)) {
            LiveImBean liveImBean = new LiveImBean();
            // Same row type as text sent locally, so both kinds of line render alike.
            liveImBean.type = 100072;
            liveImBean.grpSendHead = msg.avatar;
            liveImBean.grpSendName = msg.from_client_name;
            liveImBean.content = msg.content;
            liveImBean.accountId = msg.user_id;
            notifyMsg(liveImBean);
        }
    }

    @Override
    public void onTextSend(String text) {
        LiveImBean liveImBean = new LiveImBean();
        liveImBean.type = 100072;
        liveImBean.accountId = SharedUtil.read("userId", null);
        liveImBean.grpSendHead = SharedUtil.read("avatar", null);
        liveImBean.grpSendName = SharedUtil.read("nickname", null);
        liveImBean.content = text;
        // Shown in the list before the socket send, without waiting for the server's copy.
        notifyMsg(liveImBean);
        socketMainManager.sendImMsg(text);
    }

    /** Adds a system line (warning, room notice) to the chat. */
    public void handleWarnMessage(String str, int type) {
        LiveImBean liveImBean = new LiveImBean();
        liveImBean.type = type;
        // The pattern removes all whitespace, inner spaces included: "Room  open\n" becomes
        // "Roomopen".
        liveImBean.content = str.replaceAll("\\s*", "");
        notifyMsg(liveImBean);
    }

    public void showInputMsgDialog() {
        // Needs the dialog created in IMRvList. The window is widened to the screen width and
        // resizes with the keyboard.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Fetched from the application object on each call; nothing is cached here.
     */
    public RtcEngine rtcEngine() {
        return PLiveApp.getpLiveApp().rtcEngine();
    }

    public StatsManager statsManager() {
        return PLiveApp.getpLiveApp().statsManager();
    }

    /** A view showing the user's video: the local capture when local, else the remote user's stream. */
    public SurfaceView prepareRtcVideo(int uid, boolean local) {
        SurfaceView surface = RtcEngine.CreateRendererView(activity);
        // Hidden render mode fills the view and crops the video to its shape.
        VideoCanvas canvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        if (local) {
            rtcEngine().setupLocalVideo(canvas);
            // Preview is started only for the local user.
            rtcEngine().startPreview();
        } else {
            rtcEngine().setupRemoteVideo(canvas);
        }
        return surface;
    }

    /** Unbinds the user's video from its view. */
    public void removeRtcVideo(int uid, boolean local) {
        // A canvas with no view detaches the user's video from the surface given earlier.
        VideoCanvas canvas = new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        if (local) {
            rtcEngine().setupLocalVideo(canvas);
        } else {
            rtcEngine().setupRemoteVideo(canvas);
        }
    }

    /**
     * Lifecycle calls passed on by the host; these are empty hooks here.
     */
    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /** The host is closing: stop the engine callbacks, leave the channel and close the chat. */
    @Override
    public void onDestroy() {
        PLiveApp.getpLiveApp().removeEventHandler(this);
        rtcEngine().leaveChannel();
        // Dismissed only if it is showing; it is null when IMRvList never ran.
        if (mInputTextMsgDialog != null && mInputTextMsgDialog.isShowing()) mInputTextMsgDialog.dismiss();
        if (socketMainManager != null) socketMainManager.closeConnect(true);
        // Drops chat rows still queued by notifyMsg, so none are added after teardown.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back closes the host activity, not just this room.
        activity.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
    }

    /**
     * The engine callbacks below are empty hooks. They arrive on the engine's thread, so overrides
     * that touch views must post to the main thread.
     */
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

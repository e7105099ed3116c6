/*
 * Shows the video of a running call in a small floating window with the elapsed call time, as one
 * shared instance tied to the application context. showBoxFloatView inflates the layout, moves a
 * video surface into it, hooks this window into the shared CallManager and MessageEvent, and shows
 * it. hideBoxFloatView undoes those steps in reverse, so the two must be called in pairs. A remote
 * user going offline, a refused, canceled or failed outgoing invitation, or a leave event closes
 * the window. A tap closes it and opens VideoCallActivity.
 */
package com.pelsalio.moyuapp.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.FaceVideoManager;
import com.pelsalio.moyuapp.call.CallTimeCallback;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.view.floatWindow.BaseFloatView;

import com.orhanobut.logger.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * 视频悬浮窗
 */
public class VideoFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    /**
     * Created lazily by getInstance on the application context, so it outlives any activity that
     * shows it.
     */
    private static VideoFloatBoxView instance = null;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_local_video_face)
    FrameLayout mFLVideoFace;

    public VideoFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static VideoFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (VideoFloatBoxView.class) {
                if (instance == null) {
                    instance = new VideoFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Runs on every show, so the content view and its bound fields are rebuilt each time; the
     * window is sized to 96 by 136 dp through ScreenUtils.dip2px.
     */
    public void initUI() {
        mContentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_video, null);
        ButterKnife.bind(this, mContentView);
        int v = ScreenUtils.dip2px(MyApplication.getInstance(), 96);
        mHeight = ScreenUtils.dip2px(MyApplication.getInstance(), 136);
        mWidth = v;
        SurfaceView videoView;
        // call state 1 shows the remote video, any other state the local one
        if (CallManager.getInstance().getCallState() == 1) {
            FaceVideoManager.getInstance().initRemoteVideo();
            videoView = FaceVideoManager.getInstance().getRemoteView();
        } else {
            FaceVideoManager.getInstance().initLocalVideo();
            videoView = FaceVideoManager.getInstance().getLocalView();
        }
        // With no surface the frame is left empty and the window still shows.
        if (videoView != null) {
            // An Android view can have only one parent, and adding one that still has a parent
            // throws, so the surface is first detached from wherever it was shown.
            FaceVideoManager.getInstance().removeViewParent(videoView);
            mFLVideoFace.addView(videoView);
        }
    }


    public void showBoxFloatView() {
        // Stops a second call from inflating a new layout and registering the listeners again.
        if (isShowing) {
            Logger.d(" showBoxFloatView -->> isShowing = " + isShowing);
            return;
        }
        // initUI must run before registerCallbacks so that tvTime is bound before the time
        // callback can write to it.
        initUI();
        registerCallbacks();
        show();
    }

    public void hideBoxFloatView() {
        Logger.d("hideBoxFloatView -->> isShowing = " + isShowing);
        if (!isShowing) return;
        if (null != mFLVideoFace) {
            // Releases the video surface so another screen can attach it.
            mFLVideoFace.removeAllViews();
        }
        // Passes null to each CallManager setter so the call callbacks stop reaching this window
        // after it closes.
        CallManager.getInstance().setIRtcListener(null);
        CallManager.getInstance().setRtmCallListener(null);
        CallManager.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }


    private void registerCallbacks() {
        // Unless the call state is -1, a stopped FaceVideoManager is paused and then resumed.
        if (CallManager.getInstance().getCallState() != -1) {
            if (FaceVideoManager.getInstance().isStop()) {
                FaceVideoManager.getInstance().onFacePause();
                FaceVideoManager.getInstance().onFaceResume();
            }
        }
        MessageEvent.getInstance().addObserver(this);
        CallManager.getInstance().setRtmCallListener(this);
        // The handler ignores events once the window is hidden or has no content view; only a
        // remote user going offline acts.
        CallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Logger.d(" onUserJoined -->> ");
                if (!isShowing) return;
                if (mContentView == null) {
                    return;
                }

            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                Logger.d(" onUserOffline -->> ");
                if (!isShowing) return;
                if (mContentView == null) return;
                hideBoxFloatView();
            }
        });
        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                // The click proceeds only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Hides first, so the surface is detached and the listeners cleared before
                // VideoCallActivity.toActivity runs.
                VideoFloatBoxView.this.hideBoxFloatView();
                VideoCallActivity.toActivity();
            }
        });
        CallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String time) {
                // Null or empty times are skipped, and ticks that arrive after the window closes
                // are dropped.
                if (TextUtils.isEmpty(time)) return;
                if (!isShowing) return;
                if (tvTime != null) {
                    tvTime.setText(time);
                }
            }
        });
    }


    /**
     * 被对方拒绝
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        // A refused outgoing invitation closes the window, as a canceled or failed one does below.
        if (!isShowing) return;
        if (mContentView == null) return;
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    /**
     * 对方同意视频通话邀请
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        if (!isShowing) return;
        if (mContentView == null) {
            return;
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        if (!isShowing) return;
        if (mContentView == null) return;
        hideBoxFloatView();
    }

    /**
     * 对方邀请发送失败
     */
    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        if (!isShowing) return;
        if (mContentView == null) return;
        hideBoxFloatView();
    }

    /**
     * 收到视频对话邀请
     */
    @Override
    public void onRemoteInvitationReceived(RemoteInvitation s) {
        if (!isShowing) return;
        if (mContentView == null) {
            return;
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation s) {
        if (!isShowing) return;
        if (mContentView == null) {
            return;
        }
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation s) {
        if (!isShowing) return;
        if (mContentView == null) {
            return;
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation s) {
        if (!isShowing) return;
        if (mContentView == null) {
            return;
        }

    }

    /**
     * 收到失败从对面
     */
    @Override
    public void onRemoteInvitationFailure(RemoteInvitation s, int arg1) {
        if (!isShowing) return;
        if (mContentView == null) {
            return;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only an EventBean whose leave flag is set closes the window; any other payload is
        // ignored.
        if (data instanceof EventBean) {
            EventBean bean = (EventBean) data;
            if (bean == null) return;
            if (bean.isMsg_leave()) {
                hideBoxFloatView();
            }
        }
    }
}

/*
 * Runs a one-to-one video call screen on top of the shared CallManager and FaceVideoManager
 * singletons, whose call state decides the layout: state 0 shows the invitation with ring,
 * vibration and animated dots, state 1 shows the connected call with timer and controls, and
 * setVideoPerView closes the screen for any other value. Agora RTM invitation callbacks, Agora RTC
 * engine events, Observer pushes and EventBus events all end in view updates here, several of them
 * re-posted onto the UI thread. Listeners are attached in init and onNewIntent and detached in
 * finish and onDestroy, so both must keep running their cleanup or the singletons keep calling
 * into a closed screen.
 */
package com.pelsalio.moyuapp.ui.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.CallAnswerBean;
import com.pelsalio.moyuapp.bean.base.CallUserInfoBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.GifButtionStateBean;
import com.pelsalio.moyuapp.bean.gift.FlyGiftBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.CallPayState;
import com.pelsalio.moyuapp.call.CallTimeCallback;
import com.pelsalio.moyuapp.call.FaceVideoManager;
import com.pelsalio.moyuapp.dialog.CommonDialog;
import com.pelsalio.moyuapp.dialog.FaceBeautyDialog;
import com.pelsalio.moyuapp.dialog.FirstFastCallNoteDialog;
import com.pelsalio.moyuapp.dialog.OverlayPermissionDialog;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.dialog.VideoBackGiftDialog;
import com.pelsalio.moyuapp.dialog.VideoFreeGiftDialog;
import com.pelsalio.moyuapp.listener.CallCallback;
import com.pelsalio.moyuapp.event.VideoCallGiftEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.heart.HeartDetailActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.voice.adapter.NotePollAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SoundUtils;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.SthViewShowCheckUtils;
import com.pelsalio.moyuapp.utils.SvgPlayUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.AutoPollRecyclerView;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.DragView.BaseDragView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;
import com.pelsalio.moyuapp.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.opensource.svgaplayer.SVGAImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.orhanobut.logger.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话界面
 */
public class VideoCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    /**
     * Banner that slides across the screen for each queued gift in flyAnimList;
     * playBlindHandFlyAnim fills it through ivFlyGift, tvFlyGiftName and tvFlyName and hides it
     * again when its animation ends or is cancelled.
     */
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;

    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;

    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;

    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;

    /**
     * Top-up prompt that update fades in on a low-balance push and fades out on a pay-success or
     * enough-coin push.
     */
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;


    /**
     * Full-screen video host; changeView puts the remote surface here when isForward is false and
     * the local surface when it is true, and smallContainer always gets the other one.
     */
    @BindView(R.id.fl_big)
    FrameLayout bigContainer;
    /**
     * Draggable small video window; a tap on it swaps the two surfaces (see initOnClick).
     */
    @BindView(R.id.layout_small)
    BaseDragView smallContainer;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;

    /**
     * Auto-scrolling strip that shows the call_tip list returned by getToUserInfo.
     */
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;
    @BindView(R.id.iv_sound)
    ImageView mIvSpeaker;
    /**
     * refreshCallStateView shows either this connected layout or mLayoutNotConnect, never both at
     * once.
     */
    @BindView(R.id.layout_connecting)
    ConstraintLayout mLayoutConnecting;
    @BindView(R.id.line_city)
    View lineCity;

    @BindView(R.id.tv_heart_value)
    TextView mTvIntimite;
    /**
     * Plays the peer's looping background video while the invitation is pending; it is released
     * when the call is accepted and again in finish.
     */
    @BindView(R.id.sp_video)
    SmallGSYVideoPlayer smallPlayer;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.layout_not_connect)
    ConstraintLayout mLayoutNotConnect;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_invitate_text)
    TextView mTvInvitateText;
    @BindView(R.id.tv_accept)
    TextView mTvAccept;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;
    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    /**
     * Target view for SVGA gift animations, both from pushed gift messages and from
     * PLAY_SVGA_G_EVENT.
     */
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;
    /**
     * Image for the simple zoom-in then shrink-out gift animation; isPlayAnim marks when it is in
     * use.
     */
    @BindView(R.id.iv_normal_gift)
    ImageView ivNomalGift;
    @BindView(R.id.iv_user_head)
    CirImageView mIvUserHead;

    /**
     * Created during construction, so it posts to the main thread; setCallSuccessView runs its UI
     * work through it, and finish clears and nulls it, which setCallErrorView then reads as a sign
     * that finish has already run.
     */
    private Handler mHandler = new Handler();
    /**
     * False means remote video full screen and local video in the small window; each tap on the
     * small window flips it.
     */
    private boolean isForward;
    private PayDialog mPayDialog;
    private CallUserInfoBean mCallUserInfoBean;
    /**
     * Set whenever the call is ended on purpose here (hang-up success, third hang-up failure,
     * leave push), so finish skips showing the floating call box.
     */
    private boolean isEndCall;
    /**
     * Cycled by the waiting animation to show one, two or three dots after the hint text.
     */
    private String[] dotText = {".", "..", "..."};
    private ValueAnimator valueAnimator;
    private NotePollAdapter mNotePollAdapter;
    private MediaPlayer mMediaPlayer;
    private Vibrator mVibrator;
    /**
     * Used in finish to report how many whole seconds the screen stayed open.
     */
    private long startTime;
    /**
     * Counts failed hang-up attempts from the end-call dialog; on the third failure the screen
     * closes anyway. This class never resets it.
     */
    private int stopIndex;
    /**
     * Set when the screen opens on an already connected call, so the first onResume does not
     * rebuild the video views that setVideoPerView has just laid out.
     */
    private boolean isPerview;
    /**
     * Request codes for the overlay permission settings screen; onActivityResult uses them to tell
     * a minimise request from a profile-open request.
     */
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    private final int USER_PERMISSION_REQUEST = 322;
    private GiftDialog mGiftDialog;
    //播放动画中
    private boolean isPlayAnim;

    //是否正在播放飞屏动画
    private boolean isPlayBlindHandFly;
    /**
     * FIFO queue of gift banners; the head entry is the one currently playing and is removed only
     * when its animation ends.
     */
    private List<FlyGiftBean> flyAnimList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void init() {
        super.init();
        Logger.d(" init -->>  ");
        // Starting time for the stay-time event sent from finish.
        startTime = System.currentTimeMillis();
        // Registration here is paired with the unregister calls in onDestroy; both must stay in
        // step or events reach a destroyed screen.
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        initView();
        addListener();
        // Runs after addListener, so the RTC and RTM handlers are already in place when the engine
        // is created and the preview starts.
        setVideoPerView();
        showFirstCallDialog();
    }

    private void initView() {
        // Views are bound at this point, so the setup below can touch them directly; getToUserInfo
        // fills the header later, when its request returns.
        setLock();
        //禁止截屏
        disCutWindow();

        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        // Chooses the invitation texts before any server data arrives; the accept button is only
        // for the invitee.
        setBottomView();
        initOnClick();
        getToUserInfo();
        // Asks the server whether the gift button should be visible; the button keeps its layout
        // visibility until the answer arrives.
        checkGifShowStates();
    }

    /**
     * 设置屏幕常亮
     */
    private void setLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void disCutWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void setVideoPerView() {
        // The beauty pipeline is set up only when the application has no video manager yet, so
        // reopening the screen does not set it up a second time.
        if (MyApplication.getInstance().videoManager() == null) {
            //美颜
            MyApplication.getInstance().initFU();
        }
        // State 0 with a local caller creates the engine, picks the face or plain Agora local
        // source, starts the preview and shows it full screen; state 0 for an invitee does nothing
        // here, so the invitee sees the peer's cover until accepting. State 1 rebuilds both
        // surfaces and lays them out, and any other state closes the screen.
        if (CallManager.getInstance().getCallState() == 0) {
            //未初始化
            if (CallManager.getInstance().isFromLocal()) {
                //本地-初始化
                CallManager.getInstance().createEngine();
                Logger.d(" fromSupportFace = " + CallManager.getInstance().isSupportFace());
                // The face path also sets the channel profile first; otherwise the plain Agora
                // local video is used.
                if (CallManager.getInstance().isSupportFace()) {
                    CallManager.getInstance().setChannelProfile(); //设置通道
                    FaceVideoManager.getInstance().setFaceLocal();
                } else {
                    FaceVideoManager.getInstance().setAgoraLocal();
                }
                CallManager.getInstance().openPerView(true);
                addLocalVideo();
            }

        } else if (CallManager.getInstance().getCallState() == 1) {
            //已初始化
            isPerview = true;
            FaceVideoManager.getInstance().initLocalVideo();
            FaceVideoManager.getInstance().initRemoteVideo();
            changeView(isForward);
        } else {
            ToastUtil.showToast("通话已结束");
            finish();
        }
    }

    /**
     * Points the shared CallManager at this screen for RTM invitation events, RTC engine events
     * and the call timer; onNewIntent calls it again, and finish sets all three back to null.
     */
    private void addListener() {
        CallManager.getInstance().setRtmCallListener(this);
        CallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {

            @Override
            public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
                super.onFirstLocalVideoFrame(width, height, elapsed);
            }

            @Override
            public void onFirstRemoteVideoFrame(final int uid, int width, int height, int elapsed) {
                super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Logger.d(" onUserJoined -->>  ");
            }

            @Override
            public void onConnectionStateChanged(int state, int reason) {
                super.onConnectionStateChanged(state, reason);
            }

            @Override
            public void onNetworkTypeChanged(int type) {
                super.onNetworkTypeChanged(type);
                // Network types 0, 3 and 4 show the weak-network toast; every other type is
                // ignored.
                if (type == 0 || type == 3 || type == 4) {
                    ToastUtil.showToast("当前您的网络差，可能会影响通话质量～");
                }
            }

            // Keeps the speaker icon in step when the audio route changes outside this screen.
            // Route 1 shows the speaker-off icon, routes 3 and 4 the speaker-on icon, and any
            // other route leaves the icon as it is.
            @Override
            public void onAudioRouteChanged(final int routing) {
                super.onAudioRouteChanged(routing);
                // The engine callback is not assumed to arrive on the main thread, so the icon
                // change is posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        Logger.d(" routing =  " + routing);
                        if (routing == 1) {
                            if (mIvSpeaker != null) {
                                mIvSpeaker.setImageResource(R.mipmap.icon_call_sound_not);
                            }
                        } else if (routing == 3
                                || routing == 4) {
                            if (mIvSpeaker != null) {
                                mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
                            }

                        }
                    }
                });

            }

            @Override
            public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                // Skips all work once the screen is closing, so no toast or view change comes from
                // a finished screen.
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }
                // States 3 and 4 only warn about the peer's network; every state change still runs
                // the rebind below.
                switch (state) {
                    case 3:
                        ToastUtil.showToast("当前对方网络差，可能会影响通话质量～");
                        break;
                    case 4:
                        ToastUtil.showToast("当前对方网络差，可能会影响通话质量～～");
                        break;
                }

                // Binds the remote surface to this uid and lays the views out again, on the main
                // thread because the views change.
                runOnUiThread(() -> {
                    FaceVideoManager.getInstance().setRemoteVideo(uid);
                    changeView(isForward);
                });
            }

            @Override
            public void onUserOffline(int soluid, int reason) {
                Logger.d(" onUserOffline -->>  ");
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }

                //仅在对方主动离开或掉线时结束
                if (reason != 0 && reason != 1)
                    return;
                // Unlike the other end paths, this one does not set isEndCall, so finish still
                // runs its floating-box check.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("对方已挂断", 1000);
                        finish();
                    }
                });
            }
        });
        CallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String timeStr) {
                // Ignores empty strings and ticks that arrive after the time view is gone.
                if (mTvTime == null || TextUtils.isEmpty(timeStr)) {
                    return;
                }
                mTvTime.setText("" + timeStr);

            }
        });
    }

    /**
     * Used only for the caller's preview before connection, when the local surface is shown full
     * screen on its own.
     */
    private void addLocalVideo() {
        if (FaceVideoManager.getInstance().getLocalView() == null || bigContainer == null) {
            return;
        }
        bigContainer.removeAllViews();
        SurfaceView view = FaceVideoManager.getInstance().getLocalView();
        // A View can have only one parent, so the surface is first removed from any earlier
        // container; adding it while still attached would throw.
        FaceVideoManager.getInstance().removeViewParent(view);
        bigContainer.addView(view);
    }

    /**
     * When the running screen receives a new intent, the listeners are attached again and video
     * setup runs again against the current call state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(" onNewIntent -->>  ");
        addListener();
        setVideoPerView();
    }

    private void addWaitAnim() {
        // Built once and then reused; the animator counts 0 to 3 over 3 s and repeats forever
        // until refreshCallStateView or onDestroy cancels it.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(3000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (isDestroyed() || isFinishing() || mTvHint == null) {
                        return;
                    }
                    // The value goes 0, 1, 2, 3, and 3 % 3 = 0 gives "." again, so the hint shows
                    // ".", "..", "...", "." across each 3 s cycle.
                    int rate = (int) animation.getAnimatedValue();
                    mTvHint.setText(dotText[rate % dotText.length]);
                }
            });
        }
        // start() is called on every waiting refresh; on an animator that is already running it
        // restarts the cycle.
        valueAnimator.start();
    }


    /**
     * 切换画面
     */
    private void changeView(boolean isForward) {

        Logger.d(" changeView -->> isForward = " + isForward);
        if (bigContainer == null || smallContainer == null) {
            return;
        }
        // Both containers are cleared first, so if either surface is missing below, both stay
        // empty instead of keeping an old layout.
        bigContainer.removeAllViews();
        smallContainer.removeAllViews();
        SurfaceView local = FaceVideoManager.getInstance().getLocalView();
        SurfaceView remote = FaceVideoManager.getInstance().getRemoteView();
        if (local == null || remote == null) {
            return;
        }
        // Both surfaces are detached from their current parents, which may be each other's
        // containers after an earlier swap, before they are added again.
        FaceVideoManager.getInstance().removeViewParent(remote);
        FaceVideoManager.getInstance().removeViewParent(local);
        Logger.d(" changeView -->> ");
        // The surface in the small window gets media-overlay z-order so it draws above the
        // full-screen surface. With isForward false the remote video is full screen and the local
        // video small; true reverses them.
        if (!isForward) {
            remote.setZOrderMediaOverlay(false);
            local.setZOrderMediaOverlay(true);
            bigContainer.addView(remote);
            smallContainer.addView(local);
        } else {
            remote.setZOrderMediaOverlay(true);
            local.setZOrderMediaOverlay(false);
            bigContainer.addView(local);
            smallContainer.addView(remote);
        }
    }


    private void setBottomView() {
        // A local caller sees "inviting" with no accept button; an invitee sees the invitation
        // text and the accept button.
        if (CallManager.getInstance().isFromLocal()) {
            mTvInvitateText.setText("视频邀请中");
            mTvAccept.setVisibility(View.GONE);
        } else {
            mTvInvitateText.setText("邀请您视频通话");
            mTvAccept.setVisibility(View.VISIBLE);
        }

    }

    private void toSmall() {
        // With overlay permission the call leaves this screen for the floating box; otherwise a
        // dialog sends the user to the system overlay settings, and the result comes back to
        // onActivityResult with OVERLAY_PERMISSION_REQUEST.
        if (hasOverlayPermission()) {
            stopRing();
            finish();
            VideoFloatBoxView.getInstance().showBoxFloatView();
            UmEvent.onEventObject(UmEvent.VOICE_PLAY_MINI, UmEvent.VOICE_PLAY_ACTIVITY_NAME, UmEvent.VOICE_PLAY_MINI_NAME);

            return;
        }
        OverlayPermissionDialog dialog = new OverlayPermissionDialog(mContext);
        dialog.setItemClickListener(() -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST);
        });
        dialog.show();
    }

    private void toUserDetailActivity() {
        // Opening the peer's profile also moves the call into the floating box first; without
        // permission the settings result comes back as USER_PERMISSION_REQUEST, which runs this
        // method again and shows the dialog again if permission is still missing.
        if (hasOverlayPermission()) {
            finish();
            VideoFloatBoxView.getInstance().showBoxFloatView();
            UserDetailNewActivity.toActivity(mContext, CallManager.getInstance().getToUserId());
            return;
        }
        OverlayPermissionDialog dialog = new OverlayPermissionDialog(mContext);
        dialog.setItemClickListener(() -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, USER_PERMISSION_REQUEST);
        });
        dialog.show();
    }

    public boolean hasOverlayPermission() {
        // Below Android M overlay permission is granted at install, so true is returned without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(MyApplication.getInstance())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On M and above the permission is checked again after returning from settings; older
        // versions go straight to the small box.
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    showSmallBox();
                } else {
                    ToastUtil.showToast("悬浮窗打开失败");
                }
            } else {
                showSmallBox();
            }
        } else if (requestCode == USER_PERMISSION_REQUEST) {
            toUserDetailActivity();
        }
    }

    /**
     * Same steps as the permitted branch of toSmall, but reported under the video mini event
     * names.
     */
    private void showSmallBox() {
        stopRing();
        finish();
        VideoFloatBoxView.getInstance().showBoxFloatView();
        UmEvent.onEventObject(UmEvent.VIDEO_PLAY_MINI, UmEvent.VIDEO_PLAY_ACTIVITY_NAME, UmEvent.VIDEO_PLAY_MINI_NAME);
    }

    private void showFirstCallDialog() {
        // The tip dialog appears only for a local caller on a fast call whose own gender is 0 and
        // whose "show_first_fast_call_dialog" flag is still false; this method only reads that
        // flag.
        if (!CallManager.getInstance().isFromLocal()) {
            return;
        }
        if (CallManager.getInstance().getCallFrom() != CallConstants.CALL_FROM_FAST_CALL) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            boolean shown = SpUtils.getBoolean("show_first_fast_call_dialog", false);
            if (shown) {
                Logger.d("  aBoolean = " + shown);
                return;
            }
            new FirstFastCallNoteDialog(mContext).show();
        }
    }

    private void getToUserInfo() {
        int callFrom = CallManager.getInstance().getCallFrom();
        int toUserId = CallManager.getInstance().getToUserId();
        Logger.d("  toUserId = " + toUserId);
        boolean fromLocal = CallManager.getInstance().isFromLocal();
        // The server is told whether this side started the call: 1 for the caller, 0 for the
        // invitee.
        int isCaller = fromLocal ? 1 : 0;
        OkGo.<LzyResponse<CallUserInfoBean>>post(ApiUrls.CALL_USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .params("chat_user_id", toUserId)
                .params("is_caller", isCaller)
                .params("call_from", callFrom)
                .params("from_sys", CallManager.getInstance().getFormSystem())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallUserInfoBean>> response) {
                        // The reply may arrive after the screen has closed, so it is dropped then,
                        // and also when it carries no data.
                        if (mContext == null || isFinishing() || isDestroyed() || response == null || response.body().data == null) {
                            return;
                        }
                        mCallUserInfoBean = response.body().data;
                        initTopNote();
                        initHead();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallUserInfoBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -- > ");
                    }
                });
    }

    private void initTopNote() {
        // An empty or missing tip list leaves the strip untouched.
        if (mCallUserInfoBean == null || mCallUserInfoBean.getCall_tip() == null || mCallUserInfoBean.getCall_tip().size() == 0)
            return;
        // Polling is stopped before the list is swapped, then started again at the end.
        if (mRvTopNote.isRunning()) {
            mRvTopNote.stop();
        }
        mRvTopNote.setAutoPollTime(20);
        List<String> call_tip = mCallUserInfoBean.getCall_tip();
        // The first call builds the layout manager and adapter; later calls only replace the list
        // and refresh it.
        if (mNotePollAdapter == null) {
            ScrollSpeedLinearLayoutManger scrollLayoutManger = new ScrollSpeedLinearLayoutManger(mContext);
            scrollLayoutManger.setSmoothScrollbarEnabled(true);
            scrollLayoutManger.setAutoMeasureEnabled(true);
            mRvTopNote.setLayoutManager(scrollLayoutManger);
            mRvTopNote.setHasFixedSize(true);
            mRvTopNote.setNestedScrollingEnabled(false);
            mRvTopNote.setItemAnimator(new DefaultItemAnimator());
            mNotePollAdapter = new NotePollAdapter(call_tip, mContext);
            mRvTopNote.setAdapter(mNotePollAdapter);
        } else {
            mNotePollAdapter.setList(call_tip);
            mNotePollAdapter.notifyDataSetChanged();
        }
        mRvTopNote.start();
    }

    private void initHead() {
        if (mCallUserInfoBean == null)
            return;
        // The same avatar goes to the invitation header and the connected header.
        ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvHead);
        ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvUserHead);
        mTvName.setText(mCallUserInfoBean.getNick_name());
        // The city and its divider line show only when the server sends a non-empty city.
        if (!TextUtils.isEmpty(mCallUserInfoBean.getCity())) {
            lineCity.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mCallUserInfoBean.getCity());
        } else {
            lineCity.setVisibility(View.GONE);
            mTvCity.setVisibility(View.GONE);
        }
        //亲密值
        setHeartValue();
        setLevel(mCallUserInfoBean.getLevel(), mCallUserInfoBean.getGender(), mTvLevel);
        mTvAge.setText(mCallUserInfoBean.getAge() + "岁");
        // 视频形象
        try {
            // Background priority is bg_video, then bg_image, then none. The video loops with
            // touch disabled and is started by pressing its own start button in code.
            if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_video())) {
                mIvCover.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_video())) {
                    smallPlayer.setVisibility(View.VISIBLE);
                    smallPlayer.setUp(mCallUserInfoBean.getBg_video(), true, "");
                    smallPlayer.setLooping(true);
                    smallPlayer.getStartButton().performClick();
                    smallPlayer.setNotCanTouch(true);
                }
            } else if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_image())) {
                smallPlayer.setVisibility(View.GONE);
                mIvCover.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(mCallUserInfoBean.getBg_image(), mIvCover);
            } else {
                mIvCover.setVisibility(View.GONE);
                smallPlayer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());

        }

        //收费说明
        String coin_setting = mCallUserInfoBean.getCoin_setting();
        mTvCostNote.setText(coin_setting);
        mTvCallingCost.setText(coin_setting);

    }

    /**
     * gender 为 0 显示魅力等级，否则显示财富等级
     */
    private void setLevel(int level, int gender, TextView view) {
        // Only gender 0 gets the charm text and bg4 background; every other value, not only 1,
        // gets the wealth text and bg3.
        if (gender == 0) {
            view.setText("魅力lv" + level);
            view.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else {
            view.setText("财富lv" + level);
            view.setBackgroundResource(R.drawable.shape_level_status_bg3);
        }
        Drawable drawable = null;
        // Icon bands: above 15 uses status5, 11 to 15 status4, 6 to 10 status3, 2 to 5 status2,
        // and anything below 2, including 0 or negative, status1. For example level 10 fails the
        // first two tests and gets status3.
        if (level > 15) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status5);
        } else if (level > 10) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status4);
        } else if (level > 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status3);
        } else if (level >= 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status1);

        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to
        // its size first or nothing shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * 亲密值 : -1代表无数据
     */
    private void setHeartValue() {
        // The text is set before the -1 check, but the view is then hidden for -1, so that text
        // never shows.
        mTvIntimite.setText("亲密值:"+mCallUserInfoBean.getClose_value() + "℃");
        Drawable drawable = null;
        double close_value = mCallUserInfoBean.getClose_value();
        if (close_value == -1){
            mTvIntimite.setVisibility(View.GONE);
            return;
        }

        // Bands are up to 5, above 5 to 52, above 52 to 80, and above 80. For example 52.0 gets
        // status2 and 52.5 gets status3.
        if (close_value <= 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status1);
        } else if (close_value > 5 && close_value <= 52) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else if (close_value > 52 && close_value <= 80) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status3);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status4);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The heart icon is placed above the value text.
        mTvIntimite.setCompoundDrawables(null, drawable, null, null);
    }


    private void initOnClick() {
        smallContainer.setOnClickListener(new BaseDragView.DragViewClickListener() {
            @Override
            public void onClick() {
                // Fast repeat taps are dropped, and a hidden small window ignores taps.
                if (!ClickUtils.isFastClick())
                    return;
                if (smallContainer.getVisibility() == View.GONE) {
                    return;
                }
                // The surfaces are rebuilt before the swap, so changeView always gets current
                // views from FaceVideoManager.
                isForward = !isForward;
                FaceVideoManager.getInstance().initLocalVideo();
                FaceVideoManager.getInstance().initRemoteVideo();
                changeView(isForward);
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_accept, R.id.iv_sound, R.id.iv_face, R.id.iv_change, R.id.iv_small
            , R.id.iv_calling_stop, R.id.iv_head, R.id.iv_user_head, R.id.iv_gift, R.id.tv_heart_value, R.id.tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Every case below returns early when ClickUtils.isFastClick() is false, which
                // throttles repeated taps on all these buttons.
                if (!ClickUtils.isFastClick())
                    return;
                stopInviteCall();
                break;
            case R.id.tv_accept:
                if (!ClickUtils.isFastClick())
                    return;
                //接听

                //停止视频
                if (smallPlayer != null) {
                    smallPlayer.release();
                    smallPlayer.setVideoAllCallBack(null);
                    smallPlayer.setVisibility(View.GONE);
                    GSYVideoManager.releaseAllVideos();
                }


                // Accepting goes through the balance check; only its success path answers the
                // call.
                checkCallMoney();
                break;
            case R.id.iv_sound: //扬声器切换
                if (!ClickUtils.isFastClick())
                    return;
                UmEvent.onEventObject("vcall_sp_ropen", "视频点击扬声器", "点击扬声器");

                enableSpeaker();
                break;
            case R.id.iv_face://美颜
                if (!ClickUtils.isFastClick())
                    return;
                UmEvent.onEventObject("vcall_face", "视频点击美颜", "美颜");
                enableFace();
                break;
            case R.id.iv_change: //切换前后摄像头
                if (!ClickUtils.isFastClick())
                    return;
                FaceVideoManager.getInstance().switchCamera();
                break;
            case R.id.iv_small: //最小化
                if (!ClickUtils.isFastClick())
                    return;
                UmEvent.onEventObject("vcall_minimize", "视频最小化", "视频最小化");
                toSmall();
                break;
            case R.id.iv_calling_stop:
                if (!ClickUtils.isFastClick())
                    return;
                // Routed through onBackPressed, so ending the call uses the same confirmation
                // dialog as the back key.
                onBackPressed();
                break;
            case R.id.iv_head: //跳转头像
            case R.id.iv_user_head: //跳转头像
                if (!ClickUtils.isFastClick())
                    return;
                toUserDetailActivity();
                break;
            case R.id.iv_gift: //打开礼物弹窗
                if (!ClickUtils.isFastClick())
                    return;
                UmEvent.onEventObject("vcall_gift", "视频通话中送礼", "送礼");

                sendGift();
                break;
            case R.id.tv_heart_value: //亲密值
                if (!ClickUtils.isFastClick())
                    return;
                // Only the peer's user id is passed to the intimacy detail screen.
                HeartDetailActivity.toActivity(CallManager.getInstance().getToUserId());
                break;
            case R.id.tv_to_pay: //去充值
                if (!ClickUtils.isFastClick())
                    return;
                // The same CallPayState fields are set on the low-balance error in checkCallMoney,
                // so the pay flow always knows which peer and call type to come back to.
                CallPayState.hostUserId = CallManager.getInstance().getToUserId();
                CallPayState.callType = CallManager.getInstance().getCallType();
                showPayDialog();
                break;
        }
    }

    private void checkCallMoney() {
        int callType = CallManager.getInstance().getCallType();
        // The server expects 0 for video and 1 for any other call type.
        if (callType == CallConstants.CALL_TYPE_VIDEO) {
            //视频
            callType = 0;
        } else {
            //音频
            callType = 1;
        }
        OkGo.<LzyResponse<CallAnswerBean>>post(ApiUrls.CHECK_CALL_MONEY)
                .params("caller_user_id", CallManager.getInstance().getToUserId())
                .params("call_type", callType)
                .params("from_sys", CallManager.getInstance().getFormSystem())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallAnswerBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<CallAnswerBean>> response) {
                        super.onError(response);
                        Logger.d("checkCallMoney onError -->> " + response.getException().getMessage());
                        if (response == null || response.getException() == null) {
                            return;
                        }
                        // Only MyServerException errors get a message; network and parse errors
                        // are just logged by the base callback.
                        if (!(response.getException() instanceof MyServerException)) {
                            return;
                        }
                        MyServerException exception = (MyServerException) response.getException();
                        if (exception == null) {
                            return;
                        }

                        // Code 100009 opens the pay dialog instead of only showing a toast, and
                        // the invitation stays on screen.
                        if (exception.getCode() == 100009) {
                            //余额不足
                            ToastUtil.showToast(exception.getMsg());
                            //充值 本地继续呼叫
                            CallPayState.hostUserId = CallManager.getInstance().getToUserId();
                            CallPayState.callType = CallManager.getInstance().getCallType();

                            showPayDialog();
                            return;
                        }
                        // For any other server code the message is shown and the call is not
                        // answered.
                        ToastUtil.showToast(exception.getMsg());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallAnswerBean>> response) {
                        Logger.d(" checkCallMoney onSuccess -->> ");
                        // The config from the balance check is stored before answering, so it is
                        // in place when answerCall runs.
                        CallManager.getInstance().setJhConfigBean(response.body().data.jHConfig);
                        acceptInviteCall();
                    }
                });
    }


    private void acceptInviteCall() {
        // The call is answered only after video permissions are granted; a refusal shows a toast
        // and leaves the invitation pending.
        PermissionUtils.checkVideoPermission(this, hasPermission -> {
            if (hasPermission) {
                CallManager.getInstance().answerCall(new AnswerCallCallback(this));
            } else {
                ToastUtil.showToast(CallConstants.PERMISSION_DENIED_MSG);
            }
        });

    }


    public void fadeIn(View view) {
        // Runs only while the screen is alive; the view is enabled again after an earlier fadeOut
        // disabled it.
        if (!isDestroyed() && !isFinishing()) {
            fadeIn(view, 0.0f, 1.0f, 400);
            view.setEnabled(true);
        }
    }

    public void fadeIn(final View v, float alphaFrom, float alphaTo, long dur) {
        // A view that is already visible is left alone, so repeated low-balance pushes do not
        // restart the fade.
        if (v != null && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
            AlphaAnimation anim = new AlphaAnimation(alphaFrom, alphaTo);
            anim.setDuration(dur);
            v.startAnimation(anim);
        }
    }

    /**
     * 启用扬声器
     */
    private void enableSpeaker() {
        // The toggle reads the current speaker state from CallManager, so it stays correct even
        // after audio route changes made elsewhere.
        boolean openSpeaker = CallManager.getInstance().isOpenSpeaker();
        if (openSpeaker) {
            ToastUtil.showToast("扬声器已关闭");
            CallManager.getInstance().enableSpeaker(false);
        } else {
            ToastUtil.showToast("扬声器已开启");
            CallManager.getInstance().enableSpeaker(true);
        }
        // The icon is read back from CallManager after the change, not from the local boolean.
        showSpeakerIcon();
    }

    private void showSpeakerIcon() {
        if (mIvSpeaker == null) {
            return;
        }

        boolean openSpeaker = CallManager.getInstance().isOpenSpeaker();
        Logger.d("  isOpenSeaker = " + CallManager.getInstance().isOpenSpeaker());
        if (openSpeaker) {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
        } else {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_sound_not);
        }
    }

    /**
     * 美颜
     */
    private void enableFace() {
        // With no engine the button does nothing.
        if (CallManager.getInstance().getRtcEngine() == null)
            return;
        // When a FaceUnity data factory exists, the detailed beauty dialog opens; otherwise the
        // engine's built-in beauty is switched on or off and the icon updated.
        if (FaceVideoManager.getInstance().getFaceUnityDataFactory() != null) {

            FaceBeautyDialog faceBeautyDialog = new FaceBeautyDialog(mContext, FaceVideoManager.getInstance().getFaceUnityDataFactory());
            faceBeautyDialog.show();
        } else {
            RtcEngine engine = CallManager.getInstance().getRtcEngine();
            boolean openBeauty = FaceVideoManager.getInstance().isOpenBeauty();
            if (openBeauty) {
                ToastUtil.showToast("美颜已关闭");
                FaceVideoManager.getInstance().setBeautyOptions(engine, false);
            } else {
                ToastUtil.showToast("美颜已开启");
                FaceVideoManager.getInstance().setBeautyOptions(engine, true);
            }
            showFaceIcon();
        }
    }

    private void showFaceIcon() {
        if (mIvFace == null) {
            return;
        }
        if (FaceVideoManager.getInstance().isOpenBeauty()) {
            mIvFace.setImageResource(R.mipmap.icon_video_face);
        } else {
            mIvFace.setImageResource(R.mipmap.icon_video_face_not);
        }
    }


    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; showCancelDialog decides.
        showCancelDialog();
    }

    private void showCancelDialog() {
        int state = CallManager.getInstance().getCallState();
        // State -1 takes the normal back behaviour with no confirmation or hang-up.
        if (state == -1) {
            super.onBackPressed();
            return;
        }

        CommonDialog dialog = new CommonDialog(mContext);
        // State 0 asks whether to cancel the invitation; any other state asks whether to end the
        // call.
        if (state == 0) {
            dialog.setMessage("是否取消邀请通话？");
        } else {
            dialog.setMessage("是否结束视频通话？");
        }
        dialog.setNoOnclickListener("取消", new CommonDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener(mContext.getResources().getString(R.string.sure), new CommonDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                // Hang-up success marks the call as ended, so finish will not show the floating
                // box.
                CallManager.getInstance().handUpAllCall(new CallCallback() {
                    @Override
                    public void onSuccess() {
                        isEndCall = true;
                        dialog.dismiss();
                        finish();
                    }


                    @Override
                    public void onError() {
                        // Each failure leaves the dialog open for another try, and the third
                        // failure closes anyway. For example, after two failures one more failed
                        // tap closes the screen.
                        ToastUtil.showToast("挂断失败,请重试");
                        stopIndex++;
                        if (stopIndex >= 3) {
                            isEndCall = true;
                            dialog.dismiss();
                            finish();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        // super.finish comes first; the cleanup below runs in this same call, before the screen is
        // destroyed.
        super.finish();
        Logger.d(" onFinish -->> ");
        stopRing();

        if (smallPlayer != null) {
            smallPlayer.release();
            smallPlayer.setVideoAllCallBack(null);
        }
        if (bigContainer != null) {
            bigContainer.removeAllViews();
        }
        if (smallContainer != null) {
            smallContainer.removeAllViews();
        }
        // Clearing these stops the singleton from calling back into this screen after it closes.
        CallManager.getInstance().setRtmCallListener(null);
        CallManager.getInstance().setIRtcListener(null);
        CallManager.getInstance().setTimeCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // Stay time is sent in whole seconds, for example 95,400 ms becomes "95s".
        UmEvent.onEventObject("vcall_staytime", "视频页面停留时长", "停留时长", ((System.currentTimeMillis() - startTime) / 1000) + "s");

        if (mRvTopNote != null) {
            mRvTopNote.stop();
        }
        // Nulling the handler also marks that finish has run; setCallErrorView checks for it.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // A call still connected that was not ended on purpose here keeps showing as the floating
        // box when overlay permission exists.
        if (!isEndCall && mContext != null) {
            boolean isCalling = CallManager.getInstance().getCallState() == 1;
            if (isCalling && hasOverlayPermission()) {
                VideoFloatBoxView.getInstance().showBoxFloatView();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen hides the floating box so the call is not shown twice.
        if (CallManager.getInstance().isShowFloatBox() && hasOverlayPermission()) {
            VideoFloatBoxView.getInstance().hideBoxFloatView();
        }

        refreshCallStateView();
        if (CallManager.getInstance().getCallState() == 1) {
            // The first resume after setVideoPerView laid out a connected call skips the rebuild
            // once; later resumes rebuild the surfaces, since the floating box may have taken
            // them.
            if (isPerview) {
                isPerview = false;
                return;
            }
            FaceVideoManager.getInstance().initLocalVideo();
            FaceVideoManager.getInstance().initRemoteVideo();
            changeView(isForward);
        }
        Logger.d(" onResume -->>  ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(" onStop -->> ");
    }

    /**
     * 刷新通话中状态
     */
    private void refreshCallStateView() {
        // Any state other than 1 shows the invitation layout, restarts the dot animation and
        // starts the ring, which happens again on each such resume.
        if (CallManager.getInstance().getCallState() != 1) {
            if (mLayoutConnecting != null) {
                mLayoutConnecting.setVisibility(View.GONE);
            }
            if (mLayoutNotConnect != null) {
                mLayoutNotConnect.setVisibility(View.VISIBLE);
            }
            addWaitAnim();
            startRing();
        } else {
            if (mLayoutConnecting != null) {
                mLayoutConnecting.setVisibility(View.VISIBLE);
            }
            if (mLayoutNotConnect != null) {
                mLayoutNotConnect.setVisibility(View.GONE);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            // Pauses the peer's background video once the call is connected.
            GSYVideoManager.onPause();
            showSpeakerIcon();
            stopRing();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(" onDestroy -->> ");
        stopRing();
        GSYVideoManager.releaseAllVideos();
        // The gift dialog is closed so it does not outlive the screen.
        if (mGiftDialog != null && mGiftDialog.isShowing())
            mGiftDialog.dismiss();
        // Records whether the pay dialog was open when the screen went away: then a top-up calls back.
        if (mPayDialog != null && mPayDialog.isShowing()) {
            CallPayState.needCallBack = true;
            mPayDialog.dismiss();
        } else {
            CallPayState.needCallBack = false;
        }
        // Paired with the registrations in init.
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }


    /**
     * 停止邀请
     */
    private void stopInviteCall() {
        // Cancelling an invitation closes the screen on success and on error alike, so a failed
        // cancel never traps the user here.
        CallManager.getInstance().handUpAllCall(new CallCallback() {
            @Override
            public void onSuccess() {
                stopRing();
                finish();
            }

            @Override
            public void onError() {
                stopRing();
                finish();
            }
        });

    }

    /**
     * Invitations received elsewhere are not handled by this screen.
     */
    @Override
    public void onRemoteInvitationReceived(RemoteInvitation mRemoteInvitation) {

    }

    /**
     * The invitee's acceptance went through, so the connected layout is shown.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation mRemoteInvitation) {
        setCallSuccessView();

    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation mRemoteInvitation) {
    }

    /**
     * A cancelled or failed incoming invitation closes the screen.
     */
    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation mRemoteInvitation) {
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation mRemoteInvitation, int i) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation mLocalInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation mLocalInvitation, String s) {
        // The caller joins the channel named in the accepted invitation before switching to the
        // connected layout.
        CallManager.getInstance().joinChannel(mLocalInvitation.getChannelId());
        setCallSuccessView();

    }

    /**
     * Refusal, cancellation and failure of an outgoing invitation all close the screen.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation mLocalInvitation, String s) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation mLocalInvitation) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation mLocalInvitation, int i) {
        setCallErrorView();
    }

    private void setCallSuccessView() {
        Logger.d("  setCallSuccessView -->> ");
        // Does nothing once the screen is closing or its layouts are gone.
        if (mContext == null || isFinishing() || isDestroyed() || mLayoutNotConnect == null || mLayoutConnecting == null) {
            return;
        }
        // The layout change is posted to the main-thread handler because RTM callbacks are not
        // assumed to arrive on the main thread.
        mHandler.post(() -> {
            stopRing();
            refreshCallStateView();
        });

    }

    private void setCallErrorView() {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        stopRing();
        // finish runs only while the handler is still set, so a second error callback after finish
        // does not finish again.
        if (mHandler != null && mContext != null) {
            finish();
        }
    }


    public void startRing() {
        Logger.d("  startRing -->> ");
        try {
            initMp();
            // Vibration and sound follow two stored preferences, and both default to on when
            // unset.
            boolean shake_tag = SpUtils.getBoolean("SHAKE_TIP_TAG_EVENT", true);
            if (shake_tag) {
                startVibrator();
            }
            boolean voice_tag = SpUtils.getBoolean("VOICE_TIP_TAG_EVENT", true);
            if (voice_tag) {
                AssetFileDescriptor file = this.getResources().openRawResourceFd(R.raw.voip_acceptor);
                try {
                    mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                } finally {
                    // The descriptor is closed once it has been handed to the player, or if that fails.
                    file.close();
                }
                // AudioAttributes exist only from Lollipop, so older versions set the stream type
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                    mMediaPlayer.setAudioAttributes(attributes);
                } else {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                // Preparing is asynchronous; the listener in initMp starts the looping ring once
                // preparation ends.
                mMediaPlayer.prepareAsync();

                SoundUtils.getInstance().setCallRingVolume();
            }


        } catch (Exception e) {
            Logger.d(" startRing Exception = " + e.toString());
        }

    }

    private void initMp() {
        // The player and its prepared listener are created only when none exists; stopRing
        // releases and nulls it, so the next ring gets a new player.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    if (player != null) {
                        try {
                            // Looping keeps the ring going until stopRing; a player already
                            // stopped or released throws IllegalStateException here, which is
                            // caught.
                            player.setLooping(true);
                            player.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    protected void startVibrator() {
        // The vibrator service is looked up once; later calls cancel the running pattern before
        // starting it again.
        if (mVibrator == null) {
            mVibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        // Pattern {500, 1000} with repeat index 0 waits 500 ms, vibrates 1000 ms, and repeats from
        // the start until cancelled.
        mVibrator.vibrate(new long[]{500, 1000}, 0);
    }

    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            // Can run many times: after the first run the player is null, and only the vibrator
            // cancel repeats.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mVibrator != null)
                mVibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(" stopRing Exception = " + e.toString());

        }

    }

    /**
     * 接收推送：余额、支付、离开房间及礼物消息
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        // Pushes are ignored once the screen is closing.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

        Logger.d(" 收到推送 update -->> ");
        if (arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean == null) {
                return;
            }
            // Flags are checked in order, so a push with both the low-balance flag and the
            // pay-success flag only shows the top-up prompt.
            if (eventBean.isMsg_lack_coin()) {
                //余额不足
                Logger.d(" 收到推送 余额不足 ");

                fadeIn(llToPay);
            } else if (eventBean.isPay_success() || eventBean.isMsg_enough_coin()) {
                //支付成功或余额恢复充足
                Logger.d(" 收到推送 支付成功 ");
                fadeOut(llToPay);
            } else if (eventBean.isMsg_leave()) { //离开房间


                // A leave push ends the call on purpose, so finish does not show the floating box.
                isEndCall = true;
                finish();
            }
        } else if (arg instanceof Message) {
            Message message = (Message) arg;
            Logger.d(" 收到推送 礼物消息 ");
            showMessage(message);
        }
    }

    public void fadeOut(View v) {
        // Only a visible view is faded; it is disabled first so taps during the fade do nothing.
        if (v != null && v.getVisibility() == View.VISIBLE) {
            v.setEnabled(false);
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(400);
            v.startAnimation(anim);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 展示收到的礼物信息
     */
    private void showMessage(Message message) {
        if (message == null)
            return;
        // Messages without an expansion carry no gift data and are skipped.
        if (message.getExpansion() != null) {
            String show_image = null;
            String image_host = null;
            try {
                show_image = (String) message.getExpansion().get("show_image");
                image_host = (String) message.getExpansion().get("image_host");
                String name = (String) message.getExpansion().get("name");
                String num = (String) message.getExpansion().get("num");
                String icon = (String) message.getExpansion().get("icon");
                String sendNick = (String) message.getExpansion().get("sendNick");
                String is_free_gift = (String) message.getExpansion().get("is_free_gift");//免费礼物标记

                // The gift path runs when at least one of image_host and show_image is non-empty;
                // a message with neither skips straight to the free-gift check.
                if (!(TextUtils.isEmpty(image_host) && TextUtils.isEmpty(show_image))) {
                    // Gifts sent by this account are not animated here.
                    if (!Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                        //防止 svga 重复触发
                        String sent_time = message.getSentTime() + "";
                        // Stops the same message from playing twice: the key joins "IM_USER_ID",
                        // the message id and the user id, and holds the sent time. For example
                        // message 7 for user 42 uses key "IM_USER_ID742"; a second delivery with
                        // the same sent time finds a match and skips the animation.
                        if (!sent_time.equals(SpUtils.getString("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                            FlyGiftBean bean = new FlyGiftBean();
                            // A banner is queued only when the sender nick is present, but the
                            // SVGA animation plays either way.
                            if (!TextUtils.isEmpty(sendNick)) {
                                bean.setNum(num);
                                bean.setSendName(sendNick);
                                bean.setGiftIcon(image_host + icon);
                                bean.setGiftName(name);
                                flyAnimList.add(bean);
                            }
                            //展示礼物
                            playBlindHandFlyAnim();
                            SvgPlayUtils.playAnimation(image_host + show_image, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                            SpUtils.put("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), sent_time);
                        }
                        // The expansion is marked on every gift message from another sender, even
                        // one skipped as already shown.
                        updateExpansion(message.getUId());
                    }
                }

                // A free gift flag of "1" is removed from the local expansion before the
                // return-gift dialog opens.
                if (!TextUtils.isEmpty(is_free_gift) && is_free_gift.equals("1")) {
                    message.getExpansion().remove("is_free_gift");
                    showBackGiftDialog(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.d("svga礼物播放", image_host + show_image);
        }
    }


    private void updateExpansion(String messageUId) {

        // Writes showEnd=true into the message's RongIM expansion; success and failure are only
        // logged.
        HashMap<String, String> map = new HashMap<>();
        map.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(map, messageUId, new RongIMClient.OperationCallback() {


            @Override
            public void onSuccess() {
                Logger.d("更新扩展消息 onSuccess" );
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("更新扩展消息 errorCode", errorCode);
            }
        });
    }

    private void showBackGiftDialog(Message message) {
        new VideoBackGiftDialog(mContext, message).show();
    }

    /**
     * 显示付款dialog
     */
    private void showPayDialog() {
        UmEvent.onEventObject("vcall_gopay", "视频-去充值", "去充值");
        // A single pay dialog is reused, and show runs only when it is not already showing, so
        // repeated low-balance events never stack dialogs.
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(this, 3);
            mPayDialog.show();
        } else if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    /**
     * 接收礼物及通话相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus o) {
        // Events that arrive while the screen is closing are ignored.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        if ("YELLOW_BLOCK_TIME_DOWN_EVENT".equals(o.getTag())) {
            LogUtils.i(" AgoraProxy -->> ", ">>>>>>>>>>>>>>>>>>");
            // The leave-yellow mark is set before hanging up, and the screen closes on success and
            // on error. isEndCall is not set here, so finish still runs its floating-box check.
            CallManager.getInstance().setLeaveYellow(1);
            CallManager.getInstance().handUpAllCall(new CallCallback() {
                @Override
                public void onSuccess() {
                    finish();

                }


                @Override
                public void onError() {
                    finish();
                }


            });
        }


        if ("PLAY_SVGA_G_EVENT".equals(o.getTag())) {
            // The event's message is turned into a string and used directly as the SVGA source.
            SvgPlayUtils.playAnimation(o.getMessage().toString(), mSVGAImageView, "0", ActivityUtils.getTopActivity());
        }
        if ("PLAY_NORMAL_ZOOM_EVENT".equals(o.getTag())) {
            //放大动画
            playNormalAnim(o);
        }
        if ("SEND_G_EVENT".equals(o.getTag())) {
            FlyGiftBean bean = new FlyGiftBean();
            // A send event without an IM message, or without an expansion, is dropped.
            if (o.getMessage() == null || !(o.getMessage() instanceof Message)) {
                return;
            }

            Message message = (Message) o.getMessage();
            if (message.getExpansion() == null) {
                return;
            }
            String image_host = (String) message.getExpansion().get("image_host");
            String name = (String) message.getExpansion().get("name");
            String num = (String) message.getExpansion().get("num");
            String icon = (String) message.getExpansion().get("icon");
            String sendNick = (String) message.getExpansion().get("sendNick");
            // As in showMessage, a banner is queued only when the sender nick is present; the call
            // below still tries to play anything already queued.
            if (!TextUtils.isEmpty(sendNick)) {
                bean.setNum(num);
                bean.setSendName(sendNick);
                bean.setGiftIcon(image_host + icon);
                bean.setGiftName(name);
                flyAnimList.add(bean);
            }
            //展示礼物
            playBlindHandFlyAnim();
        }
    }

    private void playBlindHandFlyAnim() {
        Logger.d(" -- handAnimList -- " + flyAnimList.size());
        // Only one banner plays at a time; entries added meanwhile wait in flyAnimList and are
        // played from onAnimationEnd.
        if (isPlayBlindHandFly) {
            return;
        }

        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }

        if (flyAnimList == null || !(flyAnimList.size() > 0)) {
            return;
        }


        FlyGiftBean bean = flyAnimList.get(0);
        if (bean == null) {
            Logger.d(" --飞屏 = null -- ");
            return;
        }

        isPlayBlindHandFly = true;
        ImageLoadeUtils.loadImage(bean.getGiftIcon(), ivFlyGift);
        // Texts read "<gift name>x<count>" and "<sender> 赠送礼物".
        tvFlyGiftName.setText(bean.getGiftName() + "x" + bean.getNum());
        tvFlyName.setText(bean.getSendName() + " 赠送礼物");
        int dip2px = ScreenUtils.dip2px(mContext, 350);
        //飞进屏幕
        ObjectAnimator ObjectAnimatorIn = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ScreenUtils.getScreenWidth(mContext), ((ScreenUtils.getScreenWidth(mContext) - dip2px) / 2));
        ObjectAnimatorIn.setDuration(2000);
        //停留后飞出
        ObjectAnimator ObjectAnimatorStay = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ((ScreenUtils.getScreenWidth(mContext) - dip2px) / 2), -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + dip2px));
        ObjectAnimatorStay.setDuration(1200);

        AnimatorSet finalStayAnimatorSet = new AnimatorSet();
        // The exit waits for both the 3 s delay and the 2 s entry, which start together, so it
        // runs from 3 s to 4.2 s, leaving the banner centred for about 1 s.
        finalStayAnimatorSet.play(ObjectAnimatorStay).after(3000).after(ObjectAnimatorIn);

        // Visibility is also set here because the listener is attached only after start(), so this
        // line shows the banner whether or not onAnimationStart is delivered.
        if (clFlyAnim != null) {
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        finalStayAnimatorSet.start();


        finalStayAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" onAnimationStart ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" onAnimationEnd ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                // The finished head entry is removed, the busy flag cleared and the next queued
                // banner started, which works through the queue in order.
                if (!flyAnimList.isEmpty())
                    flyAnimList.remove(0);
                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) playBlindHandFlyAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel clears the busy flag but keeps the head entry, so that gift plays again
                // on the next trigger.
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                isPlayBlindHandFly = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    private void checkGifShowStates() {
        SthViewShowCheckUtils.getInstance().checkViewShow(new SthViewShowCheckUtils.RequestResultCallBack() {
            @Override
            public void success(GifButtionStateBean response) {
                if (mIvGift != null) {
                    // gift_kg 1 hides the gift button and any other value shows it; an error
                    // leaves its layout visibility as it is.
                    if (1 == response.gift_kg) {
                        mIvGift.setVisibility(View.GONE);
                    } else {
                        mIvGift.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void error() {

            }
        });
    }

    private void sendGift() {
        String toImAccount = CallManager.getInstance().getToImAccount();
        int toUserId = CallManager.getInstance().getToUserId();
        // The gift dialog is created once with send source 3 and reused; each tap opens it for the
        // current peer's IM account, id and nick.
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(this);
            mGiftDialog.setSendFrom(3);
        }
        mGiftDialog.showDialog(toImAccount, toUserId, CallManager.getInstance().getToNick());
    }


    private void playNormalAnim(MessageEventBus o) {
        if (o == null || o.getMessage() == null)
            return;
        try {
            if (o.getMessage() instanceof Message) {
                // The zoom image URL is image_host followed by icon from the message expansion;
                // any failure reading them is only logged.
                Message message = (Message) o.getMessage();
                String show_image = (String) message.getExpansion().get("image_host");
                String icon = (String) message.getExpansion().get("icon");
                if (!TextUtils.isEmpty(show_image + icon)) {
                    starGiftLargeAnimation(show_image + icon);

                }
            }
        } catch (Exception e) {
            Logger.d("Exception = " + e.toString());
        }

    }


    private void starGiftLargeAnimation(String giftUrl) {
        //礼物播放简单动画
        if (mContext == null || isDestroyed() || isFinishing() || TextUtils.isEmpty(giftUrl) || ivNomalGift == null) {
            isPlayAnim = false;
            return;
        }

        // A gift that arrives while one is zooming is dropped, not queued.
        if (isPlayAnim) return;
        isPlayAnim = true;
        ivNomalGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, giftUrl, ivNomalGift);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivNomalGift, "scaleX", 0.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivNomalGift, "scaleY", 0.0f, 1.2f, 1.0f);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(ivNomalGift, "alpha", 0.0f, 1.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // X scale is tied to Y scale and Y scale to alpha, so all three run together over 2 s:
        // grow from 0 to 1.2, settle at 1.0, while fading in.
        animatorSet.play(animatorX).with(animatorY);//两个动画同时开始
        animatorSet.play(animatorY).with(animatorA);
        animatorSet.setDuration(2000);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> start");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> end ");
                // If the screen closed during the zoom, the shrink step is skipped and only the
                // flag is cleared.
                if (mContext == null || isDestroyed() || isFinishing() || ivNomalGift == null) {
                    isPlayAnim = false;
                    return;
                }
                playSmallAnimation(ivNomalGift);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), VideoCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    private void playSmallAnimation(final ImageView target) {
        try {
            //透明动画
            ObjectAnimator aniAlpha = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
            //缩放动画
            ObjectAnimator aniscalex = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.0f);//X轴缩放
            ObjectAnimator aniscaley = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.0f);//Y轴缩放
            //合起来
            AnimatorSet set = new AnimatorSet();
            // Fades out and shrinks to nothing over 1 s, all three animators together.
            set.setDuration(1000);
            set.playTogether(aniAlpha, aniscalex, aniscaley);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (target != null) {
                        // Translation is reset and the view hidden, so the next gift starts from
                        // the same state; clearing isPlayAnim then allows the next zoom.
                        target.setTranslationX(0);
                        target.setTranslationY(0);
                        target.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            // If building the animation throws, the flag is cleared and the view hidden, so later
            // gifts can still play.
            isPlayAnim = false;
            if (target != null) {
                target.setVisibility(View.GONE);
            }
            Logger.d(" Exception =  " + e.toString());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallGiftEvent(VideoCallGiftEvent event) {
        // Free-gift events that arrive while the screen is closing are ignored.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }

        if (event == null) {
            return;
        }

        showFreeGiftDialog(event);

    }

    private void showFreeGiftDialog(VideoCallGiftEvent event) {
        new VideoFreeGiftDialog(mContext, event).show();
    }


}

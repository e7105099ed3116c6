/*
 * Drives the voice-call screen for both the side that places a call and the side that receives it.
 * init subscribes to MessageEvent and EventBus, hooks CallManager's signalling, RTC and timer
 * callbacks, and requests the peer's profile to fill the header, tags, photo banner and scrolling
 * tips. CallManager's call state picks the layout: 0 shows the waiting view with ring and dot
 * animation, 1 shows the in-call view, and anything else closes the screen. Balance pushes show or
 * hide the top-up bar, and gift messages are queued and played as fly-in cards one at a time.
 * finish detaches the CallManager callbacks and, while the call is still in state 1, leaves a
 * floating box.
 */
package com.pelsalio.moyuapp.ui.voice;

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
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CallAnswerBean;
import com.pelsalio.moyuapp.bean.base.CallUserInfoBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.GifButtionStateBean;
import com.pelsalio.moyuapp.bean.gift.FlyGiftBean;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.CallPayState;
import com.pelsalio.moyuapp.call.CallTimeCallback;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.CommonDialog;
import com.pelsalio.moyuapp.dialog.FirstFastCallNoteDialog;
import com.pelsalio.moyuapp.dialog.OverlayPermissionDialog;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.listener.CallCallback;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.voice.adapter.NotePollAdapter;
import com.pelsalio.moyuapp.ui.voice.adapter.VoiceBannerAdapter;
import com.pelsalio.moyuapp.ui.voice.adapter.VoiceTagAdapter;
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
import com.pelsalio.moyuapp.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.opensource.svgaplayer.SVGAImageView;

import com.orhanobut.logger.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音电话
 */
public class SoundCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.tv_intimite)
    TextView mTvIntimite;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.layout_not_call)
    LinearLayout mLayoutNotCall;
    @BindView(R.id.layout_calling)
    ConstraintLayout mLayoutCalling;
    @BindView(R.id.banner)
    RecyclerView mBanner;
    @BindView(R.id.rv_label)
    RecyclerView rvTags;
    @BindView(R.id.iv_speaker)
    ImageView mIvSpeaker;
    @BindView(R.id.iv_sound)
    ImageView mIvSound;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;
    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;
    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_age)
    TextView mTvAge;

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;

    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;
    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.tv_invitate_text)
    TextView mTvInvitateText;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.line_city)
    View lineCity;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;



    /**
     * Ring player, created lazily by initMp. stopRing only stops and resets it, so the same
     * instance is reused by each startRing; onDestroy is the one place it is released and cleared.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Built during activity construction, so it uses the main thread's looper; setCallSuccessView
     * posts its view switch through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in init; finish reports the seconds elapsed since then as the stay-time event.
     */
    private long startTime;
    private ValueAnimator valueAnimator;
    /**
     * Indexed by the wait animator's value modulo its length, so the hint cycles through one, two
     * and three dots.
     */
    private String[] dotText = {".", "..", "..."};
    private GiftDialog mGiftDialog;
    private PayDialog mPayDialog;
    /**
     * FIFO queue of pending gift fly-ins. The head is the card currently shown; it stays in the
     * list until its animation ends, and then it is removed.
     */
    private List<FlyGiftBean> flyAnimList = new ArrayList<>();
    /**
     * True while a fly-in card animates, so new gifts only join the queue instead of starting a
     * second animation over the first.
     */
    private boolean isPlayBlindHandFly;
    private NotePollAdapter mNotePollAdapter;
    /**
     * Count of failed hang-ups from the confirm dialog; on the third failure the screen closes
     * anyway.
     */
    private int stopIndex;
    /**
     * Marks the call as finished by hang-up or by the peer leaving; while true, finish does not
     * open the floating box.
     */
    private boolean isEndCall;
    /**
     * Peer profile from getToUserInfo. It stays null until that request succeeds, and every init
     * helper returns early while it is null.
     */
    private CallUserInfoBean mCallUserInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call;
    }

    /**
     * Runs once per creation. It records the start time, subscribes to MessageEvent and EventBus
     * (both undone in onDestroy), builds the view and starts the profile request, attaches the
     * CallManager callbacks, then may show the fast-call note and checks whether the gift button
     * should appear.
     */
    @Override
    protected void init() {
        Logger.d(" init -->> ");
        startTime = System.currentTimeMillis();
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        initView();
        addListener();
        showFirstCallDialog();
        checkGifShowStates();
    }

    /**
     * A reused instance reattaches its callbacks to the CallManager singleton so events reach it
     * again; the layout and profile are not rebuilt here, and onResume redraws the call state
     * afterwards.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(" onNewIntent -->> ");
        addListener();
    }

    /**
     * 检查礼物是否显示
     */
    private void checkGifShowStates() {
        // gift_kg equal to 1 hides the gift button and any other value shows it. The null check
        // covers a view that is not bound; on error the button keeps whatever visibility the
        // layout gave it.
        SthViewShowCheckUtils.getInstance().checkViewShow(new SthViewShowCheckUtils.RequestResultCallBack() {
            @Override
            public void success(GifButtionStateBean stateBean) {
                if (null != mIvGift) {
                    if (stateBean.gift_kg == 1){
                        mIvGift.setVisibility(View.GONE);
                    }else {
                        mIvGift.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void error() {

            }
        });


    }

    /**
     * 首次交友聊天框
     */
    private void showFirstCallDialog() {
        // The note appears only for a call this user places from the fast-call entry, when the
        // user's own info exists with gender 0 and the stored flag is still false. Any failed
        // check returns silently, and this method only reads the flag, it never sets it.
        if (!CallManager.getInstance().isFromLocal()) {
            return;
        }
        if (CallManager.getInstance().getCallFrom() != CallConstants.CALL_FROM_FAST_CALL) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() != 0) {
            return;
        }
        boolean aBoolean = SpUtils.getBoolean("show_first_fast_call_dialog", false);
        if (aBoolean) {
            Logger.d("  aBoolean = " + aBoolean);
            return;
        }
        FirstFastCallNoteDialog firstFastCallNoteDialog = new FirstFastCallNoteDialog(mContext);
        firstFastCallNoteDialog.show();

    }

    /**
     * The bottom text is set at once, while the header, tags, banner and tips fill in later
     * because getToUserInfo completes asynchronously.
     */
    private void initView() {
        setLock();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setBottomView();
        // 从网络获取数据
        getToUserInfo();
    }

    /**
     * 保持屏幕常亮
     */
    private void setLock() {
        // Keeps the screen on for as long as this window exists; nothing here clears the flag, so
        // it ends with the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 设置通话监听
     */
    private void addListener() {
        // Replaces whatever callbacks the CallManager singleton held with ones bound to this
        // activity; finish sets all three back to null so a closed screen stops receiving them.
        CallManager.getInstance().setRtmCallListener(this);
        CallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Logger.d(" onUserJoined -->>  ");
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                Logger.d(" onUserOffline -->>  ");
                // Ignored once the screen is closing. Only reasons 0 and 1 end the screen, and any
                // other reason leaves it open; finish is posted to the UI thread because the RTC
                // engine delivers this callback on its own thread.
                if (mContext == null || isDestroyed() || isFinishing()) return;
                if (reason == 0 || reason == 1) {
                    //离线退出直接结束通话界面
                    runOnUiThread(() -> finish());
                }

            }
        });
        CallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String time) {
                // Empty or null times are skipped so the last shown value stays; playTime keeps a
                // copy of the latest text.
                if (mTvTime == null || TextUtils.isEmpty(time)) return;
                mTvTime.setText(time + "");
                playTime = time;
            }
        });
    }

    /**
     * Latest duration text from the timer callback, starting at "0" before any tick.
     */
    private String playTime = "0";


    /**
     * Each branch runs its action only when ClickUtils.isFastClick returns true, which throttles
     * repeated taps on the same screen.
     */
    @OnClick({R.id.iv_head, R.id.tv_cancel, R.id.iv_sound, R.id.iv_speaker, R.id.iv_small, R.id.iv_gift, R.id.tv_accept, R.id.iv_calling_stop, R.id.tv_to_pay})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_to_pay:
                if (ClickUtils.isFastClick()) {
                    showPayDialog();
                }
                break;
            case R.id.tv_cancel:
                if (ClickUtils.isFastClick()) {
                    stopCall();
                }
                break;
            case R.id.iv_head:
                if (ClickUtils.isFastClick()) {
                    // 头像
                    toUserDetailActivity();
                }
                break;
            // The in-call stop button goes through onBackPressed, so ending a call always passes
            // the confirm dialog.
            case R.id.iv_calling_stop:
                if (ClickUtils.isFastClick()) {
                    // 未接听-通话中
                    onBackPressed();
                }
                break;
            case R.id.iv_sound:
                if (ClickUtils.isFastClick()) {
                    // 扬声器
                    UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                    enableSpeaker();
                }
                break;
            case R.id.iv_speaker:
                if (ClickUtils.isFastClick()) {
                    // 静音
                    UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                    enableSound();
                }
                break;
            case R.id.iv_small:
                if (ClickUtils.isFastClick()) {
                    // 最小化
                    UmEvent.onEventObject("scall_minimize", "语音最小化", "最小化");
                    toSmall();
                }
                break;
            case R.id.iv_gift:
                if (ClickUtils.isFastClick()) {
                    // 礼物
                    UmEvent.onEventObject("scall_gift", "语音通话中送礼", "送礼");
                    sendGift();
                }
                break;
            case R.id.tv_accept:
                if (ClickUtils.isFastClick()) {
                    // 接受
                    checkCallMoney();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used by the cancel text on the waiting view. The ring stops and the screen closes whether
     * the hang-up succeeds or fails, unlike the confirm dialog, which lets the user retry.
     */
    private void stopCall() {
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
     * 请求网络
     * 检查余额，成功后接听电话
     */
    private void checkCallMoney() {
        // The balance check sends 1 for a voice call and 0 for a video call, as the video screen does.
        int callType = CallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_VOICE ? 1 : 0;
        // The request is tagged with this activity so OkGo can match it to this screen; only a
        // successful response leads on to acceptCall.
        OkGo.<LzyResponse<CallAnswerBean>>post(ApiUrls.CHECK_CALL_MONEY)
                .params("caller_user_id", CallManager.getInstance().getToUserId())
                .params("call_type", callType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallAnswerBean>>(false) {

                    @Override
                    public void onError(Response<LzyResponse<CallAnswerBean>> response) {
                        super.onError(response);
                        Logger.d("checkCallMoney onError -->> " + response.getException().getMessage());
                        // Only MyServerException reaches the user. One specific server code shows
                        // its message and then opens the pay dialog, any other code just shows its
                        // message, and other exception types are only logged.
                        if (null != response && response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException exception = (MyServerException) response.getException();

                                if (exception != null) {
                                    if (exception.getCode() == 100009) {
                                        ToastUtil.showToast(exception.getMsg());
                                        showPayDialog();
                                    } else {
                                        ToastUtil.showToast(exception.getMsg());
                                    }
                                }
                            }
                        }


                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallAnswerBean>> response) {
                        Logger.d(" checkCallMoney onSuccess -->> ");
                        acceptCall();
                    }
                });
    }

    /**
     * 接听电话
     */
    private void acceptCall() {
        // Answering needs the microphone permission. When it is denied, a toast explains and no
        // answer is sent, so the ring keeps playing.
        PermissionUtils.checkSoundPermission(SoundCallActivity.this, granted -> {
            if (granted) {
                CallManager.getInstance().answerCall(new AnswerCallCallback(this));

            } else {
                ToastUtil.showToast(CallConstants.NO_SOUND_PERMISSION_TIP);
            }
        });
    }

    /**
     * 扬声器
     */
    private void enableSpeaker() {
        // Does nothing without an RTC engine. It sets the speaker to the opposite of what
        // isOpenSpeaker reports, and then showSoundIcon reads the state back from CallManager so
        // the icon matches the result.
        if (CallManager.getInstance().getRtcEngine() == null) return;
        if (CallManager.getInstance().isOpenSpeaker()) {
            ToastUtil.showToast("扬声器已关闭");
            CallManager.getInstance().enableSpeaker(false);
        } else {
            ToastUtil.showToast("扬声器已开启");
            CallManager.getInstance().enableSpeaker(true);
        }

        showSoundIcon();
    }

    /**
     * 显示扬声器图标状态
     */
    private void showSoundIcon() {
        // The icon follows CallManager's speaker flag rather than a local field, so it stays
        // correct after the screen is reopened.
        if (CallManager.getInstance().isOpenSpeaker()) {
            if (mIvSound != null) {
                mIvSound.setImageResource(R.mipmap.icon_call_sound);
            }
        } else {
            if (mIvSound != null) {
                mIvSound.setImageResource(R.mipmap.icon_call_sound_not);
            }
        }
    }

    /**
     * 静音
     */
    private void enableSound() {
        // Without an RTC engine nothing changes. When local audio is on it is turned off (mute)
        // and the muted icon is set first; otherwise audio is turned back on. The icon is set
        // before the CallManager call, not read back afterwards as enableSpeaker does.
        if (CallManager.getInstance().getRtcEngine() == null) return;
        if (CallManager.getInstance().isOpenLocalAudio()) {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_speaker_not);
            ToastUtil.showToast("静音开启");
            CallManager.getInstance().enableLocalAudio(false);
        } else {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_speaker);
            ToastUtil.showToast("静音关闭");
            CallManager.getInstance().enableLocalAudio(true);
        }
    }

    /**
     * 从网络获取数据
     * 获取接受方用户信息
     */
    private void getToUserInfo() {
        // Sends the peer id, whether this side placed the call (1) or received it (0), and the
        // call source. NO_CACHE makes each screen fetch fresh profile data.
        int callFrom = CallManager.getInstance().getCallFrom();
        int toUserId = CallManager.getInstance().getToUserId();
        boolean fromLocal = CallManager.getInstance().isFromLocal();
        OkGo.<LzyResponse<CallUserInfoBean>>post(ApiUrls.CALL_USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .params("chat_user_id", toUserId)
                .params("is_caller", fromLocal ? 1 : 0)
                .params("call_from", callFrom)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallUserInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallUserInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallUserInfoBean>> response) {
                        // A response that arrives after the screen starts closing is dropped. The
                        // tips are set up first, then the banner, tags and header, and all of them
                        // read the stored bean.
                        if (mContext == null || isFinishing() || isDestroyed()) return;
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        mCallUserInfoBean = response.body().data;
                        Logger.d(" onSuccess -->> ");

                        //初始化用户基本信息
                        initTopNote();
                        initBanner();
                        initTag();
                        initHead();
                    }
                });
    }

    /**
     * 初始化用户基本信息
     */
    private void initHead() {
        // Avatar, intro and nickname keep their layout defaults when empty. An empty city hides
        // both its text and its separator line, while the age is always written, e.g. 23 becomes
        // "23岁".
        if (mCallUserInfoBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(mCallUserInfoBean.getAvatar())) {

            ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvHead);
        }

        if (!TextUtils.isEmpty(mCallUserInfoBean.getSelf_intro())){
            mTvSignature.setText(mCallUserInfoBean.getSelf_intro());
        }

        if (!TextUtils.isEmpty(mCallUserInfoBean.getNick_name())) {

            //昵称
            mTvName.setText(mCallUserInfoBean.getNick_name());
        }

        //年龄
        mTvAge.setText(mCallUserInfoBean.getAge() + "岁");

        //城市
        if (!TextUtils.isEmpty(mCallUserInfoBean.getCity())) {
            lineCity.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mCallUserInfoBean.getCity());
        } else {
            mTvCity.setVisibility(View.GONE);
            lineCity.setVisibility(View.GONE);
        }

        //亲密值
        setHeartValue();

        if (!TextUtils.isEmpty(mCallUserInfoBean.getCoin_setting())){
            //计费
            mTvCallingCost.setText(mCallUserInfoBean.getCoin_setting());
            mTvCostNote.setText(mCallUserInfoBean.getCoin_setting());
        }

    }

    /**
     * 亲密度显示
     */
    private void setHeartValue() {
        // The text is set before the -1 check, so -1 hides the whole view rather than showing a
        // value. Any other value puts a threshold icon above the text.
        mTvIntimite.setText("亲密值:" + mCallUserInfoBean.getClose_value() + "℃");
        mCallUserInfoBean.getMax_close_value();
        double close_value = mCallUserInfoBean.getClose_value();
        if (close_value == -1) {
            mTvIntimite.setVisibility(View.GONE);
            return;
        }
        Drawable drawable = null;

        // Icon thresholds: up to 5 uses status1, above 5 up to 52 status2, above 52 up to 80
        // status3, and above 80 status4. For example, 60 gives status3.
        if (close_value <= 5) {

            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status1);
        } else if (close_value > 5 && close_value <= 52) {

            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else if (close_value > 52 && close_value <= 80) {

            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status3);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status4);

        }
        // setCompoundDrawables draws only with explicit bounds, so the drawable's minimum size is
        // applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvIntimite.setCompoundDrawables(null, drawable, null, null);


    }

    /**
     * 等级显示，type 为 0 时是魅力等级，否则是财富等级
     */
    private void setLevel(int level, int type, TextView view) {
        // The icon is picked by level: 16 and up gives status5, 11 to 15 status4, 6 to 10 status3,
        // 2 to 5 status2, and below 2 status1. For example, level 12 with type 0 reads "魅力Lv12" on
        // the bg4 background with the status4 icon.
        String text;
        if (type == 0) {
            text = "魅力Lv" + level;
            view.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else {
            text = "财富Lv" + level;
            view.setBackgroundResource(R.drawable.shape_level_status_bg3);
        }
        view.setText(text);
        Drawable drawable;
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
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 标签
     */
    private void initTag() {
        // With no tags the method returns before touching the list, so rvTags keeps whatever it
        // showed before. Tags wrap across rows through the FlexboxLayoutManager.
        if (mCallUserInfoBean == null || mCallUserInfoBean.getTags() == null || mCallUserInfoBean.getTags().size() == 0) {
            return;
        }
        List<String> tags = mCallUserInfoBean.getTags();


        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);

        rvTags.setLayoutManager(manager);
        BaseRecyclerMoreAdapter<String> stringBaseRecyclerMoreAdapter = new VoiceTagAdapter(mContext);
        rvTags.setAdapter(stringBaseRecyclerMoreAdapter);
        stringBaseRecyclerMoreAdapter.updateItems(tags);
    }

    /**
     * 顶部广播提示
     */
    private void initTopNote() {
        if (mCallUserInfoBean == null || mCallUserInfoBean.getCall_tip() == null || mCallUserInfoBean.getCall_tip().size() == 0) {
            return;
        }

        //当前处于滚动状态时，先停止，相当暂停
        if (mRvTopNote.isRunning()) {
            mRvTopNote.stop();
        }
        //滚动延迟
        mRvTopNote.setAutoPollTime(20L);

        //文本
        List<String> tips = mCallUserInfoBean.getCall_tip();

        //如果需要刷新数据集，先调用setList方法，再调用notifyDataSetChanged()
        if (mNotePollAdapter == null) {
            ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(mContext);
            scrollSpeedLinearLayoutManger.setSmoothScrollbarEnabled(true);//opt
            scrollSpeedLinearLayoutManger.setAutoMeasureEnabled(true);//opt
            mRvTopNote.setLayoutManager(scrollSpeedLinearLayoutManger);
            mRvTopNote.setHasFixedSize(true);//优化
            mRvTopNote.setNestedScrollingEnabled(false);//优化
            mRvTopNote.setItemAnimator(new DefaultItemAnimator());
            mNotePollAdapter = new NotePollAdapter(tips, mContext);
            mRvTopNote.setAdapter(mNotePollAdapter);
        } else {
            mNotePollAdapter.setList(tips);
            mNotePollAdapter.notifyDataSetChanged();
        }

        mRvTopNote.start();
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // Without pictures the banner is left as it is. Otherwise each picture URL becomes the
        // link of a RotationBean, and a new horizontal layout manager and adapter are installed on
        // every call.
        if (mCallUserInfoBean == null || mCallUserInfoBean.getMoment_pics() == null || mCallUserInfoBean.getMoment_pics().size() == 0) {
            return;
        }
        List<String> moment_pics = mCallUserInfoBean.getMoment_pics();

        List<RotationBean> list = new ArrayList<>();
        RotationBean rotationBean;
        for (String url : moment_pics) {
            rotationBean = new RotationBean();
            rotationBean.setLink(url);
            list.add(rotationBean);
        }
        final ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        mBanner.setLayoutManager(layoutManager);
        mBanner.setHasFixedSize(true);
        mBanner.setNestedScrollingEnabled(false);
        mBanner.setItemAnimator(new DefaultItemAnimator());
        BaseRecyclerMoreAdapter<RotationBean> rotationBeanBaseRecyclerMoreAdapter = new VoiceBannerAdapter(mContext);
        mBanner.setAdapter(rotationBeanBaseRecyclerMoreAdapter);
        rotationBeanBaseRecyclerMoreAdapter.updateItems(list);

    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * 电话状态回调
     *
     * @param invitation
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {

    }

    /**
     * Both accepted callbacks, the local and the remote one, join the voice channel and then
     * switch to the in-call layout. Every refused, canceled or failed callback closes the screen
     * through setCallErrorView.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String content) {
        CallManager.getInstance().joinSoundCall();
        setCallSuccessView();

    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String content) {
        setCallErrorView();

    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        setCallErrorView();
    }

    /**
     * Received invitations cause no change here; only the accept, refuse, cancel and failure
     * callbacks act on this screen.
     */
    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {

    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        CallManager.getInstance().joinSoundCall();
        setCallSuccessView();
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation invitation) {
        setCallErrorView();

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        setCallErrorView();

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
        setCallErrorView();
    }

    /**
     * 显示取消通话对话框
     */
    private void showCancelDialog() {
        // State -1 goes straight back. State 0 asks to cancel the pending invitation, and any
        // other state asks to end the voice call.
        int callState = CallManager.getInstance().getCallState();
        //如果挂断，返回退出
        if (callState == -1) {
            super.onBackPressed();
            return;
        }

        CommonDialog dialog = new CommonDialog(mContext);
        if (callState == 0) {
            dialog.setMessage("是否取消邀请通话？");
        } else {
            dialog.setMessage("是否结束语音通话？");
        }
        dialog.setNoOnclickListener("取消", () -> dialog.dismiss());
        // On success the call is marked ended and the screen closes. Each failure shows a toast
        // and increments stopIndex, and the dialog stays open for another try; with stopIndex
        // going 1, 2, 3, the third failure closes the screen anyway.
        dialog.setYesOnclickListener(mContext.getResources().getString(R.string.sure), () ->
                CallManager.getInstance().handUpAllCall(new CallCallback() {
                    @Override
                    public void onSuccess() {
                        isEndCall = true;
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast("挂断失败,请重试");
                        stopIndex++;
                        if (stopIndex >= 3) {
                            isEndCall = true;
                            dialog.dismiss();
                            finish();
                        }
                    }
                }));
        dialog.show();

    }


    /**
     * 回到页面时隐藏悬浮窗并刷新通话状态
     */
    @Override
    protected void onResume() {
        // Hides the floating box only when CallManager says one is shown and overlays are allowed.
        // refreshCallStateView then redraws for the current state, which also restarts the ring
        // and dots while the call is still waiting.
        super.onResume();
        if (CallManager.getInstance().isShowFloatBox() && hasOverlayPermission()) {
            SoundFloatBoxView.getInstance().hideBoxFloatView();
        }
        refreshCallStateView();
    }

    /**
     * 显示状态
     */
    private void refreshCallStateView() {
        // getCallState is read again for each branch. State 0 shows the waiting view and starts
        // the dots and the ring; state 1 shows the in-call view with the stop button and silences
        // both; any other value shows a toast and closes.
        if (CallManager.getInstance().getCallState() == 0) {
            // 等待接听
            mLayoutNotCall.setVisibility(View.VISIBLE);
            mLayoutCalling.setVisibility(View.GONE);
            mIvCallingStop.setVisibility(View.GONE);
            addWaitAnim();
            startRing();

        } else if (CallManager.getInstance().getCallState() == 1) {
            // 通话中
            mLayoutNotCall.setVisibility(View.GONE);
            mLayoutCalling.setVisibility(View.VISIBLE);
            mIvCallingStop.setVisibility(View.VISIBLE);
            if (valueAnimator != null && valueAnimator.isRunning()) valueAnimator.cancel();
            stopRing();

        } else {
            // 结束
            ToastUtil.showToast("通话已结束");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The ring is stopped before the player is released, so the release happens on a stopped
        // player.
        super.onDestroy();
        Logger.d(" onDestroy -->> ");
        stopRing();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        }

        // needCallBack records whether the pay dialog was open when this screen went away: true
        // when it was showing, in which case it is then dismissed, and false otherwise.
        if (mPayDialog != null && mPayDialog.isShowing()) {
            CallPayState.needCallBack = true;
            mPayDialog.dismiss();
        } else {
            CallPayState.needCallBack = false;

        }

        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);

        // Cancelling ends the infinite dot animation, whose update listener would otherwise keep
        // firing after the screen is gone.
        if (valueAnimator != null) valueAnimator.cancel();

    }

    @Override
    public void finish() {
        super.finish();
        CallManager.getInstance().setTimeCallBack(null);
        CallManager.getInstance().setRtmCallListener(null);
        CallManager.getInstance().setIRtcListener(null);
        Logger.d(" finish -->>  ");
        Logger.d("  isEndCall = " + isEndCall);
        Logger.d(" getCallState = " + CallManager.getInstance().getCallState());
        // Integer division drops the milliseconds, e.g. 61999 ms since startTime is reported as
        // "61s".
        UmEvent.onEventObject("scall_staytime", "语音页面停留时长", "停留时长", (System.currentTimeMillis() - startTime) / 1000 + "s");
        if (mRvTopNote != null) mRvTopNote.stop();

        if (!isEndCall && CallManager.getInstance().getCallState() == 1 && mContext != null && hasOverlayPermission()) {
            SoundFloatBoxView.getInstance().showBoxFloatView();
        }

    }

    /**
     * Plays only while the stored ring flag is true, which is its default. The raw resource is
     * opened as a descriptor with an offset and a length because it sits inside the APK.
     * prepareAsync returns at once, and initMp's prepared listener starts the looping playback.
     */
    public void startRing() {
        Logger.d("  startRing -->> ");

        //是否开启默认铃声
        boolean isOpen = SpUtils.getBoolean("VOICE_TIP_TAG_EVENT", true);

        if (isOpen) {
            try {
                initMp();
                mMediaPlayer.reset();
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.voip_acceptor);
                mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // API 21 and later use AudioAttributes with the music content type; older releases
                // use the music stream type instead.
                if (Build.VERSION.SDK_INT >= 21) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    mMediaPlayer.setAudioAttributes(audioAttributes);
                } else {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                // 准备播放
                mMediaPlayer.prepareAsync();
                SoundUtils.getInstance().setCallRingVolume();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 初始化来电铃声播放器
     */
    private void initMp() {
        // The player is created only once. Its prepared listener loops the ring, so it repeats
        // until stopRing, and an IllegalStateException from start is caught there.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    // 开始播发
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            if (mMediaPlayer != null) {
                // 判断音频是否在播发
                if (mMediaPlayer.isPlaying()) {
                    // 停止播放
                    mMediaPlayer.stop();
                }
            }
            if (mMediaPlayer != null) {
                // 重置播放器
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接成功
     */
    private void setCallSuccessView() {
        // Returns when the screen is closing or the layouts are not bound. The switch is posted to
        // mHandler, so it runs on the main thread after the current callback returns.
        if (mContext == null || isFinishing() || isDestroyed()) return;
        if (mLayoutCalling == null || mLayoutNotCall == null) return;
        mHandler.post(() -> {
            stopRing();
            refreshCallStateView();
        });
    }

    /**
     * 通话未接通
     */
    private void setCallErrorView() {

        // Stops the ring and closes the screen. isEndCall stays false, so finish still checks the
        // call state before showing a floating box.
        if (mContext == null || isFinishing() || isDestroyed()) return;
        stopRing();
        if (mHandler == null || mContext == null) return;
        finish();
    }

    /**
     * 点击小窗
     */
    private void toSmall() {
        // With overlay permission the screen shrinks into the floating box at once. Otherwise a
        // dialog opens the system overlay settings for this package, and onActivityResult handles
        // the result under OVERLAY_PERMISSION_REQUEST.
        if (hasOverlayPermission()) {
            showSmallBox();
        } else {
            OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog(mContext);
            overlayPermissionDialog.setItemClickListener(() -> startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName())), OVERLAY_PERMISSION_REQUEST));
            overlayPermissionDialog.show();
        }

    }

    /**
     * 判断是否有悬浮窗权限
     */
    public boolean hasOverlayPermission() {
        // Before Android M overlays need no runtime grant, so the result is true; from M on,
        // Settings.canDrawOverlays decides, checked against the application context.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(MyApplication.getInstance());
    }

    /**
     * Started from the application context rather than an activity, which requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), SoundCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * The two request codes tell onActivityResult which action to retry after the overlay settings
     * screen: minimizing or opening the profile.
     */
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    private final int USER_PERMISSION_REQUEST = 322;


    /**
     * finish runs before the box is shown. finish may already show the box when the call is in
     * state 1, and this call shows it again whatever the state is.
     */
    private void showSmallBox() {
        stopRing();
        finish();
        SoundFloatBoxView.getInstance().showBoxFloatView();
        UmEvent.onEventObject(UmEvent.VOICE_PLAY_MINI, UmEvent.VOICE_PLAY_ACTIVITY_NAME, UmEvent.VOICE_PLAY_MINI_NAME);
    }

    /**
     * 进入主页
     */
    private void toUserDetailActivity() {

        // Opening the profile closes this screen and keeps the call in the floating box; the
        // profile opened belongs to the peer's user id.
        if (hasOverlayPermission()) {
            finish();
            SoundFloatBoxView.getInstance().showBoxFloatView();
            UserDetailNewActivity.toActivity(mContext, CallManager.getInstance().getToUserId());
        } else {
            OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog(mContext);
            overlayPermissionDialog.setItemClickListener(() -> startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName())), USER_PERMISSION_REQUEST));
            overlayPermissionDialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For minimizing, the permission is checked again and a refusal is reported with a toast.
        // The profile request simply calls toUserDetailActivity again, which shows the permission
        // dialog once more if overlays are still not allowed.
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                ToastUtil.showToast("悬浮窗打开失败");
            } else {
                showSmallBox();
            }
        } else if (requestCode == USER_PERMISSION_REQUEST) {
            toUserDetailActivity();
        }
    }

    /**
     * 显示充值弹框
     */
    private void showPayDialog() {
        // Stores the peer id and the call type in CallPayState before showing. The dialog is
        // created once with argument 3 and reused, and it is shown only when not already visible.
        UmEvent.onEventObject("scall_gopay", "语音-去充值", "去充值");
        CallPayState.hostUserId = CallManager.getInstance().getToUserId();
        CallPayState.callType = CallManager.getInstance().getCallType();
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(SoundCallActivity.this, 3);
            mPayDialog.show();

        } else {
            if (!mPayDialog.isShowing()) {
                mPayDialog.show();
            }
        }

    }

    /**
     * 送礼物
     */
    private void sendGift() {
        // The gift dialog is created once with setSendFrom(4) and reused; each open passes the
        // current peer's IM account, id and nickname from CallManager.
        String toImAccount = CallManager.getInstance().getToImAccount();
        int toUserId = CallManager.getInstance().getToUserId();
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(this);
            mGiftDialog.setSendFrom(4);
        }
        mGiftDialog.showDialog(toImAccount, toUserId, CallManager.getInstance().getToNick());


    }




    /**
     * 显示接受状态
     */
    private void setBottomView() {
        // The caller sees the inviting text with no accept button. The callee sees the invitation
        // text and the accept button, which starts checkCallMoney.
        if (CallManager.getInstance().isFromLocal()) {
            mTvInvitateText.setText("语音邀请中");
            tvAccept.setVisibility(View.GONE);
        } else {
            mTvInvitateText.setText("邀请你语音通话");
            tvAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 动态显示点
     */
    private void addWaitAnim() {

        // The animator is built once and reused; every call to this method, such as each onResume
        // while waiting, starts it again.
        if (valueAnimator == null) {
            // The value runs 0 to 3 every 3000 ms, and val % 3 picks the text: 0 gives ".", 1 gives
            // "..", 2 gives "...", and 3 gives "." again.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(3000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                // Updates stop touching the hint once the screen is closing, even if cancel has
                // not run yet.
                if (isDestroyed() || isFinishing()) return;
                if (mTvHint != null) {
                    int val = (int) animation.getAnimatedValue();
                    mTvHint.setText(dotText[val % dotText.length]);
                }
            });
        }
        valueAnimator.start();
    }


    /**
     * 播放礼物
     */
    private void playBlindHandFlyAnim() {

        // Plays the head of flyAnimList unless a card is already animating. The head is removed
        // only in the end callback, which then calls back here, so queued gifts play one after
        // another.
        Logger.d(" -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }

        if (flyAnimList == null || flyAnimList.size() <= 0) {
            return;
        }
        FlyGiftBean bean = flyAnimList.get(0);
        if (bean == null) {
            Logger.d(" --飞屏 = null -- ");

            return;
        }
        isPlayBlindHandFly = true;

        ImageLoadeUtils.loadImage(bean.getGiftIcon(), ivFlyGift);
        tvFlyGiftName.setText(bean.getGiftName() + "x" + bean.getNum());
        tvFlyName.setText(bean.getSendName() + " 赠送礼物");

        // The card is taken as 350 dp wide. It enters over 2000 ms from the right screen edge to
        // the centred position (screen - card) / 2; for example, a 1080 px screen with a 1050 px
        // card gives 15 px.
        int itemWidth = ScreenUtils.dip2px(mContext, 350);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                clFlyAnim, "translationX",
                ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - itemWidth) / 2);
        objectAnimator.setDuration(2000);
        // The exit moves over 1200 ms to -screen - (screen / 2 + card), e.g. -1080 - (540 + 1050)
        // = -2670 px, well past the left edge.
        ObjectAnimator objectAnimatorResult = ObjectAnimator.ofFloat(
                clFlyAnim, "translationX",
                (ScreenUtils.getScreenWidth(mContext) - itemWidth) / 2, -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + itemWidth));
        objectAnimatorResult.setDuration(1200);
        //停留3秒
        AnimatorSet animatorSet = new AnimatorSet();
        // The exit waits for both the entrance and a 3000 ms delay, and both of those start when
        // the set starts. So the exit begins at 3000 ms and the set ends at 4200 ms.
        animatorSet.play(objectAnimatorResult).after(3000).after(objectAnimator);
        if (clFlyAnim != null) {
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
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
                if (!flyAnimList.isEmpty()) {
                    flyAnimList.remove(0);
                }

                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) {

                    playBlindHandFlyAnim();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus messageEventBus) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if ("PLAY_SVGA_G_EVENT".equals(messageEventBus.getTag())) {
            SvgPlayUtils.playAnimation(messageEventBus.getMessage().toString(), mSVGAImageView, "0", ActivityUtils.getTopActivity());

        }

        if ("SEND_G_EVENT".equals(messageEventBus.getTag())) {

            FlyGiftBean bean = new FlyGiftBean();
            String giftName;
            String num;
            String icon;
            if (messageEventBus.getMessage() != null && messageEventBus.getMessage() instanceof io.rong.imlib.model.Message) {
                io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) messageEventBus.getMessage();

                if (message.getExpansion() == null) {
                    return;
                }


                String image_host = (String) message.getExpansion().get("image_host");

                giftName = (String) message.getExpansion().get("name");
                num = (String) message.getExpansion().get("num");
                icon = (String) message.getExpansion().get("icon");
                String sendNick = (String) message.getExpansion().get("sendNick");
                if (!TextUtils.isEmpty(sendNick)) {
                    bean.setNum(num);
                    bean.setSendName(sendNick);
                    // The icon URL is the image host followed by the icon path, as in showMessage.
                    bean.setGiftIcon(image_host + icon);
                    bean.setGiftName(giftName);

                    flyAnimList.add(bean);
                }


                playBlindHandFlyAnim();

            }

        }


    }

    /**
     * 接收 MessageEvent 推送：余额不足、支付成功、余额充足、对方挂断及礼物消息
     *
     * @param o   被观察者
     * @param arg 推送内容
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only EventBean flags and IM messages are handled. The flags are checked in order, so the
        // first true one wins: low balance fades the top-up bar in, payment success or enough
        // balance fades it out, and a leave flag ends the screen.
        if (arg == null) return;
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        Logger.d(" 收到推送 update -->> ");
        if (arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean == null) {
                return;
            }
            if (eventBean.isMsg_lack_coin()) {
                //金币不足
                Logger.d(" 收到推送 余额不足 ");
                fadeIn(llToPay);

            } else if (eventBean.isPay_success()) {
                //金币充值成功
                Logger.d(" 收到推送 支付成功 ");
                fadeOut(llToPay);


            } else if (eventBean.isMsg_enough_coin()) {
                //余额充足
                Logger.d(" 收到推送 支付成功 ");
                fadeOut(llToPay);

            } else if (eventBean.isMsg_leave()) {
                //被挂断
                isEndCall = true;
                finish();

            }
        } else {
            if (arg instanceof io.rong.imlib.model.Message) {

                io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
                Logger.d(" 收到推送 礼物消息 ");
                showMessage(message);

            }
        }


    }
 /**
  * Only a view that is not visible is shown and animated, so repeated low-balance pushes do not
  * restart the fade.
  */
 public void fadeIn(View v, float alphaFrom, float alphaTo, long duration) {
        if (v == null) {
            return;
        }
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);

            Animation animation = new AlphaAnimation(alphaFrom, alphaTo);
            animation.setDuration(duration);
            v.startAnimation(animation);
        }
    }


    /**
     * Fades in over 400 ms from transparent to opaque and re-enables the view that fadeOut
     * disabled, so the top-up bar takes taps again.
     */
    public void fadeIn(View v) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        fadeIn(v, 0, 1, 400);
        v.setEnabled(true);
    }



    /**
     * The view is disabled and set GONE right after the alpha animation starts, so the hidden
     * top-up bar cannot take taps.
     */
    public void fadeOut(View v) {
        if (v == null) {
            return;
        }
        if (v.getVisibility() == View.VISIBLE) {
            v.setEnabled(false);

            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(400);
            v.startAnimation(animation);
            v.setVisibility(View.GONE);

        }
    }
    /**
     * 处理礼物消息：播放飞屏和 SVGA 动画
     *
     * @param message
     */
    private void showMessage(io.rong.imlib.model.Message message) {
        // A gift plays only when the expansion has an image host or a show image and the sender is
        // not this user's IM account. The key is built from the message id and this user's id,
        // e.g. "IM_USER_ID" + 42 + 7 gives "IM_USER_ID427". When the value stored under it already
        // equals this message's sent time, the animations are skipped, so each message plays once
        // per user. showEnd is written back whether the animations were skipped or not.
        if (message == null) {
            return;
        }
        if (message.getExpansion() != null) {

            String show_image = null;

            String image_host = null;

            try {
                String object = (String) message.getExpansion().get("show_image");
                show_image = object;
                image_host = (String) message.getExpansion().get("image_host");
                String giftName = (String) message.getExpansion().get("name");

                String num = (String) message.getExpansion().get("num");
                String icon = (String) message.getExpansion().get("icon");
                String sendNick = (String) message.getExpansion().get("sendNick");

                // The first part is true when at least one of image_host or show_image is
                // non-empty.
                if (!(TextUtils.isEmpty(image_host) && TextUtils.isEmpty(show_image)) && !Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                    //已经播放动画
                    String tag = "";
                    if (!(message.getSentTime() + "").equals(SpUtils.getString("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), tag))) {

                        FlyGiftBean bean = new FlyGiftBean();
                        bean.setNum(num);
                        bean.setSendName(sendNick);
                        bean.setGiftIcon(image_host + icon);
                        bean.setGiftName(giftName);

                        flyAnimList.add(bean);


                        playBlindHandFlyAnim();


                        SvgPlayUtils.playAnimation(image_host + show_image, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                        // The sent time is saved only after both animations have started, so a
                        // repeat delivery of the same message is skipped by the check above.
                        SpUtils.put("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), message.getSentTime() + "");

                    }

                    //进行通知
                    updateExpansion(message.getUId());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.d("svga礼物播放", image_host + show_image);
        }
    }
    /**
     * 更新扩展消息
     *
     * @param MessageId
     */
    private void updateExpansion(String MessageId) {
        // Writes showEnd = true into the message expansion through RongIMClient, keyed by the
        // message UId. The result is only logged, and no retry follows a failure.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(hashMap, MessageId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.d("更新扩展消息 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("更新扩展消息 errorCode", errorCode);
            }
        });


    }
}

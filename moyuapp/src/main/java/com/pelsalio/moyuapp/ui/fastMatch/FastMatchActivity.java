/*
 * Runs the fast-match calling screen: it plays a looping ring, shows the local user and the
 * current matched peer, and fills a horizontal list from the FAST_POLL endpoint. Match state is
 * shared through the FastMatchManager singleton: toActivity stores the call type and from-small
 * flag there, init reads them back, and every successful FAST_CALL writes the new CallBean there
 * too. A refused RTM invitation, or a MessageEvent carrying an EventBean with the change-host
 * flag, asks FAST_CALL for the next peer and sends it a sound or video invitation. An accepted
 * invitation opens the call screen. Back, the end button and the 180-second timeout hang up and
 * close. The shrink button swaps the screen for a floating box.
 */
package com.pelsalio.moyuapp.ui.fastMatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.fast.FastPollBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.FastMatchCardDialog;
import com.pelsalio.moyuapp.dialog.FastMatchLevelDialog;
import com.pelsalio.moyuapp.dialog.FastMatchNoteDialog;
import com.pelsalio.moyuapp.dialog.FastMatchPhoneDialog;
import com.pelsalio.moyuapp.dialog.FastMatchRuleDialog;
import com.pelsalio.moyuapp.dialog.OverlayPermissionDialog;
import com.pelsalio.moyuapp.listener.CallCallback;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.fastMatch.adapter.PollAdapter;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SoundUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.recyclerview.CustomLinerLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

/**
 * 快速配对
 */
public class FastMatchActivity extends BaseActivity implements Observer, RtmCallEventListener {

    @BindView(R.id.iv_heart)
    ImageView mIvHeart;
    /**
     * Horizontal list filled from the FAST_POLL result; it stays in its layout default state until
     * the first non-empty result arrives.
     */
    @BindView(R.id.rv_poll)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_to_head)
    CirImageView mIvToHead;
    @BindView(R.id.iv_your_head)
    CirImageView mIvYourHead;

    @BindView(R.id.tv_to_small)
    TextView mTvToSmall;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_to_name)
    TextView mTvToName;
    @BindView(R.id.tv_your_name)
    TextView mTvYourName;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    /**
     * Call kind chosen at launch: 0 means voice (voice title, sendSoundCall in nextCall); any
     * other value is treated as video.
     */
    private int callType;
    /**
     * Copy of FastMatchManager.isFromSmall(), taken once in getIntentData during init.
     */
    private boolean isFormSmall;
    private PollAdapter mPollAdapter;
    /**
     * Created lazily by initMp and set to null by stopRing, so each startRing after a stopRing
     * builds a fresh player.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Current matched peer. It is seeded from FastMatchManager in init and replaced on each
     * FAST_CALL success, which also writes it back to FastMatchManager so a reopened screen shows
     * the same peer.
     */
    private CallBean mCallBean;
    //悬浮框申请的 Code
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    /**
     * Tip from the latest FAST_CALL success, passed to the rule dialog; it stays null until the
     * first success.
     */
    private String tip;
    /**
     * Message `what` used for the one-second countdown ticks.
     */
    private static final int CODE_TIME = 120;
    /**
     * Seconds elapsed since init, one per tick.
     */
    private int countTime = 0;

    /**
     * Self-rescheduling ticker on the looper of the thread that builds the activity. init posts
     * the first tick at 1 s. Each tick raises countTime and reposts itself while countTime < 180,
     * so the 180th tick arrives about 180 s after init and stops the chain. If CallManager's state
     * is not 1 at that point, onBackPressed hangs up and closes the screen. If it is 1, the
     * ticking simply ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_TIME) {
                countTime++;
                Logger.d("  countTime =" + countTime);
                if (countTime < 180) {
                    mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
                } else {
                    /**
                     * 判断 是否 接通电话
                     */
                    if (CallManager.getInstance().getCallState() != 1) {
                        onBackPressed();
                    }
                }
            }
        }
    };

    /**
     * Reads from the FastMatchManager singleton rather than Intent extras; toActivity stores these
     * values there before starting the activity.
     */
    private void getIntentData() {
        callType = FastMatchManager.getInstance().getCallType();
        isFormSmall = FastMatchManager.getInstance().isFromSmall();
    }

    /**
     * 获取 轮询
     */
    private void getPoll() {
        // Posts to FAST_POLL, tagged with this activity. Errors are only logged. A null or empty
        // list leaves the recycler untouched, and any other list builds or refreshes it through
        // initPollAdapter.
        OkGo.<LzyResponse<FastPollBean>>post(ApiUrls.FAST_POLL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<FastPollBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<FastPollBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<FastPollBean>> response) {
                        Logger.d("  onSuccess -->> ");
                        // A reply that arrives after the screen started finishing is dropped, so
                        // views of a closing activity are not touched.
                        if (mContext != null && !mContext.isFinishing()) {
                            if (response != null) {
                                if (response.body().data.getList() != null && response.body().data.getList().size() != 0) {
                                    initPollAdapter(response.body().data.getList());
                                }
                            }
                        }

                    }
                });

    }

    /**
     * The prepared listener starts looping playback, so the ring only becomes audible once the
     * prepareAsync issued in startRing completes. An IllegalStateException from start is caught
     * and printed.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        try {
                            mp.setLooping(true);
                            mp.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * The first call builds the horizontal layout manager, animator and adapter. Later calls only
     * swap the list and notify, so repeated polls reuse one adapter.
     */
    private void initPollAdapter(List<String> list) {
        if (mPollAdapter == null) {
            CustomLinerLayoutManager layoutManager = new CustomLinerLayoutManager(mContext, mRecyclerView);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);
            mPollAdapter = new PollAdapter(list, mContext);
            mRecyclerView.setAdapter(mPollAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            //解决 里面是滚动的  点击时候会走下面  的点击事件
            mRecyclerView.setOnTouchListener((v, event) -> true);
        } else {
            mPollAdapter.setList(list);
            mPollAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows the peer's avatar and nickname from mCallBean's user_info. It does nothing when the
     * activity is destroyed or finishing, or when there is no bean or user info yet. It is called
     * from initUI and again after each new match in nextCall.
     */
    private void initToUI() {
        if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
            if (mCallBean != null) {
                ConversationBean conversationBean = mCallBean.getUser_info();
                if (conversationBean != null) {
                    Logger.d(" initToUI -->> 切换 name =" + conversationBean.getNick_name());
                    ImageLoadeUtils.loadImage(mContext, conversationBean.getAvatar(), mIvToHead);
                    mTvToName.setText("" + conversationBean.getNick_name());
                }
            }
        }
    }

    /**
     * The title follows callType (0 gives the voice title, anything else the video title). The own
     * avatar and name come from Shareds and are each skipped when empty. The peer side is
     * delegated to initToUI.
     */
    private void initUI() {
        if (callType == 0) {
            mTvTitle.setText("语音速配");
        } else {
            mTvTitle.setText("视频速配");
        }
        if (Shareds.getInstance().getMyInfo() != null) {
            LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
            if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                ImageLoadeUtils.loadImage(mContext, userInfoBean.getAvatar(), mIvYourHead);
            }
            if (!TextUtils.isEmpty(userInfoBean.getNick_name())) {
                mTvYourName.setText(userInfoBean.getNick_name());
            }
        }
        initToUI();
    }

    /**
     * Starts the screen from the application context, which has no task of its own and therefore
     * needs FLAG_ACTIVITY_NEW_TASK. The arguments go into FastMatchManager before startActivity so
     * that init can read them.
     */
    public static void toActivity(int callType, boolean isFromSmall) {
        Intent intent = new Intent(MyApplication.getInstance(), FastMatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FastMatchManager.getInstance().setCallType(callType);
        FastMatchManager.getInstance().setFromSmall(isFromSmall);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_match;
    }

    @Override
    protected void init() {
        super.init();
        MessageEvent.getInstance().addObserver(this);
        //设置 状态栏  字体颜色  系统兼容
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        //开启 倒计时
        mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
        CallManager.getInstance().setRtmCallListener(this);
        getIntentData();
        // The ring starts only when CallManager's state is not 1, the same state the timeout
        // treats as connected.
        if (CallManager.getInstance().getCallState() != 1) {
            startRing();
        }
        if (FastMatchManager.getInstance().getCallBean() != null) {
            mCallBean = FastMatchManager.getInstance().getCallBean();
        }
        initUI();
        getPoll();
    }

    @OnClick({R.id.iv_to_head, R.id.tv_to_small, R.id.tv_end, R.id.tv_note})
    public void onClick(View view) {
        // Except for tv_end, each branch proceeds only when ClickUtils.isFastClick() returns true
        // and returns early otherwise.
        switch (view.getId()) {
            case R.id.iv_to_head:
                //切换头像  查看资料
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mCallBean != null && mCallBean.getUser_info() != null) {
                    UserDetailNewActivity.toActivity(mContext, mCallBean.getUser_info().getUser_id());
                }
                break;
            case R.id.tv_to_small:
                //关闭页面  变成小悬浮框  注意 需要申请权限  记得返回时候退出这个Activity
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSmall();
                break;
            case R.id.tv_end:
                //关闭页面  本人释放
                onBackPressed();
                break;
            case R.id.tv_note:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                //规则说明
                FastMatchRuleDialog fastMatchRuleDialog = new FastMatchRuleDialog(mContext, callType, tip);
                fastMatchRuleDialog.show();
                break;
        }
    }

    /**
     * 看是否有权限
     */
    public boolean hasOverlayPermission() {
        // Below API 23 the overlay permission is granted at install time, so the check reports
        // true without asking Settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(MyApplication.getInstance());
        }
        return true;
    }

    /**
     * 小悬浮框
     */
    private void toSmall() {
        //判断有没有 权限
        if (hasOverlayPermission()) {
            //取消 铃声
            stopRing();
            //显示 小悬浮框
            showSmallBox();
        } else {
            // 没有权限 的时候提示
            OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog(mContext);
            overlayPermissionDialog.setItemClickListener(() -> {
                //点击确定按钮 跳入权限申请页面
                startActivityForResult(new Intent
                                (Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                        OVERLAY_PERMISSION_REQUEST);
            });
            overlayPermissionDialog.show();
        }
    }

    /**
     * 显示 小悬浮框
     */
    private void showSmallBox() {
        // Closes the screen through finish only. The call is not hung up and FastMatchManager is
        // not cleared, so the floating box keeps the same match and the screen can later be
        // reopened with it.
        FastFloatBoxView.getInstance().showBoxFloatView();
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        stopRing();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request code is handled. Below API 23 the box is shown directly. On
        // newer versions, a still-missing permission shows a toast and leaves this screen open.
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(FastMatchActivity.this)) {
                    ToastUtil.showToast("悬浮窗打开失败");
                } else {
                    showSmallBox();
                }
            } else {
                showSmallBox();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //停掉 声音
        stopRing();
        //取消 工作
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        //发送 释放通道

        /**
         * 这里申请 结束通话接口
         */
        CallManager.getInstance().handUpAllCall(null);

        FastMatchManager.getInstance().destory();
        finish();
    }

    /**
     * 接通电话几秒后 或者对方接听 结束 界面
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        Logger.d(" onLocalInvitationAccepted -->>  ");
        if (CallManager.getInstance().getCallFrom() == CallConstants.CALL_FROM_FAST_MATCH) {
            stopRing();
            if (CallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND) {
                CallManager.getInstance().joinSoundCall();
                SoundCallActivity.toActivity();
            } else {
                CallManager.getInstance().joinVideoCall();
                VideoCallActivity.toActivity();
            }
            //通知这边关闭页面
            finish();
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {

    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        /**
         * 接收到邀请   对方正在拨打电话
         */
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

    }


    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }


    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

    }


    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        Logger.d(" onLocalInvitationRefused -->>  ");
        Logger.d(" callType =  " + CallManager.getInstance().getCallType());
        if (mContext != null && !isDestroyed() && !isFinishing()) {
            nextCall();

        } else {

            Logger.d("  isFinishing -->> ");
        }


    }


    /**
     * 下一个通话
     */
    private void nextCall() {
        try {
            Logger.d(" nextCall = " + callType);
            PostRequest<LzyResponse<CallBean>> httpRequest = OkGo.<LzyResponse<CallBean>>post(ApiUrls.FAST_CALL)
                    .params("call_type", callType)
                    .tag(this);
            httpRequest.execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                @Override
                public void onError(Response<LzyResponse<CallBean>> response) {
                    super.onError(response);
                    Logger.d(" onError -->> ");
                    // Only errors carrying a MyServerException get a dialog or toast; a null
                    // response, a null exception or any other exception type only logs.
                    if (response == null) {
                        return;
                    }
                    if (response.getException() == null) {
                        return;
                    }
                    if (response.getException() instanceof MyServerException) {
                        MyServerException mException = (MyServerException) response.getException();
                        if (mException == null) {
                            return;
                        }
                        Logger.d(" ErrorCode = " + mException.getCode());
                        // Each listed code opens its own dialog, built with callType. Any other
                        // code shows the server message as a toast.
                        switch (mException.getCode()) {
                            case 100010:
                                FastMatchPhoneDialog fastMatchPhoneDialog = new FastMatchPhoneDialog(mContext, callType);
                                fastMatchPhoneDialog.show();
                                break;

                            case 400015:
                                // This local tip hides the field of the same name, so the rule
                                // dialog's tip is not changed here. If the data is not a CallBean,
                                // the note dialog is still shown with an empty tip.
                                String tip = "";
                                if (mException.getData() != null && mException.getData() instanceof CallBean) {
                                    CallBean callBean = (CallBean) mException.getData();
                                    if (callBean == null) {
                                        return;
                                    }
                                    tip = callBean.getTip();
                                }
                                //弹窗提示
                                FastMatchNoteDialog fastMatchNoteDialog = new FastMatchNoteDialog(mContext, callType, tip);
                                fastMatchNoteDialog.show();
                                break;
                            case 400016:
                                //升级 提示
                                FastMatchLevelDialog fastMatchLevelDialog = new FastMatchLevelDialog(mContext, callType);
                                fastMatchLevelDialog.show();
                                break;
                            case 400006:
                                //判断 是否 展示 房间卡
                                FastMatchCardDialog fastMatchCardDialog = new FastMatchCardDialog(mContext, callType);
                                fastMatchCardDialog.show();
                                break;
                            default:
                                ToastUtil.showToast(mException.getMsg());
                                break;
                        }
                    }
                }

                @Override
                public void onSuccess(Response<LzyResponse<CallBean>> response) {
                    Logger.d(" onSuccess -->> ");
                    // The new bean replaces mCallBean, its tip becomes the field tip, and it is
                    // stored in FastMatchManager before the UI refresh and the invitation. Nothing
                    // happens if the activity is already gone.
                    if (mContext != null && !isDestroyed() && !isFinishing()) {
                        if (response != null) {
                            mCallBean = response.body().data;
                            tip = mCallBean.getTip();
                            FastMatchManager.getInstance().setCallBean(mCallBean);
                        }
                        initToUI();
                        // callType 0 sends a sound invitation. Any other value first sets
                        // CallManager's face-support flag (true only when support_face equals 1),
                        // then sends a video invitation with the bean's jHConfig.
                        if (callType == 0) {
                            //给对方发送消息
                            CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH);

                        } else {
                            //给对方发送消息
                            Logger.d("  support_face = " + response.body().data.getSupport_face());
                            CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                            CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH, response.body().data.jHConfig);
                        }
                    }


                }
            });
        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(" onResume -->> ");
        // When CallManager reports the floating box as shown and overlay permission is held,
        // coming back to this screen hides the box.
        if (CallManager.getInstance().isShowFloatBox()) {
            if (hasOverlayPermission()) {
                FastFloatBoxView.getInstance().hideBoxFloatView();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the ring again. stopRing does nothing when the player is already null, so this is
        // harmless after finish.
        super.onDestroy();
        stopRing();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The player is created lazily and fed the raw ring resource by file descriptor; the asset
     * descriptor is closed once setDataSource has it. Music-type audio attributes are used on API
     * 21+ and the music stream type below that. prepareAsync returns at once and playback begins
     * in onPrepared. Any exception is swallowed, so a failed ring leaves the screen working
     * silently.
     */
    protected void startRing() {
        try {
            initMp();
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.voip_fllow);
            mMediaPlayer.setDataSource(file.getFileDescriptor(),
                    file.getStartOffset(), file.getLength());
            file.close();
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mMediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mMediaPlayer.prepareAsync();
            SoundUtils.getInstance().setCallRingVolume();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {

        }
    }

    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        Logger.d("  透传 update -->> ");
        if (arg == null) {
            return;
        }

        if (arg instanceof EventBean) {
            EventBean mEventBean = (EventBean) arg;
            Logger.d(" 透传 bean = " + mEventBean.isChange_host_for_new());
            if (mEventBean.isChange_host_for_new()) {
                CallManager.getInstance().handUpAllCall(new CallCallback() {
                    @Override
                    public void onError() {
                        Logger.d(" onError ");
                        nextCall();
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d(" onSuccess ");
                        nextCall();
                    }
                });
            }
        }
    }
}

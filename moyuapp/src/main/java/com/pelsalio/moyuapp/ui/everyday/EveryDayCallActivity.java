/*
 * Runs the outgoing "every day" call screen. It plays a looping ringtone, animates a wave view and
 * shows the user's own avatar, then asks the server (from=5) for a peer and places a sound or
 * video invitation through CallManager. RTM invitation callbacks drive what happens next:
 * acceptance joins the call and opens the matching call screen, and refusal asks for another peer.
 * A handler ticks once a second; after 180 ticks it hangs up unless CallManager reports call state
 * 1. A MessageEvent observer hangs up and redials when told the host changed, and finish stops the
 * ring, drops the observer and clears pending ticks.
 */
package com.pelsalio.moyuapp.ui.everyday;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.listener.CallCallback;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SoundUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.ExtendWaveView;

import com.orhanobut.logger.Logger;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

public class EveryDayCallActivity extends BaseActivity implements Observer, RtmCallEventListener {
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.wave_view)
    ExtendWaveView wave_view;

    private MediaPlayer mMediaPlayer;
    /**
     * Used as the message what value for the one-second tick, not as a time.
     */
    private static final int CODE_TIME = 120;
    /**
     * Counts handled ticks, so roughly the number of seconds since init.
     */
    private int countTime = 0;
    public static String CALL_FROM = "callFrom";
    public static String CALL_TYPE = "callType";
    /**
     * 0 requests a sound call and CALL_TYPE_VIDEO requests a video call. Any other value makes
     * nextCall place nothing.
     */
    private int callType;
    /**
     * Read from the CALL_FROM extra. When true, init skips the first dial. toActivity never sets
     * this extra, so through that path it is false.
     */
    private boolean isFormSmall;

    /**
     * Each handled tick schedules the next one a second later, forming a self-renewing timer. It
     * stops at 180 ticks or when finish clears the queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_TIME) {
                countTime++;
                Logger.d("  countTime =" + countTime);
                // Example: at tick 180 no new tick is queued. If the call state is not 1 the
                // screen hangs up and closes through onBackPressed; if it is 1 the timer just
                // stops.
                if (countTime < 180) {
                    //自动挂电话
                    mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
                } else {
                    //主播接听且倒计时为180秒时不自动挂断电话
                    //没有主播接听且超过180秒,自动挂断
                    if (CallManager.getInstance().getCallState() != 1) {
                        onBackPressed();
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_everyday_call;
    }

    @Override
    protected void init() {
        super.init();
        // Registered here and removed in finish, so host-change events reach this screen only
        // while it is open.
        MessageEvent.getInstance().addObserver(this);
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
        // Routes invitation callbacks to this activity; it must be set before nextCall sends an
        // invitation.
        CallManager.getInstance().setRtmCallListener(this);
        // Must run before nextCall, which reads callType and isFormSmall.
        getIntentData();

        startRing();
        wave_view.start();
        dataToView();
        if (!isFormSmall) {
            nextCall();
        }

    }

    private void getIntentData() {
        Intent intent = getIntent();
        callType = intent.getIntExtra(CALL_TYPE, 0);
        isFormSmall = intent.getBooleanExtra(CALL_FROM, false);
    }


    private void dataToView() {
        LoginBean.UserInfoBean userForSoundBean = Shareds.getInstance().getMyInfo();
        if (userForSoundBean != null) {
            ImageLoadeUtils.loadImage(userForSoundBean.getAvatar(), mIvHead);
        }
    }

    /**
     * Also called by the timer at 180 ticks, so a timeout takes the same hang-up-and-close path as
     * the Back key.
     */
    @Override
    public void onBackPressed() {
        stopRing();
        // Passing null means no callback, so nothing redials after this hang-up, unlike the
        // host-change path in update.
        CallManager.getInstance().handUpAllCall(null);
        finish();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                stopRing();
                //挂断电话
                CallManager.getInstance().handUpAllCall(null);
                finish();
                break;
            case R.id.iv_head:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // stopRing only resets the player; the player is released here when the activity is
        // destroyed.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    /**
     * 对方接受并同意通话（点了同意）
     *
     * @param localInvitation
     * @param s
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        Logger.d(" onLocalInvitationAccepted -->>  ");
        // Only invitations placed by this every-day flow are handled; invitations from any other
        // origin are ignored here.
        if (CallManager.getInstance().getCallFrom() == CallConstants.CALL_FROM_EVERY_DAY) {
            //主播方接听
            if (CallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND) {
                //语音通话
                CallManager.getInstance().joinSoundCall();
                SoundCallActivity.toActivity();
                finish();
            } else {
                //视频通话
                CallManager.getInstance().joinVideoCall();
                VideoCallActivity.toActivity();
                finish();
            }

        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        Logger.d(" onLocalInvitationRefused -->>  ");
            // Refusal places a new call of the type CallManager holds: sound or video.
            // Nothing is placed once the screen is closing.
            int callType = CallManager.getInstance().getCallType();
            Logger.d(" callType =  " + callType);
            if (mContext == null || isDestroyed() || isFinishing()) {
                Logger.d("  isFinishing -->> ");
                return;
            }
            if (callType == 0) {
                soundCall();
            } else if (callType == CallConstants.CALL_TYPE_VIDEO) {
                videoCall();
            }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
    }


    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

        // Silences the ringtone once a remote invitation is accepted; the screen itself stays
        // open.
        stopRing();
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {

    }

    /**
     * 默认发送的语音通话
     */
    public void soundCall() {
        Logger.d(" index_call-->> ");
        // Asks the server for a peer to call; "from" is 5 in both the sound and video requests.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.INDEX_CALL)
                .params("from", "5")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        ToastUtil.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        // With no peer returned, nothing is dialed. The ring and timer keep
                        // running until cancel or the 180-second timeout.
                        if (response.body().data == null
                                || response.body().data.getUser_info() == null) {
                            return;
                        }
                        CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_EVERY_DAY);

                    }
                });
    }

    /**
     * 视频通话
     */
    private void videoCall() {
        Logger.d("  callVideo-->> ");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.INDEX_VIDEO_CALL)
                .params("from", "5")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        ToastUtil.showToast(response.getException().getMessage());
                        Logger.d(" onError = "+response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        // support_face equal to 1 becomes true and is stored in CallManager before
                        // the video invitation is sent.
                        boolean isSuccess = response.body().data.getSupport_face() == 1;
                        CallManager.getInstance().setSupportFace(isSuccess);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(),
                                CallConstants.CALL_FROM_EVERY_DAY, response.body().data.jHConfig);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void nextCall() {
        // Any exception while starting the request is logged and swallowed, so the screen stays
        // open and ringing.
        try {
            Logger.d(" nextCall = "+callType);
            if (callType == 0) {
                Logger.d(" soundCall ");
                soundCall();
            } else if (callType == CallConstants.CALL_TYPE_VIDEO) {
                Logger.d(" videoCall ");
                videoCall();
            }
        } catch (Exception e) {
            Logger.d("  Exception = "+e.toString());

        }

    }

    public static void toActivity(int type) {
        Intent intent = new Intent(MyApplication.getInstance(), EveryDayCallActivity.class);
        // Needed because the start comes from the application context. Only the call type is
        // passed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CALL_TYPE, type);
        MyApplication.getInstance().startActivity(intent);
    }


    /**
     * 开始播放铃声
     */
    protected void startRing() {
        try {
            // initMp creates the player only once. Later calls reuse it after stopRing has reset
            // it, which lets setDataSource be called again.
            initMp();
            AssetFileDescriptor assetFileDescrpitor = getResources().openRawResourceFd(R.raw.voip_fllow);
            mMediaPlayer.setDataSource(assetFileDescrpitor.getFileDescriptor(), assetFileDescrpitor.getStartOffset(), assetFileDescrpitor.getLength());
            assetFileDescrpitor.close();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mMediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // Prepares in the background; playback starts in the onPrepared listener set up by
            // initMp.
            mMediaPlayer.prepareAsync();
            SoundUtils.getInstance().setCallRingVolume();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * 停止铃声
     **/
    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            // stop is called only while the player is playing, but reset always runs, returning
            // the player to its idle state so startRing can reuse it.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (mediaPlayer != null) {
                        try {
                            // Looping keeps the ringtone repeating until stopRing is called.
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


    @Override
    public void update(Observable observable, Object o) {
        Logger.d("  透传 update -->> ");
        // Only an EventBean whose change_host_for_new flag is set triggers a redial; other
        // notifications are ignored.
        if (o != null && o instanceof EventBean) {
            EventBean bean = (EventBean) o;
            Logger.d(" 透传 bean = " + bean.isChange_host_for_new());
            if (bean.isChange_host_for_new()) {
                //换主播了
                CallManager.getInstance().handUpAllCall(new CallCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.d(" onSuccess ");
                        nextCall();
                    }

                    @Override
                    public void onError() {
                        Logger.d(" onError ");
                        nextCall();
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        // Every exit path passes through here. Clearing all handler messages stops queued ticks
        // from firing after the screen has closed.
        super.finish();
        stopRing();
        MessageEvent.getInstance().deleteObserver(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}

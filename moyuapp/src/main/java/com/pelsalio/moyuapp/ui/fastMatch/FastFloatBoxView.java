/*
 * Runs a floating bubble that stays on screen while fast matching places calls. It spins the
 * user's avatar, animates a wave and counts seconds, and it hangs up after about 180 if no call
 * has connected. showBoxFloatView inflates the view, starts the timer, subscribes to message
 * events and call-invitation events, and shows the window. A refused invitation, or a message
 * event asking for a new host, makes it request another match from the server and dial that user.
 * An accepted fast-match invitation makes it join the call, open the call screen and hide.
 * hideBoxFloatView stops everything and clears the shared instance.
 */
package com.pelsalio.moyuapp.ui.fastMatch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.listener.CallCallback;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.ExtendWaveView;
import com.pelsalio.moyuapp.view.floatWindow.BaseFloatView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

public class FastFloatBoxView extends BaseFloatView implements Observer, RtmCallEventListener {



    /**
     * Single shared bubble, cleared in hideBoxFloatView so the next getInstance builds a fresh
     * one.
     */
    private static FastFloatBoxView instance;

    private static final int MSG_COUNT_TIME = 12;

    private int countTime = 0;
    /**
     * Read from FastMatchManager when the bubble is shown; nextCall uses it to choose between
     * voice and video.
     */
    private int callType;
    /**
     * A one-second tick that reschedules itself. Message n finds countTime at n-1, so the else
     * branch first runs on the 181st message, about 181 seconds after showing.
     */
    private Handler countHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNT_TIME) {
                // Once the bubble is hidden, a leftover tick clears the queue and stops instead of
                // counting further.
                if (!isShowing) {
                    removeCallbacksAndMessages(null);
                    return;
                }
                Logger.d("  countTime = " + countTime);
                if (countTime < 180) {
                    countTime++;
                    sendEmptyMessageDelayed(MSG_COUNT_TIME, 1000);
                } else {
                    // Hangs up only when the call state is not 1; otherwise the timer simply
                    // stops.
                    if (isShowing && contentView != null
                            && CallManager.getInstance().getCallState() != 1) {
                        //超过180s还没有接通  就挂断并关闭悬浮窗
                        CallManager.getInstance().handUpAllCall(null);
                        hideBoxFloatView();
                    }
                    removeCallbacksAndMessages(null);
                }
            }
        }
    };

    /**
     * Built lazily on the application context, so the bubble holds no activity.
     */
    public static FastFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (FastFloatBoxView.class) {
                if (instance == null) {
                    instance = new FastFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public FastFloatBoxView(Context context) {
        super(context);
    }


    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.wave_view)
    ExtendWaveView waveView;

    private ObjectAnimator rotateAnimator;


    /**
     * Restarts the count at zero, queues the first tick one second out, then subscribes to message
     * events and invitation callbacks.
     */
    private void initListeners() {
        countTime = 0;
        countHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 1000);
        MessageEvent.getInstance().addObserver(this);
        CallManager.getInstance().setRtmCallListener(this);

        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                // Goes on only when ClickUtils.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Logger.d(" onClick ");
                // Hiding first stops the timer and animations before the match screen reopens with
                // the current call type.
                hideBoxFloatView();
                FastMatchActivity.toActivity(FastMatchManager.getInstance().getCallType(), true);
            }
        });
    }


    /**
     * Built once per instance: one full turn every 5000 ms, linear, repeating forever. Later calls
     * only restart it.
     */
    private void startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(mIvHead, "rotation", 0f, 360f);
            rotateAnimator.setDuration(5000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        rotateAnimator.start();
    }


    private void initUI() {
        // The layout must be inflated and bound before the animations start, because they use
        // mIvHead and waveView.
        contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_heart, null);
        ButterKnife.bind(this, contentView);
        startRotateAnimation();
        initWaveAndAvatar();
    }

    private void initWaveAndAvatar() {
        waveView.setColor(Color.parseColor("#7852C8"));
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.start();
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // The avatar loads only when stored user info exists; otherwise no image is loaded.
        if (myInfo != null) {
            ImageLoadeUtils.loadImage(myInfo.getAvatar(), mIvHead);
        }
    }

    /**
     * Asks the server for a new match with callType and stores the result in FastMatchManager.
     * Type 0 then dials a voice call. Any other value dials a video call, with face support on
     * when support_face equals 1.
     */
    private void nextCall() {
        try {
            Logger.d(" nextCall = " + callType);
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.Api.MATCH_CALL)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>() {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                           Logger.d(" onError -->> ");
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            Logger.d(" onSuccess -->> ");
                            // A reply that arrives after the bubble has closed is ignored, so no
                            // call is dialled.
                            if (contentView == null || !isShowing) {
                                return;
                            }
                            if (response != null) {
                                FastMatchManager.getInstance().setCallBean(response.body().data);
                            }
                            if (callType == 0) {
                                CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH);
                            } else {
                                CallManager.getInstance().setSupportFace(response.body().data.getSupport_face()==1);
                                CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH, response.body().data.jHConfig);
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches only errors raised while building and sending the request; the reply is
            // handled later in the callbacks.
            Logger.d("  Exception = " + e.toString());
        }
    }

    /**
     * Only acceptance and refusal of this side's invitations are acted on; the other invitation
     * events do nothing.
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        Logger.d(" onLocalInvitationAccepted -->>  ");
        // Acceptances of calls not placed from fast matching are ignored.
        if (CallManager.getInstance().getCallFrom() == CallConstants.CALL_FROM_FAST_MATCH) {
            if (CallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND) {
                //快速语音通话
                CallManager.getInstance().joinSoundCall();
                //进入语音通话页面
                SoundCallActivity.toActivity();
                // Hiding after the call screen opens also stops the timeout timer, so it cannot
                // hang up the connected call.
                hideBoxFloatView();
            } else {
                //快速视频通话
                CallManager.getInstance().joinVideoCall();
                //进入视频通话页面
                VideoCallActivity.toActivity();
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        Logger.d(" onLocalInvitationRefused -->>  ");
        Logger.d(" callType =  " + CallManager.getInstance().getCallType());
        // While the bubble shows, each refusal leads to a new match request, until an invitation
        // is accepted or the timeout hits.
        if (contentView == null || !isShowing) {
            Logger.d("  isFinishing -->> ");
            return;
        }
        nextCall();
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
     * callType is read first for nextCall, and initUI creates the views before the listeners start
     * and the window is shown.
     */
    public void showBoxFloatView() {
        callType = FastMatchManager.getInstance().getCallType();
        Logger.d("  showBoxFloatView -->> ");
        initUI();
        initListeners();
        show();
    }


    /**
     * Reverses showBoxFloatView: drops the message observer, clears pending ticks, stops both
     * animations and dismisses the window.
     */
    public void hideBoxFloatView() {
        Logger.d(" hideBoxFloatView -->> ");
        MessageEvent.getInstance().deleteObserver(this);
        if (countHandler != null) {
            countHandler.removeCallbacksAndMessages(null);
        }
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
        }
        if (waveView != null) {
            if (waveView.isRunning()) {
                waveView.stopImmediately();
            }
        }
        dismiss();
        instance = null;
    }

    /**
     * Called for MessageEvent notifications; ignored while hidden, for a null argument and for
     * anything other than an EventBean.
     */
    @Override
    public void update(Observable o, Object arg) {
        Logger.d("  透传 update -->> ");
        if (contentView == null || !isShowing) {
            return;
        }
        if (arg == null) {
            return;
        }
        if (arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            Logger.d(" 透传 bean = " + bean.isChange_host_for_new());
            if (bean.isChange_host_for_new()) {
                //此处应该要挂断 并且再去进行匹配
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

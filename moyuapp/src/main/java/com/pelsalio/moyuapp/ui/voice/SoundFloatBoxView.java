/*
 * Floating call window for a voice call, kept as a single instance built on the application
 * context. showBoxFloatView inflates the window, registers for call, engine and message events,
 * and then shows it. hideBoxFloatView undoes all of that and dismisses the window, and it is
 * reached from the close button, a window tap, the remote user going offline, a refused, cancelled
 * or failed outgoing invitation, or a leave message event. Listener registration is tied to the
 * window being visible, so the callbacks stop as soon as the window is hidden. The call timer text
 * in the window is refreshed through a CallManager time callback.
 */
package com.pelsalio.moyuapp.ui.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.CallTimeCallback;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.ExtendWaveView;
import com.pelsalio.moyuapp.view.floatWindow.BaseFloatView;

import com.orhanobut.logger.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * 类描述： 悬浮窗
 * ================================
 */
public class SoundFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    /**
     * Created on the first getInstance call and then reused, so every show and hide acts on this
     * one window.
     */
    private static SoundFloatBoxView instance;


    private ExtendWaveView waveView;


    public SoundFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Builds the window with the application context rather than an activity, so the window can
     * outlive the screen that opened it.
     */
    public static SoundFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (SoundFloatBoxView.class) {
                if (instance == null) {
                    instance = new SoundFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Must run after initUI, because the engine callbacks and the invitation callbacks check
     * floatView. hideBoxFloatView clears every registration made here.
     */
    private void addListeners() {
        CallManager.getInstance().setRtmCallListener(this);
        MessageEvent.getInstance().addObserver(this);

        CallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Logger.d(" onUserJoined -->> ");

                if (BaseFloatView.isShowing) {
                    if (floatView == null) {

                    }
                }

            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                Logger.d(" onUserOffline -->> ");
                // The remote user leaving closes the window, and only while it is showing with a
                // view inflated.
                if (BaseFloatView.isShowing && floatView != null) {
                    hideBoxFloatView();

                }
            }
        });

        // The tap continues only when ClickUtils.isFastClick() returns true.
        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // The window is hidden before the call screen opens, so the window and the call
                // screen are not both active for the same call.
                hideBoxFloatView();

                SoundCallActivity.toActivity();
            }
        });

    }

    /**
     * Does nothing when the window is not showing, so repeated calls are harmless. The callbacks
     * are cleared before dismiss, so a late timer tick or call event cannot reach a window that is
     * being torn down.
     */
    public void hideBoxFloatView() {
        if (!isShowing) return;
        Logger.d("  hideBoxFloatView -->> ");
        if (waveView != null) {
            waveView.stopImmediately();
        }

        CallManager.getInstance().setRtmCallListener(null);
        CallManager.getInstance().setIRtcListener(null);
        CallManager.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);

        dismiss();
    }

    public void showBoxFloatView() {
        Logger.d("  showBoxFloatView -->> ");

        // The guard stops a second inflate and a second round of listener registration while the
        // window is already up.
        if (isShowing) {
            Logger.d(" isShowing -->> ");
            return;
        }

        initUI();
        addListeners();
        show();
    }

    public void initUI() {
        Logger.d(" initUI -->> ");
        // Inflated with no parent, so the window layer attaches the view when show runs.
        floatView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_sound, null);
        TextView timeText = floatView.findViewById(R.id.rc_time);
        ImageView headImage = floatView.findViewById(R.id.iv_head);
        waveView = floatView.findViewById(R.id.wave_view);
        ImageView closeView = floatView.findViewById(R.id.iv_voice_close);


        // 配置声波样式
        configureWave(waveView);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Closing the window also hangs up every call through CallManager, unlike a tap on
                // the window, which reopens the call screen.
                hideBoxFloatView();
                CallManager.getInstance().handUpAllCall(null);
            }
        });


        ImageLoadeUtils.loadImage(CallManager.getInstance().getToAvatar(), headImage);


        // When CallManager reports state 0, a placeholder text is shown until the first timer
        // value arrives.
        if (CallManager.getInstance().getCallState() == 0) {
            Logger.d("  getTime 1 ");
            timeText.setVisibility(View.VISIBLE);
            timeText.setText("连接中");
        }

        CallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String time) {

                // Ticks that arrive after the window is gone are ignored. Null or empty time
                // strings also leave the current text in place.
                if (floatView != null && BaseFloatView.isShowing) {
                    Logger.d("getTime --> " + time);
                    if (timeText != null && !TextUtils.isEmpty(time)) {
                        timeText.setVisibility(View.VISIBLE);
                        timeText.setText(time);
                    }
                }


            }
        });

    }

    /**
     * Sets the wave color, a 5000 ms duration and a filled style, then starts the animation.
     * hideBoxFloatView stops it with stopImmediately.
     */
    private void configureWave(ExtendWaveView waveDynamicView) {
        waveDynamicView.setColor(Color.parseColor("#7852C8"));
        waveDynamicView.setDuration(5000L);
        waveDynamicView.setStyle(Paint.Style.FILL);
        waveDynamicView.start();
    }

    //------------------------s--------------------------s拨打方 监听--------------------------s----------------------//

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        if (isShowing) {
            if (floatView == null) {

            }
        }

    }

    /**
     * A refused, cancelled or failed outgoing invitation ends the call, so the window closes in
     * each of these cases.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        if (isShowing && floatView != null) {

            hideBoxFloatView();

        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        if (isShowing && floatView != null) {

            hideBoxFloatView();
        }

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        if (isShowing && floatView != null) {

            hideBoxFloatView();
        }

    }

    //------------------------s--------------------------s接听方 监听--------------------------s----------------------//

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation localInvitation) {
        if (isShowing) {
            if (floatView == null) {

            }
        }

    }


    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation localInvitation) {
        if (isShowing) {
            if (floatView == null) {

            }
        }

    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation localInvitation) {
        if (isShowing) {
            if (floatView == null) {

            }
        }

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation localInvitation) {
        if (isShowing) {
            if (floatView == null) {

            }
        }

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation localInvitation, int errorCode) {
        if (isShowing) {
            if (floatView == null) {

            }
        }

    }


    /**
     * Only EventBean messages with isMsg_leave true close the window. Any other object sent by
     * MessageEvent is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;

            if (eventBean == null) return;

            if (eventBean.isMsg_leave()) {

                hideBoxFloatView();


            }

        }
    }
}

/*
 * Centered prompt shown to an anchor who receives a co-host or PK request, with the requester's
 * avatar and name and a 10-second countdown that closes it unanswered. Cancel sends "reject".
 * Submit sends "accept" and saves "joinNo" to isJoinAnchor. After the server confirms an accept,
 * getJoinData stores the peer's channel name. getToken then runs twice in sequence, first for this
 * anchor's channel with uid 1 and then for the peer channel with uid 0. joinMack finally starts
 * relaying this anchor's channel into the peer channel through the RTC engine.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.PLiveApp;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.net.ApiResult;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.MyMqttService;
import com.kd.current.util.SharedUtil;
import com.soldatec.livework.livebase.BaseRoomActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgUpPkLiveBinding;
import com.soldatec.penglive.live.anchor.LiveAnchorRoomActivity;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.utlis.LiveTime;
import com.soldatec.penglive.utlis.LiveTimeLister;

import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

public class LiveUpPkDlg extends BaseDlg<DlgUpPkLiveBinding> implements LiveTimeLister {

    Context context;
    LiveTypeBean liveTypeBean;
    ApiResult apiResult;
    LiveTime liveTime;
    /**
     * friendToken is the token for this anchor's own channel, read from "channel_name"; userToken
     * is the token for the peer channel in userLiveName.
     */
    String friendToken, userToken;
    String userLiveName;
    /**
     * Parsed from agoraUid in the second token reply; Integer.parseInt throws if that string is
     * not a decimal int.
     */
    int userJoinUid;

    public LiveUpPkDlg(@NonNull Context context, ApiResult apiResult, LiveTypeBean liveTypeBean) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.liveTypeBean = liveTypeBean;
        this.apiResult = apiResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);

        // Only is_pk equal to 1 selects the PK icon and text; any other value shows the join
        // variant.
        if (liveTypeBean.data.is_pk == 1) {
            vBind.pkTvDlgIcon.setImageResource(R.drawable.live_pk_img_icon);
            vBind.pkTvDlgSubmit.setText(context.getString(R.string.live_txt_pk_hint));
        } else {
            vBind.pkTvDlgIcon.setImageResource(R.drawable.live_join_img_icon);
            vBind.pkTvDlgSubmit.setText(context.getString(R.string.live_txt_join_hint));
        }
        vBind.pkTvDlgName.setText(liveTypeBean.data.user.nickname);
        Helper.getHelp().headCircleGlide(context, liveTypeBean.data.user.avatar, vBind.pkIvDlgHead);

        // 10 * 1000 ms counted in 1 s steps. onTick shows whole seconds left, for example 7400 ms
        // becomes "7S".
        liveTime = new LiveTime(10 * 1000, 1000, this);
        liveTime.start();
        vBind.pkTvDlgSubmit.setOnClickListener(this::onDlgClick);
        vBind.pkTvDlgCancel.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View view) {
        if (view.getId() == R.id.pk_tv_dlg_cancel) {
            isAgreeJoin("reject");
        } else {
            isAgreeJoin("accept");
            // "joinNo" is saved as soon as the answer is sent, before the server replies.
            // LivePkDlg refuses to send new requests while this value is stored.
            SharedUtil.save("isJoinAnchor","joinNo");
        }
        // The dialog closes right away; the request callbacks still run afterwards through the
        // stored context and apiResult.
        dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        vBind.pkTvDlgTime.setText((millisUntilFinished / 1000) + "S");
    }

    @Override
    public void onFinish() {
        // On timeout the dialog only closes; no reject is sent.
        dismiss();
    }
    // 获取rtc token
    public void getToken(String channelName, int joinChannelUid) {

        // joinChannelUid doubles as the step marker: 1 is the first request for the own channel, 0
        // the second for the peer channel.
        OkGoManager.getOkManager().requestType("https://api.streaming.example/android/api/v1/agora/tokens", RequestJson.getRoomToken(channelName, joinChannelUid)
                , StringUtils.getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LiveBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveBean> response) {
                        if (joinChannelUid == 1) {
                            friendToken = response.data.agoraToken;
                            // The second request is made only after friendToken is set, so both
                            // tokens exist when joinMack runs.
                            getToken(userLiveName, 0);
                        } else {
                            ((BaseRoomActivity) context).closeProgress();
                            userToken = response.data.agoraToken;
                            userJoinUid = Integer.parseInt(response.data.agoraUid);
                            joinMack();
                        }
                    }
                });
    }

    public void joinMack() {
        // The source is this anchor's channel with friendToken and uid 0.
        ChannelMediaInfo srcChannelMediaInfo = new ChannelMediaInfo(SharedUtil.read("channel_name", null), friendToken, 0);
        ChannelMediaRelayConfiguration relayConfiguration = new ChannelMediaRelayConfiguration();
        relayConfiguration.setSrcChannelInfo(srcChannelMediaInfo);
        ChannelMediaInfo destChannelMediaInfo = new ChannelMediaInfo(userLiveName, userToken, userJoinUid);
        // The destination is keyed by the peer channel name and joins with the uid the token
        // server returned.
        relayConfiguration.setDestChannelInfo(userLiveName, destChannelMediaInfo);
        ((LiveAnchorRoomActivity) context).rtcEngine().startChannelMediaRelay(relayConfiguration);
    }

    public void getJoinData(){
        GiftInter.joinAnchorData(liveTypeBean.data.user_connect_id,apiResult,new InterCallback<LiveTypeBean>(){

            @Override
            public void onSucceed(String url, LiveTypeBean object) {
                if (liveTypeBean.data.is_pk == 1){
                    ToastUtils.showShort(StringUtils.getString(R.string.live_join_video_pk_success_hint));
                    // Only a PK subscribes to the MQTT topic built from the stored channel id.
                    MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id",null)));
                }else {
                    ToastUtils.showShort(context.getString(R.string.live_join_video_join_success_hint));
                }
                ((BaseRoomActivity)context).showProgress(false);
                // The peer channel name must be stored before getToken, because the second token
                // request and joinMack both read it.
                userLiveName = object.userChannel.name;
                getToken(SharedUtil.read("channel_name",null),1);
            }
        });
    }

    public void isAgreeJoin(String type){
        GiftInter.agreeJoinAnchor(liveTypeBean.data.user_connect_id,type, SharedUtil.read("channel_id",null),apiResult, new InterCallback<LiveTypeBean>() {
            @Override
            public void onSucceed(String url, LiveTypeBean object) {
                // A reject ends here; only an accept continues into getJoinData.
                if (type.equals("accept")){
                    getJoinData();
                }
            }
        });
    }
}

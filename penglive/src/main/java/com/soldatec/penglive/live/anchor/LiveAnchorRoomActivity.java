/*
 * Runs the anchor's side of a live broadcast. It starts local camera publishing and reacts to
 * EventBus events for gifts, viewer joins, co-host invitations and pk scoring. It also switches
 * the screen between a single full-screen anchor view and a split co-host view. A co-host link
 * runs from an accepted invitation, through two chained token requests, into a channel media
 * relay. The first decoded remote frame then builds the split layout, and a remote user going
 * offline tears it down. The fields joinRole, isPk and user_connect_id carry state between these
 * steps, while the RTC statistics callbacks fill the stats manager's per-uid records.
 */
package com.soldatec.penglive.live.anchor;

import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.MqttBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.AppErrorBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.MyMqttService;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.SureClick;
import com.kd.current.util.TypeClick;
import com.soldatec.livework.face.CameraTextureView;
import com.soldatec.livework.stats.LocalStatsData;
import com.soldatec.livework.stats.RemoteStatsData;
import com.soldatec.livework.stats.StatsData;
import com.soldatec.livework.ui.VideoGridContainer;
import com.soldatec.livework.utils.Constants;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dlg.LiveUpPkDlg;
import com.soldatec.penglive.dlg.PkStateDlg;
import com.soldatec.penglive.dlg.TipsDlg;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.gift.GiftManager;
import com.soldatec.penglive.utlis.HelpWay;
import com.soldatec.penglive.utlis.LiveJoinTime;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//Anchor live room
public class LiveAnchorRoomActivity extends LiveAnchorActivity implements TypeClick {
    /**
     * Full-screen container for the anchor's own video while no co-host is linked; it is hidden
     * whenever the split view is shown.
     */
    VideoGridContainer liveVideoAnchor;
    GiftManager giftManager;
    /**
     * Set only in initData; its width and height are reported as the local stats resolution in
     * place of any measured value.
     */
    private VideoEncoderConfiguration.VideoDimensions mVideoDimension;
    /**
     * Pk countdown, created once the pk duration arrives and stopped when the co-host view is torn
     * down; null until a pk duration has been received.
     */
    LiveJoinTime liveJoinTime;

    /**
     * joinRole becomes "friend" when this anchor receives an invitation and "user" when this
     * anchor's invitation is accepted; the pk result layout depends on it. The tokens, friend
     * channel name and friend uid are filled by getJoinToken and consumed by joinMack.
     */
    String joinRole, userJoinToken, friendJoinToken, friendJoinLiveName, user_connect_id;
    int friendJJoinUid;


    /**
     * Order matters: the container and its stats manager are wired before startBroadcast adds the
     * local surface to it. The pk ranking topic subscribed at the end is unsubscribed again in
     * onDestroy.
     */
    @Override
    protected void liveData() {
        super.liveData();
        rtcEngine().setBeautyEffectOptions(true, Constants.DEFAULT_BEAUTY_OPTIONS);
        liveVideoAnchor = findViewById(R.id.live_video_anchor);
        liveVideoAnchor.setStatsManager(statsManager());
        startBroadcast();
        initData();
        giftManager = new GiftManager(vBind.liveAnchorSvg);
        MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkRank(SharedUtil.read("channel_id",null)));
    }


    /**
     * Dispatches on eventCode and ignores any code not listed. Because it runs on the main thread,
     * views are changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData event) {
        switch (event.eventCode) {
            //gift
            case 2003:
                // The gift is applied only when friend_id, turned into a string, equals the stored
                // userId, so a gift addressed to another id leaves this screen unchanged.
                if (SharedUtil.read("userId",null).equals(event.friend_id + ""))
                {
                    giftManager.setGiftData(String.valueOf(event.send_gift_id));
                    vBind.liveRoomRlGift.put(event.giftBean.data);
                    vBind.liveAnchorRoomTvHotNumber.setText(String.valueOf(event.channelData.profit_coin_sum));
                    vBind.liveSpeTvPeopleSum.setText(String.valueOf(event.channelData.user_count_now));
                    liveAnchorList = event.rankingList;
                    liveAnchorAdapter.setNewData(liveAnchorList);
                }
                break;
            //Someone joins the invitation list
            case 2005:
                // Receiving an invitation makes this anchor the "friend" side; isPk is 1 only when
                // is_pk is exactly 1, and any other value means a plain co-host link.
                joinRole="friend";
                if (event.liveType.data.is_pk==1)
                {
                    isPk=1;
                }
                else
                {
                    isPk=0;
                }
                // Stored so closeConnect can later end this same link.
                user_connect_id=event.liveType.data.user_connect_id;
                LiveUpPkDlg upPkDlg = new LiveUpPkDlg(this,this,event.liveType);
                upPkDlg.show();
                break;
            //My friends join video(pk)
            case 2006:
                // Being accepted makes this anchor the "user" side; the pk list dialog is reset
                // and closed before the join request goes out.
                joinRole="user";
                closeProgress();
                livePkListDlg.joinClick();
                livePkListDlg.dismiss();
                user_connect_id=event.liveType.data.user_connect_id;
                // On success, friendJoinLiveName must be stored before getJoinToken runs, because
                // the second token request in that chain is made for this channel name.
                GiftInter.joinAnchorData(user_connect_id, this, new InterCallback<LiveTypeBean>() {
                    @Override
                    public void onSucceed(String url, LiveTypeBean bean) {
                        MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id", null)));
                        if (isPk==1) {
                            ToastUtils.showShort(getString(R.string.live_join_video_pk_success_hint));
                        }else {
                            ToastUtils.showShort(getString(R.string.live_join_video_join_success_hint));
                        }
                        showProgress(false);
                        friendJoinLiveName=bean.friendChannel.name;
                        getJoinToken(SharedUtil.read("channel_name",null),1);
                    }
                });
                break;
            //Decline join video
            case 2007:
                livePkListDlg.joinClick();
                ToastUtils.showShort(getString(R.string.live_join_video_refuse_hint));
                break;
            //Someone joins the anchor live room
            case 2008:
                // The join banner starts only while it is hidden, so a join that arrives during a
                // running animation is not shown.
                if (vBind.liveLyRoomJoin.getVisibility() == View.GONE) {
                    vBind.liveTvRoomJoinName.setText(event.client_name);
                    Helper.getHelp().headCircleGlide(this, event.avatar, vBind.liveIvRoomJoinHead);
                    HelpWay.getInstance().loadAnima(vBind.liveLyRoomJoin, event.client_name, this);
                }
                break;
            //Pk initial data
            case 2010:
                // Bar position from the two scores: 500 when both are zero, 1000 when only the
                // local score is nonzero, and 0 when only the other side has points. Otherwise
                // HelpWay.numberThan sets it, with the local score passed first. Example: local 5
                // and other 0 gives 1000.
                vBind.liveIl.liveAnchorTvPkMe.setText("我方 "+HelpWay.setSumGold(event.data.user_profit_sum));
                vBind.liveIl.liveAnchorTvPkFriend.setText(HelpWay.setSumGold(event.data.friend_profit_sum)+" 对方");
                if (HelpWay.setSumGold(event.data.user_profit_sum)==0&&HelpWay.setSumGold(event.data.friend_profit_sum)==0)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(500);
                }
                else if (HelpWay.setSumGold(event.data.user_profit_sum)!=0&&HelpWay.setSumGold(event.data.friend_profit_sum)==0)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(1000);
                }
                else if (HelpWay.setSumGold(event.data.user_profit_sum)==0&&HelpWay.setSumGold(event.data.friend_profit_sum)!=0)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(0);
                }
                else if (HelpWay.setSumGold(event.data.user_profit_sum)!=0&&HelpWay.setSumGold(event.data.friend_profit_sum)!=0)
                {
                    HelpWay.numberThan(HelpWay.setSumGold(event.data.user_profit_sum),HelpWay.setSumGold(event.data.friend_profit_sum),vBind.liveIl.liveAnchorSeekPk);
                }
                break;
            //Pk score update, sides swapped
            case 2011:
                // Here the local score is read from friend_profit_sum, so every branch mirrors the
                // initial case. Example: user 5 and friend 0 puts the bar at 0, and numberThan
                // receives friend_profit_sum first.
                if (HelpWay.setSumGold(event.data.user_profit_sum)==0&&HelpWay.setSumGold(event.data.friend_profit_sum)==0)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(500);
                }
                else if (HelpWay.setSumGold(event.data.user_profit_sum)!=0&&HelpWay.setSumGold(event.data.friend_profit_sum)==0)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(0);
                }
                else if (HelpWay.setSumGold(event.data.user_profit_sum)==0&&HelpWay.setSumGold(event.data.friend_profit_sum)!=0)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(1000);
                }
                else if (HelpWay.setSumGold(event.data.user_profit_sum)!=0&&HelpWay.setSumGold(event.data.friend_profit_sum)!=0)
                {
                    HelpWay.numberThan(HelpWay.setSumGold(event.data.friend_profit_sum),HelpWay.setSumGold(event.data.user_profit_sum),vBind.liveIl.liveAnchorSeekPk);
                }
                // The labels follow the same mirroring, with friend_profit_sum on the local label.
                vBind.liveIl.liveAnchorTvPkMe.setText("我方 "+HelpWay.setSumGold(event.data.friend_profit_sum));
                vBind.liveIl.liveAnchorTvPkFriend.setText(HelpWay.setSumGold(event.data.user_profit_sum)+" 对方");
                break;
            //Pk result
            case 2012:
                // The role decides which side of the payload goes left: data.friend for the
                // "friend" role and data.user for the "user" role. Any other role leaves the
                // avatars untouched but still shows the result dialog.
                if (joinRole.equals("friend"))
                {
                    Helper.getHelp().headCircleGlide(this,event.data.friend.avatar,vBind.liveIl.liveIvAnchorPkLeft);
                    Helper.getHelp().headCircleGlide(this,event.data.user.avatar,vBind.liveIl.liveIvAnchorPkRight);
                }
                else if (joinRole.equals("user"))
                {
                    Helper.getHelp().headCircleGlide(this,event.data.user.avatar,vBind.liveIl.liveIvAnchorPkLeft);
                    Helper.getHelp().headCircleGlide(this,event.data.friend.avatar,vBind.liveIl.liveIvAnchorPkRight);
                }
                pkResultShow(joinRole,event,event.data.pk_winner,event.data.user.avatar,event.data.friend.avatar);
                break;
            //Ranking update
            case 2013:
                vBind.liveAnchorRoomTvRankNumber.setText("排行第"+event.data.ranking+"名");
                break;
        }
    }

    /**
     * The base class handles the click first; only the two close buttons get extra handling here.
     */
    @Override
    public void LiveAnchorClick(View v) {
        super.LiveAnchorClick(v);
        int id = v.getId();
        // close
        if (id == R.id.live_join_iv_close_time || id == R.id.live_join_iv_close) {
            // Confirming records through AppErrorBean.userRealSave and stops the media relay. The
            // layout itself is not changed here; joinOtherAnchor(false) does that when
            // onUserOffline fires.
            TipsDlg tipsDlg = new TipsDlg(this, new TypeClick() {
                @Override
                public void typeOnclick(int po) {
                    AppErrorBean.userRealSave(4);
                    rtcEngine().stopChannelMediaRelay();
                }
            });
            tipsDlg.show();
            tipsDlg.setCloseLivePk(isPk);
        }
    }


    // 连麦(pk)结束
    public void closeConnect() {
        // Ends the link named by user_connect_id, which case 2005 or 2006 stored; the success
        // result is not used.
        GiftInter.closeConnect(user_connect_id, this, new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {

            }
        });
    }

    private void initData() {
        // Picks entry 5 of Constants.VIDEO_DIMENSIONS. onLocalVideoStats reads this field, so it
        // must be set before local stats arrive.
        mVideoDimension = Constants.VIDEO_DIMENSIONS[5];
    }

    private void startBroadcast() {
        // The broadcaster role is set first. The local camera surface is then created for the
        // stored agora uid, or 0 if none is stored, and added to the full-screen container.
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        CameraTextureView surface = prepareUserRtcVideo(SharedUtil.read("live_agora_uid", 0), true);
        liveVideoAnchor.addUserVideoSurface(SharedUtil.read("live_agora_uid", 0), surface, false);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.e("TAG", "onUserJoined: >>>主播创建加入直播间"+channel+">uid>>"+uid);

    }
    /**
     * Only logs; the split layout is built when the first remote frame is decoded instead.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.e("TAG", "onUserJoined: >>>>连麦"+uid+">>>>>>"+SharedUtil.read("live_agora_uid",null));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        Log.e("TAG", "onUserOffline: >>>离开>>>" + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                joinOtherAnchor(false,SharedUtil.read("live_agora_uid",0),uid);
            }
        });
    }
    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        super.onChannelMediaRelayStateChanged(state, code);
        Log.e("TAG", "onChannelMediaRelayStateChanged: >>>>"+state+">>>"+code);
    }

    @Override
    public void onChannelMediaRelayEvent(int code) {
        super.onChannelMediaRelayEvent(code);
        Log.e("TAG", "onChannelMediaRelayEvent: >>>"+code );
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        Log.e("TAG", "onLeaveChannel: >>>>" );
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.e("TAG", "onFirstRemoteVideoDecoded: >>>>加入"+uid );
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                joinOtherAnchor(true,SharedUtil.read("live_agora_uid",0),uid);
            }
        });
    }


    //Show or tear down the co-host video (pk) layout
    public void joinOtherAnchor(boolean Join, int userUid, int friendUid) {
        // With Join true, the local video moves to the left slot and the remote uid's surface to
        // the right. If isPk is 1, the pk panel and countdown start and the pk role topic is
        // subscribed; otherwise only the close button appears. With Join false, all of this is
        // undone and the local surface returns to the full-screen container.
        if (Join) {
            // isJoinAnchor is stored as "joinNo" while linked and set back to "joinYes" when the
            // link ends.
            SharedUtil.save("isJoinAnchor", "joinNo");
            if (isPk==1) {
                getJoinTime();
                vBind.liveIl.liveAnchorLyPk.setVisibility(View.VISIBLE);
                MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkRoleJoin(SharedUtil.read("channel_id", null)));
            }else {
                vBind.liveIl.liveJoinIvClose.setVisibility(View.VISIBLE);
            }
            liveVideoAnchor.setVisibility(View.GONE);
            vBind.liveIl.liveJoinRyParent.setVisibility(View.VISIBLE);
            CameraTextureView leftSurfaceView = prepareUserRtcVideo(userUid, true);
            // Each slot is emptied before adding, so a repeated callback still leaves one surface
            // per slot.
            vBind.liveIl.liveJoinRyLeft.removeAllViews();
            vBind.liveIl.liveJoinRyLeft.addView(leftSurfaceView);
            SurfaceView rightSurfaceView = prepareFriendRtcVideo(friendUid);
            vBind.liveIl.liveJoinRyRight.removeAllViews();
            vBind.liveIl.liveJoinRyRight.addView(rightSurfaceView);
        } else {
            SharedUtil.save("isJoinAnchor", "joinYes");
            // Pk teardown resets the timer text, both scores and the bar to its 500 midpoint, then
            // hides the avatar row and drops both pk topics. It also restores the side layouts
            // around the head row. isPk returns to 0, so a later link starts as a plain one.
            if (isPk==1)
            {
                vBind.liveIl.liveAnchorLyPk.setVisibility(View.GONE);
                vBind.liveIl.liveJoinTvTime.setText("00:00");
                vBind.liveIl.liveAnchorTvPkMe.setText("我方 0");
                vBind.liveIl.liveAnchorTvPkFriend.setText("0 对方");
                // The animated setProgress overload exists only from API 24 (Android N).
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(500, true);
                }
                else
                {
                    vBind.liveIl.liveAnchorSeekPk.setProgress(500);
                }
                vBind.liveIl.livePkRyHead.setVisibility(View.INVISIBLE);
                MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id", null)));
                MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRoleJoin(SharedUtil.read("channel_id", null)));
                // Still null if the pk duration request has not answered.
                if (liveJoinTime!=null)
                {
                    liveJoinTime.onFinish();
                    liveJoinTime.cancel();
                }
                HelpWay.getRightParams(vBind.liveIl.liveRyRight,R.id.live_pk_ry_head);
                HelpWay.getLeftParams(vBind.liveIl.liveRyLeft,R.id.live_pk_ry_head);
                isPk=0;
            }
            else
            {
                vBind.liveIl.liveJoinIvClose.setVisibility(View.GONE);
                MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id", null)));
            }
            // The link is closed on the server and the relay is stopped before the local surface
            // is re-added. The container is cleared first, so only one local surface remains.
            closeConnect();
            liveVideoAnchor.setVisibility(View.VISIBLE);
            vBind.liveIl.liveJoinRyParent.setVisibility(View.GONE);
            vBind.liveIl.liveJoinRyLeft.removeAllViews();
            vBind.liveIl.liveJoinRyRight.removeAllViews();
            rtcEngine().stopChannelMediaRelay();
            liveVideoAnchor.removeAllViews();
            CameraTextureView surface = prepareUserRtcVideo(SharedUtil.read("live_agora_uid", 0), true);
            liveVideoAnchor.addUserVideoSurface(SharedUtil.read("live_agora_uid", 0), surface, false);
        }
    }

    // local video stats
    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        // Every stats callback returns early when the stats manager is disabled or has no record
        // for the uid; uid 0 is the local record.
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        // Width and height come from the chosen encoder dimensions; only the frame rate is the
        // measured sent rate.
        data.setWidth(mVideoDimension.width);
        data.setHeight(mVideoDimension.height);
        data.setFramerate(stats.sentFrameRate);
    }

    /**
     * Copies the session-wide delay, bitrate, CPU and packet loss figures into the local record.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        data.setLastMileDelay(stats.lastmileDelay);
        data.setVideoSendBitrate(stats.txVideoKBitRate);
        data.setVideoRecvBitrate(stats.rxVideoKBitRate);
        data.setAudioSendBitrate(stats.txAudioKBitRate);
        data.setAudioRecvBitrate(stats.rxAudioKBitRate);
        data.setCpuApp(stats.cpuAppUsage);
        data.setCpuTotal(stats.cpuTotalUsage);
        data.setSendLoss(stats.txPacketLossRate);
        data.setRecvLoss(stats.rxPacketLossRate);
    }

    /**
     * Uses the reporting uid, so both local and remote records are updated; the stats manager
     * turns each quality level into text.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (!statsManager().isEnabled()) return;

        StatsData data = statsManager().getStatsData(uid);
        if (data == null) return;

        data.setSendQuality(statsManager().qualityToString(txQuality));
        data.setRecvQuality(statsManager().qualityToString(rxQuality));
    }


    /**
     * Remote records are keyed by the remote uid and read as RemoteStatsData.
     */
    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setWidth(stats.width);
        data.setHeight(stats.height);
        data.setFramerate(stats.rendererOutputFrameRate);
        data.setVideoDelay(stats.delay);
    }

    /**
     * Audio delay, jitter, loss and quality land in the same remote record as the video figures
     * for that uid.
     */
    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setAudioNetDelay(stats.networkTransportDelay);
        data.setAudioNetJitter(stats.jitterBufferDelay);
        data.setAudioLoss(stats.audioLossRate);
        data.setAudioQuality(statsManager().qualityToString(stats.quality));
    }

    @Override
    public void finish() {
        super.finish();
        statsManager().clearAllData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the pkRank subscription made in liveData.
        super.onDestroy();
        MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRank(SharedUtil.read("channel_id",null)));
    }
    //  Launch multiple anchor link
    public void  joinMack()
    {
        // Relays this channel into the friend channel. The source uses this anchor's channel name,
        // userJoinToken and uid 0; the destination uses the friend channel name, token and uid.
        // Both tokens must already be set, and getJoinToken ensures this by calling here only
        // after its second answer.
        ChannelMediaInfo srcCh = new ChannelMediaInfo(SharedUtil.read("channel_name",null),
                userJoinToken, 0
        );

        ChannelMediaRelayConfiguration cfg = new ChannelMediaRelayConfiguration();
        cfg.setSrcChannelInfo(srcCh);

        ChannelMediaInfo destCh = new ChannelMediaInfo(friendJoinLiveName ,
                friendJoinToken,friendJJoinUid);
        cfg.setDestChannelInfo(friendJoinLiveName, destCh);

        rtcEngine().startChannelMediaRelay(cfg);

    }
    // Get the token agora to join multiple anchors
    public void getJoinToken(final String roomName, final int isZeroUid) {
        // Chains two requests. isZeroUid 1 fetches this anchor's token for roomName and then
        // requests the friend channel token with isZeroUid 0. That second answer stores the friend
        // token and uid, closes the progress and starts the relay. Only onSucceed continues the
        // chain, so a failed request starts no relay.
        OkGoManager.getOkManager().requestType("https://api.example/android/api/v1/agora/tokens", RequestJson.getRoomToken(roomName, isZeroUid), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LiveBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<LiveBean> response) {
                if (isZeroUid == 1) {
                    userJoinToken = response.data.agoraToken;
                  getJoinToken(friendJoinLiveName,0);
                } else {
                    closeProgress();
                    friendJoinToken = response.data.agoraToken;
                    // agoraUid arrives as a string; parseInt throws NumberFormatException if it is
                    // not a decimal integer.
                    friendJJoinUid = Integer.parseInt(response.data.agoraUid);
                    joinMack();
                }
            }
        });
    }
    //Get Pk time
    public  void getJoinTime()
    {
        // Requests the pk duration for this channel and starts the countdown on the time label.
        // Example: a pk_duration of 300 seconds becomes 300000 ms, ticking every 1000 ms.
        GiftInter.joinPkTime(SharedUtil.read("channel_id", null), this, new InterCallback<MqttBean>() {
            @Override
            public void onSucceed(String url, MqttBean bean) {
                liveJoinTime = new LiveJoinTime(bean.pk_duration*1000, 1000, vBind.liveIl.liveJoinTvTime);
                liveJoinTime.start();
            }
        });
    }

    //Pk result dialog
    public void pkResultShow(String userSelect,EventData eventData,String pkState,String userHead,String friendHead)
    {
        // The result dialog appears at once, but avatar and badge changes wait until it is
        // confirmed. ruleShow always puts the win badge left and the loss badge right. So when the
        // winner sits on the right, the avatars are reloaded with the winner on the left and the
        // two side layouts swap places around the head row. Example: role "user" with winner
        // "friend" puts data.friend on the left. A "deuce" result skips the badges.
        PkStateDlg pkStateDlg = new PkStateDlg(this, new SureClick() {
            @Override
            public void sureOnclick(int po) {
                if (!pkState.equals("deuce"))
                {
                    vBind.liveIl.livePkRyHead.setVisibility(View.VISIBLE);
                    if (userSelect.equals("friend"))
                    {
                        if (pkState.equals("friend"))
                        {
                            ruleShow();
                        }
                        else if (pkState.equals("user"))
                        {
                            ruleShow();
                            HelpWay.getRightParams(vBind.liveIl.liveRyLeft,R.id.live_pk_ry_head);
                            HelpWay.getLeftParams(vBind.liveIl.liveRyRight,R.id.live_pk_ry_head);
                                Helper.getHelp().headCircleGlide(LiveAnchorRoomActivity.this,eventData.data.user.avatar,vBind.liveIl.liveIvAnchorPkLeft);
                                Helper.getHelp().headCircleGlide(LiveAnchorRoomActivity.this,eventData.data.friend.avatar,vBind.liveIl.liveIvAnchorPkRight);
                        }
                    }
                    else
                    {
                       if (pkState.equals("friend"))
                       {
                           Helper.getHelp().headCircleGlide(LiveAnchorRoomActivity.this,eventData.data.user.avatar,vBind.liveIl.liveIvAnchorPkRight);
                           Helper.getHelp().headCircleGlide(LiveAnchorRoomActivity.this,eventData.data.friend.avatar,vBind.liveIl.liveIvAnchorPkLeft);
                           ruleShow();
                           HelpWay.getRightParams(vBind.liveIl.liveRyLeft,R.id.live_pk_ry_head);
                           HelpWay.getLeftParams(vBind.liveIl.liveRyRight,R.id.live_pk_ry_head);
                       }
                       else if (pkState.equals("user"))
                       {
                           ruleShow();
                       }
                    }

                }
                // With isPk at 1, both pk topics are unsubscribed on confirm, deuce included.
                if (isPk==1) {
                    MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id", null)));
                    MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRoleJoin(SharedUtil.read("channel_id", null)));
                }
            }
        });
        pkStateDlg.show();
        pkStateDlg.setPkState(userSelect,pkState,userHead,friendHead);
    }


    //  pk Victory or Defeat Text
    public void  ruleShow()
    {
        // Applies fixed win styling to the left badge and loss styling to the right; callers place
        // the winner's avatar on the left.
        vBind.liveIl.liveIvLeft.setImageResource(R.drawable.live_join_img_win_small);
        vBind.liveIl.liveTvLeftBg.setBackgroundResource(R.drawable.orange_fillet_25_bg);
        vBind.liveIl.liveTvLeftBg.setText("胜利");
        vBind.liveIl.liveIvRight.setImageResource(R.drawable.live_join_img_fail_small);
        vBind.liveIl.liveTvRightBg.setBackgroundResource(R.drawable.silvery_fillet_25_bg);
        vBind.liveIl.liveTvRightBg.setText("失败");
    }

}

/*
 * Runs one spectator's view of a live room inside a slidable room list. onAdd records the
 * broadcaster and channel, subscribes to the ranking MQTT topic and loads fans, heat and follow
 * state. A virtual room then plays a looping video; any other room first asks the server whether a
 * PK is running, then fetches an Agora token and joins the channel. The RTC callbacks onUserJoined
 * and onUserOffline share isPk, userUid and friendUid to choose between one full-screen stream and
 * a split two-anchor layout. onRemove, slideView and reduction reset that shared state so the next
 * room starts clean.
 */
package com.soldatec.penglive.live.spectator.slide;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.MqttBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.ApiResult;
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
import com.lzy.okgo.utils.HttpUtils;
import com.soldatec.livework.ui.VideoGridContainer;
import com.soldatec.livework.utils.Constants;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dlg.BackLiveDlg;
import com.soldatec.penglive.dlg.PkStateDlg;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.gift.GiftManager;
import com.soldatec.penglive.mine.user.UserInfoActivity;
import com.soldatec.penglive.utlis.AppInter;
import com.soldatec.penglive.utlis.HelpWay;
import com.soldatec.penglive.utlis.LiveJoinTime;

import io.agora.rtc.IRtcEngineEventHandler;

import java.text.SimpleDateFormat;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;

public class LiveSpectatorRoomManager extends LiveSpectatorManager {
    BackLiveDlg backLiveDlg;  //返回弹窗
    int sumGold = 0;          //金币数量
    String send_gift_id = null;   //礼物ID
    String send_quantity = "1";   //礼物数量
    String send_gift_svg = null;  //svg
    /**
     * isPk is -1 until the PK lookup answers or after reduction resets it, 0 for a mic link and 1
     * for a PK, as the lookup callback notes; agoraUid holds the uid that joinRoom parsed from the
     * token response.
     */
    int isPk = -1, agoraUid;     //pk状态
    /**
     * onRemove sets this, so only rooms entered after a slide reconnect the websocket in onAdd;
     * the first room keeps the existing connection.
     */
    boolean isSendMsg = false;   //是否重连socket
    /**
     * PK countdown created in joinPkTime; reduction and onDestroy cancel it when it exists.
     */
    LiveJoinTime liveJoinTime;
    int titleGroupId;
    String broadcaster_head;
    /**
     * Known only after selectUserData decides that a joined uid belongs to the other anchor; the
     * partner-head click does nothing while it is blank.
     */
    String broadcaster_other_id;//PK连麦参数
    /**
     * Set in onAdd and also saved under "channel_id" in SharedUtil; gift sends, MQTT topics and
     * the giftShow room filter all read this field.
     */
    String channel_id;        //直播间ID
    /**
     * userUid is the Agora uid of this room's own broadcaster stream, and 0 means no main stream
     * is rendered yet; friendUid is the second anchor's uid, and reduction sets it back to 0.
     */
    int userUid, friendUid;   //自己ID,好友ID
    /**
     * Unit price of the gift picked in refreshGiftList; the send callback multiplies it by
     * send_quantity to lower the local balance.
     */
    int price;
    GiftManager giftManager;
    /**
     * "user" or "friend": which side of the PK event the viewed broadcaster is, as set by
     * mqttPkResult.
     */
    String joinRole;

    public LiveSpectatorRoomManager(Activity context, ApiResult apiResult, FragmentManager fragmentManager, int titleGroupId) {
        super(context, apiResult, fragmentManager);
        rtcEngine().setBeautyEffectOptions(true, Constants.DEFAULT_BEAUTY_OPTIONS);
        vBind.liveVideoSpectator.setStatsManager(statsManager());
        // Role 2 is the audience role in Agora's RTC engine, so this client only receives streams.
        rtcEngine().setClientRole(2);
        // Reads the cached coin balance with "0" as the default; Integer.parseInt throws
        // NumberFormatException if the stored value is not an integer.
        vBind.giftTvSumGold.setText(Helper.getHelp().toNumber(sumGold = Integer.parseInt(SharedUtil.read("coin_balance", "0"))));
        this.titleGroupId = titleGroupId;
        //初始化控制器
        StandardVideoController controller = new StandardVideoController(mContext);
        // Double tap does not toggle play and pause on the looping video.
        controller.setDoubleTapTogglePlayEnabled(false);
        //设置控制器
        vBind.liveVideoPlayer.setVideoController(controller);
        //播放完成后循环播放
        vBind.liveVideoPlayer.setLooping(true);
    }

    /**
     * Used for virtual rooms, where onAdd passes the room's name field as the URL. It hides the
     * RTC grid and shows the player instead.
     */
    public void videoShow(String url) {
        vBind.liveVideoSpectator.setVisibility(View.GONE);
        vBind.liveVideoPlayer.setVisibility(View.VISIBLE);
        Log.e("TAG", "videoShow: >>>" + url);
        vBind.liveVideoPlayer.setUrl(url);
        vBind.liveVideoPlayer.start();
    }

    @Override
    protected void liveData() {
        // The superclass setup runs first, then the gift, IM and SVG views are bound. GiftManager
        // must exist before giftShow can start animations.
        super.liveData();
        HelpWay.getInstance().getGiftShow(vBind.liveRoomRlGift, mContext);
        IMRvList(vBind.liveRoomRvIm);
        giftManager = new GiftManager(vBind.liveRoomSvg);
        vBind.liveSpeRoomTvIm.setOnClickListener(this::liveRoomClick);
        vBind.giftDlgTvSend.setOnClickListener(this::liveRoomClick);
        vBind.liveIl.liveJoinIvCloseTime.setVisibility(View.GONE);
    }

    @Override
    public void liveRoomClick(View v) {
        // The superclass handles the click first. This override then branches on the view id for
        // the buttons only this room screen owns.
        super.liveRoomClick(v);
        if (v.getId() == R.id.live_spe_room_tv_im) {
            showInputMsgDialog();
        } else if (v.getId() == R.id.gift_dlg_tv_send) {
            // A gift must be chosen through refreshGiftList before sending; otherwise only a hint
            // toast appears.
            if (StringUtils.isSpace(send_gift_id)) {
                ToastUtils.showShort(activity.getString(R.string.live_txt_select_gift_hint));
                return;
            }
            GiftInter.sendUserGift((code, data) -> {
                // Runs only in the success callback. With quantity "10", price 5 and balance 100,
                // sumGold becomes 50, is saved as "50" and shown. The balance is lowered locally
                // rather than read back from the server.
                SharedUtil.save("coin_balance", String.valueOf(sumGold -= Integer.parseInt(send_quantity) * price));
                vBind.giftTvSumGold.setText(Helper.getHelp().toNumber(sumGold));
            }, apiResult, broadcaster_id, send_gift_id, send_quantity, channel_id);
        } else if (v.getId() == R.id.live_room_tv_follow) {
            // Type 1 follows and stays in the room; only type 2, which the back dialog can pass,
            // finishes the activity after success.
            followSure(1);
        } else if (v.getId() == R.id.live_room_iv_user) {
            bundle = new Bundle();
            bundle.putInt("intoUserType", 301);
            bundle.putString("userId", broadcaster_id);
            Helper.getHelp().Jump(mContext, UserInfoActivity.class, bundle);
        } else if (v.getId() == R.id.live_room_iv_close) {
            backLiveHint(true);
        } else if (v.getId() == R.id.live_join_ly_anchor_head) {
            // The second anchor's id is only filled once a PK or mic partner has been identified.
            if (StringUtils.isSpace(broadcaster_other_id))
                return;
            bundle = new Bundle();
            bundle.putString("userId", broadcaster_other_id);
            Helper.getHelp().Jump(mContext, UserInfoActivity.class, bundle);
        }
    }

    public void followSure(int type) {
        // On success the follow button is hidden, and that hidden state is what backLiveHint later
        // reads as "already following".
        GiftInter.followFans(broadcaster_id, apiResult, new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String code, UserBean data) {
                vBind.liveRoomTvFollow.setVisibility(View.GONE);
                ToastUtils.showShort(mContext.getString(R.string.live_txt_follow_hint));
                // Type 2 comes from the back dialog's follow-and-leave choice, so the activity
                // closes only after the follow request succeeds.
                if (type == 2)
                    mContext.finish();
            }
        });
    }

    //返回弹窗文案
    public void backLiveHint(boolean isClose) {
        // isClose true is the user tapping close; false is the broadcaster going offline. The
        // offline variant cannot be cancelled, so the viewer has to pick an option.
        backLiveDlg = new BackLiveDlg(mContext, apiResult, new TypeClick() {
            @Override
            public void typeOnclick(int position) {
                followSure(position);
            }
        }, titleGroupId);
        backLiveDlg.show();
        if (isClose) {
            // A GONE follow button means the viewer already follows the broadcaster, so the dialog
            // can skip the follow prompt.
            backLiveDlg.isFollowAnchor(vBind.liveRoomTvFollow.getVisibility() == View.GONE ? true : false, broadcaster_head);
        } else {
            backLiveDlg.liveRoomClose(vBind.liveRoomTvFollow.getVisibility() == View.GONE ? true : false, broadcaster_head);
            backLiveDlg.setCancelable(false);
        }
    }

    //礼物初始化
    public void refreshGiftList(EventData eventData) {
        // Stores the chosen gift so the send button can check that one is selected and compute the
        // cost from price.
        send_gift_id = String.valueOf(eventData.send_gift_id);
        price = eventData.price;
        send_gift_svg = eventData.send_gift_svg;
    }

    //发送礼物之后展示
    public void giftShow(EventData eventData) {
        // Gift events for any room arrive here, so only those whose channel matches this room are
        // shown. channel_id must already be set by onAdd.
        if (channel_id.equals("" + eventData.channel_id)) {
            // The SVG animation starts only when the event carries an SVG; the gift banner, heat,
            // online count and top-fan avatars update either way.
            if (!StringUtils.isSpace(eventData.send_gift_svg))
                giftManager.setGiftData(String.valueOf(eventData.send_gift_id));
            vBind.liveRoomRlGift.put(eventData.giftBean.data);
            vBind.liveRoomTvHotNumber.setText(String.valueOf(eventData.channelData.profit_coin_sum));//热度值
            vBind.liveSpeTvSum.setText(String.valueOf(eventData.channelData.user_count_now));//当前在线人数
            // Replaces the avatar list with the ranking carried by the event, and keeps the shared
            // list reference in sync.
            liveSpeAdapter.setNewData(liveSpeList = eventData.rankingList);
        }
    }

    //mqtt推送PK消息
    public void mqttPkMsg(EventData eventData) {
        // The PK event is written from its user side. If the viewed broadcaster is that user, user
        // sums are "ours"; otherwise the two sides swap. The bar runs 0 to 1000 with 500 as even.
        // A side with a score against a zero side pushes the bar fully toward the scorer. For
        // example, user 300 and friend 0 give 1000 when watching the user and 0 when watching the
        // friend.
        if (Integer.parseInt(broadcaster_id) == eventData.data.user_id) {
            vBind.liveIl.liveAnchorTvPkMe.setText("我方 " + HelpWay.setSumGold(eventData.data.user_profit_sum));
            vBind.liveIl.liveAnchorTvPkFriend.setText(HelpWay.setSumGold(eventData.data.friend_profit_sum) + " 对方");
            if (HelpWay.setSumGold(eventData.data.user_profit_sum) != 0 && HelpWay.setSumGold(eventData.data.friend_profit_sum) != 0) {
                HelpWay.numberThan(HelpWay.setSumGold(eventData.data.user_profit_sum), HelpWay.setSumGold(eventData.data.friend_profit_sum), vBind.liveIl.liveAnchorSeekPk);
            } else if (HelpWay.setSumGold(eventData.data.user_profit_sum) != 0 && HelpWay.setSumGold(eventData.data.friend_profit_sum) == 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(1000);
            } else if (HelpWay.setSumGold(eventData.data.user_profit_sum) == 0 && HelpWay.setSumGold(eventData.data.friend_profit_sum) != 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(0);
            } else {
                vBind.liveIl.liveAnchorSeekPk.setProgress(500);
            }
        } else {
            // Mirror of the branch above for a viewer in the friend's room: friend sums go on our
            // side and numberThan gets them first.
            vBind.liveIl.liveAnchorTvPkMe.setText("我方 " + HelpWay.setSumGold(eventData.data.friend_profit_sum));
            vBind.liveIl.liveAnchorTvPkFriend.setText(HelpWay.setSumGold(eventData.data.user_profit_sum) + " 对方");
            if (HelpWay.setSumGold(eventData.data.user_profit_sum) != 0 && HelpWay.setSumGold(eventData.data.friend_profit_sum) != 0) {
                HelpWay.numberThan(HelpWay.setSumGold(eventData.data.friend_profit_sum), HelpWay.setSumGold(eventData.data.user_profit_sum), vBind.liveIl.liveAnchorSeekPk);
            } else if (HelpWay.setSumGold(eventData.data.user_profit_sum) != 0 && HelpWay.setSumGold(eventData.data.friend_profit_sum) == 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(0);
            } else if (HelpWay.setSumGold(eventData.data.user_profit_sum) == 0 && HelpWay.setSumGold(eventData.data.friend_profit_sum) != 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(1000);
            } else {
                vBind.liveIl.liveAnchorSeekPk.setProgress(500);
            }
        }
    }

    //mqtt推送PK结果消息
    public void mqttPkResult(EventData eventData) {
        // Puts the viewed broadcaster's avatar on the left in both cases. joinRole records which
        // event side that was, so pkResultShow knows whether a win means left or right.
        if (Integer.parseInt(broadcaster_id) == eventData.data.user_id) {
            Helper.getHelp().headCircleGlide(mContext, eventData.data.user.avatar, vBind.liveIl.liveIvAnchorPkLeft);
            Helper.getHelp().headCircleGlide(mContext, eventData.data.friend.avatar, vBind.liveIl.liveIvAnchorPkRight);
            joinRole = "user";
        } else {
            Helper.getHelp().headCircleGlide(mContext, eventData.data.user.avatar, vBind.liveIl.liveIvAnchorPkRight);
            Helper.getHelp().headCircleGlide(mContext, eventData.data.friend.avatar, vBind.liveIl.liveIvAnchorPkLeft);
            joinRole = "friend";
        }

        pkResultShow(joinRole, eventData, eventData.data.pk_winner, eventData.data.user.avatar, eventData.data.friend.avatar);
    }

    //mqtt推送贡献榜排名
    public void mqttLiveRank(EventData eventData) {
        // Only the rank number from the MQTT message is shown; nothing else in the message is used
        // here.
        vBind.liveRoomTvRankNumber.setText("排行第" + eventData.data.ranking + "名");
    }

    //弹窗点击事件
    @Override
    public void typeOnclick(int position) {
        super.typeOnclick(position);
        // The position from the dialog indexes giftPackList, whose quantity becomes the count sent
        // with the next gift.
        send_quantity = String.valueOf(giftPackList.get(position).quantity);
        vBind.giftDlgTvSum.setText(send_quantity);
    }

    @Override
    public void onAdd(LiveTypeBean liveList) {
        // Called when a room becomes the visible page. The superclass runs first; then every
        // per-room field is refilled before any request whose callback reads it.
        super.onAdd(liveList);
        broadcaster_id = liveList.broadcaster.broadcaster_id;
        // Saved in SharedUtil as well, because reduction reads the stored value when it drops the
        // PK topics.
        SharedUtil.save("channel_id", channel_id = liveList.channel_id);
        Log.e("TAG", "onAdd:11 >>>" + liveList.channel_id);
        broadcaster_head = liveList.broadcaster.user.avatar;
        Helper.getHelp().headCircleGlide(activity, broadcaster_head, vBind.liveRoomIvUser);//头像
        vBind.liveRoomTvName.setText(liveList.broadcaster.user.nickname);//昵称
        //订阅贡献榜
        MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkRank(channel_id));
        //礼物
        Helper.getHelp().headCircleGlide(activity, broadcaster_head, vBind.giftDlgIvHead);//头像
        vBind.giftDlgTvAnchorName.setText(liveList.broadcaster.user.nickname);//昵称
        // The chat list is cleared per room, then refilled with the fixed warning and, when
        // present, the room notice, under their two separate codes.
        liveImBeanList.clear();
        handleWarnMessage(mContext.getString(R.string.live_warn_message), 100070);
        if (!StringUtils.isSpace(liveList.notice))
            handleWarnMessage(liveList.notice, 100071);
        // Skipped for the first room opened; after a slide, onRemove has closed the socket, so it
        // is reconnected here.
        if (isSendMsg) {
            socketMainManager.reconnectWs();
            AppErrorBean.userRealSave(16);
        }
        //底部粉丝
        GiftInter.liveUserList(channel_id, 1, 3, apiResult, new InterCallback<List<LiveTypeBean>>() {
            @Override
            public void onSucceed(String code, List<LiveTypeBean> data) {
                // Any exception while copying avatars, such as a missing user object, is shown as
                // a toast instead of crashing.
                try {
                    liveSpeList.clear();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            liveSpeList.add(data.get(i).user.avatar);
                        }
                    }
                    liveSpeAdapter.setNewData(liveSpeList);
                } catch (Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
        //直播间热度值当前在线人数
        GiftInter.liveAnchorMsg(channel_id, apiResult, (String code, LiveTypeBean data) -> {
            vBind.liveRoomTvHotNumber.setText(String.valueOf(data.profit_coin_sum));//热度值
            vBind.liveSpeTvSum.setText(String.valueOf(data.user_count_now));//当前在线人数
        });
        //是否关注
        GiftInter.selectIsFans(broadcaster_id, SharedUtil.read("userId", null), 1,
                1, apiResult, new InterCallback<List<UserBean>>() {
                    @Override
                    public void onSucceed(String code, List<UserBean> data) {
                        // An empty fan lookup means the viewer does not follow the broadcaster, so
                        // the follow button appears; a null list would throw here.
                        if (data.size() == 0) {
                            vBind.liveRoomTvFollow.setText(mContext.getString(R.string.mine_txt_follow));
                            vBind.liveRoomTvFollow.setVisibility(View.VISIBLE);
                        } else
                            vBind.liveRoomTvFollow.setVisibility(View.GONE);
                    }
                });
        //虚拟直播间播放视频，否则进入直播房间
        if (!StringUtils.isSpace(liveList.is_virtual) && liveList.is_virtual.equals("1")) {
            Log.e("TAG", "onAdd: >>>视频");
            videoShow(liveList.name);
        } else {
            Log.e("TAG", "onAdd: >>>直播");
            // The live path shows the RTC grid and hides the player, then joinPkTime checks the PK
            // state and joins the channel afterwards.
            vBind.liveVideoSpectator.setVisibility(View.VISIBLE);
            vBind.liveVideoPlayer.setVisibility(View.GONE);
            joinPkTime(true, liveList);
        }
    }

    //进入房间
    public void joinRoom(LiveTypeBean liveList) {
        // Posts the room name for an Agora token, then joins the channel named by the room name
        // with the returned token and uid. A non-numeric agoraUid makes Integer.parseInt throw
        // before the join.
        OkGoManager.getOkManager().requestType("https://live-api.example/android/api/v1/agora/tokens", RequestJson.getRoomToken(liveList.name), activity.getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LiveBean>>(apiResult) {
            @Override
            public void onSucceed(DataBaseBean<LiveBean> data) {
                Log.e("TAG", "onSucceed: >>>进入房间");
                rtcEngine().joinChannel(data.data.agoraToken, liveList.name, "", agoraUid = Integer.parseInt(data.data.agoraUid));
            }
        });
    }

    //判断当前是PK还是连麦
    public void joinPkTime(boolean isJoin, LiveTypeBean liveList) {
        // With isJoin true the channel is joined after the lookup on success, error or failure
        // alike. onUserJoined passes false with a null liveList only to refresh the PK state.
        GiftInter.joinPkTime(channel_id, new ApiResult() {
            @Override
            public void onError(String code, String url, String msg) {
                // The room is still joined when the PK lookup returns an error or fails.
                if (isJoin)
                    joinRoom(liveList);
            }

            @Override
            public void onFail(String code, String url, String msg) {
                if (isJoin)
                    joinRoom(liveList);
            }

            @Override
            public boolean onContinue() {
                // Reports true once mContext is null and false while it is set.
                return mContext == null ? true : false;
            }
        }, new InterCallback<MqttBean>() {
            @Override
            public void onSucceed(String code, MqttBean data) {
                //判断pk是否已进行 ,0连麦，1pk
                isPk = data.is_pk;
                if (isPk == 1) {
                    Log.e("TAG", "onSucceed: >>>>pk");
                    // A visible PK panel means this PK is already set up, so topics, the score and
                    // the timer are not created twice.
                    if (vBind.liveIl.liveAnchorLyPk.getVisibility() != View.VISIBLE) {
                        //订阅PK
                        MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkJoin(channel_id));
                        //订阅pk状态
                        MyMqttService.getMyMqtt().subscribeMqtt(Helper.getHelp().pkRoleJoin(channel_id));
                        joinPkDataMsg(data);//赋值
                        // Remaining time is the parsed start_at plus pk_duration seconds, minus
                        // now, ticking each 1000 ms. For example, start T, duration 300 and now
                        // T+120000 ms leave 180000 ms.
                        liveJoinTime = new LiveJoinTime((TimeUtils.string2Millis(data.start_at, new SimpleDateFormat(mContext.getString(R.string.tool_time_data_format))) + data.pk_duration * 1000) - TimeUtils.getNowMills(), 1000L, vBind.liveIl.liveJoinTvTime);
                        liveJoinTime.start();
                        vBind.liveIl.liveAnchorLyPk.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e("TAG", "onSucceed: >>>>连麦");
                }
                // Joining comes last, so isPk is already known when the first onUserJoined
                // callbacks arrive.
                if (isJoin)
                    joinRoom(liveList);
            }
        });
    }

    //获取主播或好友个人资料
    public void getAnchorUser(String user_id) {
        // Shows the other anchor's head and nickname; the head click then opens that profile
        // through broadcaster_other_id.
        AppInter.getUserInfo(new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String code, UserBean data) {
                vBind.liveIl.liveJoinLyAnchorHead.setVisibility(View.VISIBLE);
                vBind.liveIl.liveJoinTvAnchorName.setText(data.nickname);//好友昵称
                Helper.getHelp().headCircleGlide(mContext, data.avatar, vBind.liveIl.liveJoinIvAnchorHead);//头像
            }
        }, user_id, apiResult);
    }

    //渲染房间好友资料
    public void selectUserData(int id) {
        // Resolves an Agora uid to an app user. If the first result's user_id equals
        // broadcaster_id, the stream is this room's broadcaster and goes in the left pane.
        // Otherwise it is the partner and goes in the right pane. An empty result is treated as
        // the partner with no profile loaded.
        AppInter.selectUserData(apiResult, new InterCallback<List<UserBean>>() {
            @Override
            public void onSucceed(String code, List<UserBean> data) {
                if (data.size() > 0) {
                    if (broadcaster_id.equals(data.get(0).user_id)) {//自己
                        joinOtherAnchor(true, id, 0);
                        userUid = id;
                    } else {//好友
                        joinOtherAnchor(true, 0, id);
                        friendUid = id;
                        //获取对方主播ID
                        getAnchorUser(broadcaster_other_id = data.get(0).user_id);
                    }
                } else {//好友
                    joinOtherAnchor(true, 0, id);
                    friendUid = id;
                }
            }
        }, String.valueOf(id));
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.e("TAG", "onJoinChannelSuccess: >>>");
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.e("TAG", "onUserJoined: >>>>进入房间" + uid + ">>isPk>>" + isPk);
        // Agora callbacks do not arrive on the main thread, so the view work is posted to the UI
        // thread.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A known PK or mic state, 0 or 1, sends every joining uid to the split layout
                // through selectUserData.
                if (isPk != -1) {
                    switch (isPk) {
                        case 1:
                        case 0:
                            Log.e("TAG", "selectUserData: >>>pk");
                            selectUserData(uid);
                            break;
                    }
                } else {
                    // With no PK state but a main stream already shown, a second stream means a
                    // link started. The PK state is re-queried without rejoining, and both uids
                    // are placed. For example, 1001 shown then 2002 joining triggers
                    // selectUserData(1001) and selectUserData(2002).
                    if (userUid > 0) {
                        Log.e("TAG", "run: 》》2》》" + uid);
                        joinPkTime(false, null);
                        selectUserData(userUid);
                        selectUserData(uid);
                    } else {
                        Log.e("TAG", "run: 》》1》》" + uid);
                        // The first remote user in a fresh room becomes the full-screen stream and
                        // is remembered as userUid.
                        renderRemoteUser(vBind.liveVideoSpectator, userUid = uid);
                    }
                }
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // During a PK or mic link, losing the main broadcaster clears the split view and
                // shows the offline dialog. Losing the partner restores the single view with
                // userUid.
                if (isPk != -1) {
                    if (userUid == uid) {
                        backLiveHint(false);
                        joinOtherAnchor(false, 0, 0);
                    } else {
                        joinOtherAnchor(false, userUid, 0);
                    }
                } else {
                    // Without a link, the dialog appears only when the main broadcaster leaves and
                    // no partner is recorded; otherwise the single view is rebuilt from userUid.
                    if (userUid == uid && friendUid == 0) {
                        backLiveHint(false);
                        removeRemoteUser(vBind.liveVideoSpectator, uid);
                    } else {
                        joinOtherAnchor(false, userUid, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        Log.e("TAG", "onLeaveChannel: >>>>");
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.e("TAG", "onFirstRemoteVideoDecoded: >>>>加入");
    }

    private void renderRemoteUser(VideoGridContainer container, int uid) {
        // Creates the render surface for uid and adds it to the grid under the same uid, so
        // removeRemoteUser can find it again.
        SurfaceView surface = prepareRtcVideo(uid, false);
        container.addUserVideoSurface(uid, surface, false);
    }

    private void removeRemoteUser(VideoGridContainer container, int uid) {
        // Frees the uid's RTC video before removing its view from the grid.
        removeRtcVideo(uid, false);
        container.removeUserVideo(uid, false);
    }

    @Override
    public void onBackPressed() {
        //视频播放
        if (!vBind.liveVideoPlayer.onBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gift banner and player pause and resume together with the screen.
        vBind.liveRoomRlGift.onPause();
        vBind.liveVideoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        vBind.liveRoomRlGift.onResume();
        vBind.liveVideoPlayer.resume();
    }

    @Override
    public void onDestroy() {
        //取消订阅贡献榜
        MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRank(channel_id));
        if (liveJoinTime != null)
            liveJoinTime.cancel();
        // onRemove has already reset isPk, and its reduction read the stored channel_id that the
        // activity set to "0", so this room's PK topics are dropped here by the field.
        MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(channel_id));
        MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRoleJoin(channel_id));
        // The back dialog is dismissed before the superclass tears down the activity, which keeps
        // an open window from outliving it.
        if (backLiveDlg != null && backLiveDlg.isShowing())
            backLiveDlg.dismiss();
        statsManager().clearAllData();
        vBind.liveRoomRlGift.onDestroy();
        super.onDestroy();
        // The player is released last, after the superclass's own teardown.
        vBind.liveVideoPlayer.release();
    }

    @Override
    public void onRemove() {
        // Called when this room slides out of view. It drops the ranking topic, closes the
        // websocket and leaves the Agora channel.
        super.onRemove();
        //取消订阅贡献榜
        MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRank(channel_id));
        // Makes the next onAdd reconnect the socket that closeConnect shuts here.
        isSendMsg = true;
        socketMainManager.closeConnect(false);//关闭ws
        rtcEngine().leaveChannel();
        //还原状态
        slideView();
        vBind.liveRoomRlGift.clearTask();
        //退出播放
        if (vBind.liveVideoSpectator.getVisibility() == View.VISIBLE) {
            vBind.liveVideoPlayer.release();
        }
    }

    //进入其他人直播间
    public void joinOtherAnchor(boolean joinType, int userUid, int friendUid) {
        // true fills one pane of the split view per call: userUid above 0 goes left, otherwise
        // friendUid goes right. false resets through reduction and then re-renders userUid full
        // screen if it is nonzero. For example, (false, 0, 0) leaves the grid empty.
        if (joinType) {
            vBind.liveVideoSpectator.setVisibility(View.GONE);
            vBind.liveIl.liveJoinRyParent.setVisibility(View.VISIBLE);
            if (userUid > 0) {
                Log.e("TAG", "joinOtherAnchor: >自己");
                SurfaceView mSurfaceView = prepareRtcVideo(userUid, false);
                vBind.liveIl.liveJoinRyLeft.removeAllViews();
                vBind.liveIl.liveJoinRyLeft.addView(mSurfaceView);
            } else {
                Log.e("TAG", "joinOtherAnchor: >朋友");
                SurfaceView mSurfaceView = prepareRtcVideo(friendUid, false);
                vBind.liveIl.liveJoinRyRight.removeAllViews();
                vBind.liveIl.liveJoinRyRight.addView(mSurfaceView);
            }
        } else {
            // reduction clears isPk, friendUid and every video view, but userUid survives, so the
            // main stream can be re-added just below.
            reduction();
            if (userUid != 0) {
                SurfaceView surface = prepareRtcVideo(userUid, false);
                vBind.liveVideoSpectator.addUserVideoSurface(userUid, surface, false);
            }
        }
    }

    //pk结果弹窗
    public void pkResultShow(String type, EventData eventData, String selectRole, String user, String friend) {
        // When the dialog is confirmed, the result is drawn unless it is "deuce". ruleShow always
        // marks left as winner. When the winner sits on the right, the panes swap places and the
        // avatars are re-placed. For example, type "friend" with winner "user" puts the user-side
        // anchor, now on the right, into the left slot.
        PkStateDlg pkStateDlg = new PkStateDlg(mContext, new SureClick() {
            @Override
            public void sureOnclick(int position) {
                if (!selectRole.equals("deuce")) {
                    vBind.liveIl.livePkRyHead.setVisibility(View.VISIBLE);
                    if (type.equals("friend")) {//好友
                        if (selectRole.equals("friend")) {//好友赢
                            ruleShow();
                        } else if (selectRole.equals("user")) {//主播赢
                            ruleShow();
                            HelpWay.getRightParams(vBind.liveIl.liveRyLeft, R.id.live_pk_ry_head);
                            HelpWay.getLeftParams(vBind.liveIl.liveRyRight, R.id.live_pk_ry_head);
                            Helper.getHelp().headCircleGlide(mContext, eventData.data.user.avatar, vBind.liveIl.liveIvAnchorPkLeft);
                            Helper.getHelp().headCircleGlide(mContext, eventData.data.friend.avatar, vBind.liveIl.liveIvAnchorPkRight);
                        }
                    } else {//主播
                        if (selectRole.equals("friend")) {//好友赢
                            Helper.getHelp().headCircleGlide(mContext, eventData.data.user.avatar, vBind.liveIl.liveIvAnchorPkRight);
                            Helper.getHelp().headCircleGlide(mContext, eventData.data.friend.avatar, vBind.liveIl.liveIvAnchorPkLeft);
                            ruleShow();
                            HelpWay.getRightParams(vBind.liveIl.liveRyLeft, R.id.live_pk_ry_head);
                            HelpWay.getLeftParams(vBind.liveIl.liveRyRight, R.id.live_pk_ry_head);
                        } else if (selectRole.equals("user")) {//主播赢
                            ruleShow();
                        }
                    }
                }
                //取消订阅PK
                MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(channel_id));
                //取消订阅PK状态
                MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRoleJoin(channel_id));
            }
        });
        pkStateDlg.show();
        // The state is set after show(), so the dialog's views already exist.
        pkStateDlg.setPkState(type, selectRole, user, friend);
    }

    //还原状态
    public void reduction() {
        // PK widgets are reset only for a real PK. The timer is finished and cancelled, the scores
        // are zeroed, and the bar goes back to 500.
        if (isPk == 1) {
            if (liveJoinTime != null) {
                liveJoinTime.onFinish();
                liveJoinTime.cancel();
            }
            vBind.liveIl.liveAnchorLyPk.setVisibility(View.GONE);//PK窗口
            vBind.liveIl.liveJoinTvTime.setText("00:00");    //PK时间
            vBind.liveIl.liveAnchorTvPkMe.setText("我方 " + 0);    //PK我方金额
            vBind.liveIl.liveAnchorTvPkFriend.setText(0 + " 对方"); //PK对方金额
            // setProgress with an animate flag only exists from API 24, so older devices jump to
            // 500 without animation.
            if (Build.VERSION.SDK_INT >= 24) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(500, true);//进度还原
            } else {
                vBind.liveIl.liveAnchorSeekPk.setProgress(500);//进度还原
            }
            vBind.liveIl.livePkRyHead.setVisibility(View.INVISIBLE);
            //取消订阅PK
            MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkJoin(SharedUtil.read("channel_id", null)));
            //取消订阅PK状态
            MyMqttService.getMyMqtt().unSubscribeMqtt(Helper.getHelp().pkRoleJoin(SharedUtil.read("channel_id", null)));
            // Moves the two PK panes back to their default sides, undoing any swap made by
            // pkResultShow.
            HelpWay.getRightParams(vBind.liveIl.liveRyRight, R.id.live_pk_ry_head);
            HelpWay.getLeftParams(vBind.liveIl.liveRyLeft, R.id.live_pk_ry_head);
        }
        vBind.liveIl.liveJoinLyAnchorHead.setVisibility(View.GONE);//副播头像

        // Runs for any PK state: the partner is forgotten and the single-stream grid is shown
        // empty, waiting for a re-render.
        isPk = -1;                         //pk状态
        friendUid = 0;                     //朋友ID
        vBind.liveVideoSpectator.setVisibility(View.VISIBLE);
        vBind.liveIl.liveJoinRyParent.setVisibility(View.GONE);
        vBind.liveIl.liveJoinRyLeft.removeAllViews();
        vBind.liveIl.liveJoinRyRight.removeAllViews();
        vBind.liveVideoSpectator.removeAllViews();
    }

    //滑动重置
    public void slideView() {
        // userUid is cleared only here, not in reduction, so a slide forgets the main stream while
        // joinOtherAnchor(false, …) keeps it.
        userUid = 0;                       //自己ID
        reduction();
    }

    //PK结果展示
    public void ruleShow() {
        // Always paints left as winner and right as loser; callers swap the panes when the winner
        // sits on the right.
        vBind.liveIl.liveIvLeft.setImageResource(R.drawable.live_join_img_win_small);
        vBind.liveIl.liveTvLeftBg.setBackgroundResource(R.drawable.orange_fillet_25_bg);
        vBind.liveIl.liveTvLeftBg.setText("胜利");
        vBind.liveIl.liveIvRight.setImageResource(R.drawable.live_join_img_fail_small);
        vBind.liveIl.liveTvRightBg.setBackgroundResource(R.drawable.silvery_fillet_25_bg);
        vBind.liveIl.liveTvRightBg.setText("失败");
    }

    //获取pk最新数据
    public void joinPkDataMsg(MqttBean mqttBean) {
        // Same side rule as mqttPkMsg but for the lookup response. The labels show the raw sums,
        // while the bar compares the HelpWay.setSumGold values, and the first test checks the raw
        // sums for zero.
        if (broadcaster_id.equals(mqttBean.user_id)) {
            vBind.liveIl.liveAnchorTvPkMe.setText("我方 " + mqttBean.user_profit_sum);
            vBind.liveIl.liveAnchorTvPkFriend.setText(mqttBean.friend_profit_sum + " 对方");
            if (mqttBean.user_profit_sum != 0 && mqttBean.friend_profit_sum != 0) {
                HelpWay.numberThan(HelpWay.setSumGold(mqttBean.user_profit_sum), HelpWay.setSumGold(mqttBean.friend_profit_sum), vBind.liveIl.liveAnchorSeekPk);
            } else if (HelpWay.setSumGold(mqttBean.user_profit_sum) != 0 && HelpWay.setSumGold(mqttBean.friend_profit_sum) == 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(1000);
            } else if (HelpWay.setSumGold(mqttBean.user_profit_sum) == 0 && HelpWay.setSumGold(mqttBean.friend_profit_sum) != 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(0);
            } else {
                vBind.liveIl.liveAnchorSeekPk.setProgress(500);
            }
        } else {
            // Mirror branch for a viewer in the partner's room: the friend sums become our side
            // and go first to numberThan.
            vBind.liveIl.liveAnchorTvPkMe.setText("我方 " + mqttBean.friend_profit_sum);
            vBind.liveIl.liveAnchorTvPkFriend.setText(mqttBean.user_profit_sum + " 对方");
            if (mqttBean.user_profit_sum != 0 && mqttBean.friend_profit_sum != 0) {
                HelpWay.numberThan(HelpWay.setSumGold(mqttBean.friend_profit_sum), HelpWay.setSumGold(mqttBean.user_profit_sum), vBind.liveIl.liveAnchorSeekPk);
            } else if (HelpWay.setSumGold(mqttBean.user_profit_sum) != 0 && HelpWay.setSumGold(mqttBean.friend_profit_sum) == 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(0);
            } else if (HelpWay.setSumGold(mqttBean.user_profit_sum) == 0 && HelpWay.setSumGold(mqttBean.friend_profit_sum) != 0) {
                vBind.liveIl.liveAnchorSeekPk.setProgress(1000);
            } else {
                vBind.liveIl.liveAnchorSeekPk.setProgress(500);
            }
        }
    }
}

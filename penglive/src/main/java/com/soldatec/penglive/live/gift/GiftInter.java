/*
 * Wraps each gift, channel, connection, ranking and follow endpoint in one static call. Each call
 * hands OkGoManager a URL, optional parameters built by RequestJson, and a request method taken
 * from a string resource. Every call except loadLookList forwards the decoded data.data to the
 * caller's InterCallback through an unchecked cast to X. The caller must therefore pick X to match
 * the DataBaseBean type declared in that call, or a ClassCastException appears where the value is
 * used. loadLookList instead posts an EventData on the default EventBus, so its result reaches
 * subscribers rather than the caller. No state is kept between calls.
 */
package com.soldatec.penglive.live.gift;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.PLiveApp;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.GiftBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.MqttBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.ApiResult;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.InterCallback;
import com.soldatec.penglive.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrappers over OkGoManager. Errors go to the given ApiResult. On success, data.data goes to
 * the InterCallback, with a URL string as the id so listeners can tell responses apart.
 */
public class GiftInter {

    /**
     * Fetches the gift groups without parameters; X should be List<GiftBean>, because that is the
     * type the reply is decoded into.
     */
    public static <X> void getGiftTitleList(InterCallback<X> interCallback, ApiResult apiResult) {
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/gift-groups", null, PLiveApp.getpLiveApp().getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<GiftBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<GiftBean>> data) {
                        // The id handed back is the request URL. Listeners that compare ids must
                        // use this exact string.
                        interCallback.onSucceed("https://api.live.example/android/api/v1/gift-groups", (X) data.data);
                    }
                });
    }

    /**
     * Same shape as getGiftTitleList but for gift packs; the reply is again decoded as
     * List<GiftBean>.
     */
    public static <X> void getGiftPackList(InterCallback<X> interCallback, ApiResult apiResult) {
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/gift-packs", null, PLiveApp.getpLiveApp().getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<GiftBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<GiftBean>> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/gift-packs", (X) data.data);
                    }
                });
    }

    /**
     * Loads the gifts of one group. gift_group_id is put into the request by RequestJson.giftList.
     */
    public static <X> void getGiftList(int gift_group_id, InterCallback<X> interCallback, ApiResult apiResult) {
        // GiftTitleListFragment calls this with its titleId argument and splits the returned list
        // into pages of eight.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/gifts", RequestJson.giftList(gift_group_id), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<GiftBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<GiftBean>> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/gifts", (X) data.data);
                    }
                });
    }

    /**
     * POST. giftData is passed as-is to RequestJson.sendGiftData, so the order of the strings must
     * match what that builder reads.
     */
    public static <X> void sendUserGift(InterCallback<X> interCallback, ApiResult apiResult, String... giftData) {
        // Unlike the list calls, the reply here is a single GiftBean, so X should be GiftBean
        // rather than a list.
        OkGoManager.getOkManager().
                requestType("https://api.live.example/android/api/v1/gives", RequestJson.sendGiftData(giftData), PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<GiftBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<GiftBean> data) {
                                interCallback.onSucceed("https://api.live.example/android/api/v1/gives", (X) data.data);
                            }
                        });
    }

    /**
     * Unlike the other calls, this posts the result on EventBus as event code 2004 instead of
     * using a callback. It asks for 20 items per page, and isNext is passed through unchanged.
     */
    public static void loadLookList(int page, boolean isNext, int titleId, ApiResult apiResult) {
        // The page size of 20 sent here must stay equal to the 20 in the pageSum test below, since
        // that test treats a full page as a sign that more may follow.
        OkGoManager.getOkManager().
                requestType("https://api.live.example/android/api/v1/channels", RequestJson.selectLiveList(page, 20, titleId), StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<LiveTypeBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<LiveTypeBean>> data) {
                                EventData eventData = new EventData();
                                eventData.eventCode = 2004;
                                //判断页码
                                if (data.data != null && data.data.size() >= 20) {
                                    eventData.pageSum = page + 1;
                                } else {
                                    eventData.pageSum = page;
                                }
                                // This may be null when the reply carries no data, while pageSum
                                // and page are still set, so subscribers cannot assume a list.
                                eventData.liveTypeBean = data.data;
                                eventData.page = page;
                                eventData.isNext = isNext;
                                // Every EventBus subscriber that takes EventData receives this, so
                                // each must pick it out by eventCode 2004.
                                EventBus.getDefault().post(eventData);
                            }
                        });
    }

    /**
     * Fetches the users that can be connected to. No request parameters are sent.
     */
    public static <X> void selectJoinAnchor(ApiResult apiResult, InterCallback<X> interCallback, String... data) {
        // The reply is decoded as List<LiveTypeBean>, so X should be that list type.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/broadcaster/listCanConnectUser", null,
                StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<LiveTypeBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<LiveTypeBean>> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/broadcaster/listCanConnectUser", (X) data.data);
                    }
                });
    }

    /**
     * POST. Both ids and is_pk are handed to RequestJson.joinOtherAnchor.
     */
    public static <X> void joinOtherAnchor(String friend_id, String user_channel_id, int is_pk, ApiResult apiResult, InterCallback<X> interCallback) {
        // The reply is one LiveTypeBean; the id handed back is the same one joinAnchorData uses.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-connects", RequestJson.joinOtherAnchor(friend_id, user_channel_id, is_pk),
                StringUtils.getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<LiveTypeBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-connects", (X) data.data);
                    }
                });
    }

    /**
     * POST. The reply is sent together with both channel ids.
     */
    public static <X> void agreeJoinAnchor(String user_channel_id, String reply, String friend_channel_id, ApiResult apiResult, InterCallback<X> interCallback) {
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-connect/setReply", RequestJson.agreeJoinAnchor(user_channel_id, reply, friend_channel_id),
                StringUtils.getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<LiveTypeBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-connect/setReply", (X) data.data);
                    }
                });
    }

    /**
     * id is appended to the path, but the callback id is the base URL without it. Results for
     * every id, and those of joinOtherAnchor, therefore share one key.
     */
    public static <X> void joinAnchorData(String id, ApiResult apiResult, InterCallback<X> interCallback) {
        // id is joined as plain text, so a null id becomes the word null in the path and an id
        // containing a slash adds path segments.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-connects/" + id, null,
                StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<LiveTypeBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-connects", (X) data.data);
                    }
                });
    }

    /**
     * This is the only call here that gives JsonAllCallback the URL as well as the apiResult.
     */
    public static <X> void joinPkTime(String channel_id, ApiResult apiResult, InterCallback<X> interCallback) {
        // The reply is decoded as MqttBean, so X should be MqttBean.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-connect/activeStatus", RequestJson.livePkTime(channel_id),
                StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<MqttBean>>("https://api.live.example/android/api/v1/user-connect/activeStatus", apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<MqttBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-connect/activeStatus", (X) data.data);
                    }
                });
    }

    public static <X> void liveUserList(String channel_id, int page, int pageSize, ApiResult apiResult, InterCallback<X> interCallback) {
        // page and pageSize go to RequestJson.speListData together with the channel; unlike
        // loadLookList, no next-page count is worked out here, so any next-page decision is left
        // to the caller.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/channel/listActiveUser", RequestJson.speListData(channel_id, page, pageSize),
                StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<LiveTypeBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<LiveTypeBean>> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/channel/listActiveUser", (X) data.data);
                    }
                });
    }

    /**
     * channel_id is appended to the path. The callback id is the base URL without it.
     */
    public static <X> void liveAnchorMsg(String channel_id, ApiResult apiResult, InterCallback<X> interCallback) {
        // The reply is a single LiveTypeBean for that channel, so X should be LiveTypeBean.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/channels/" + channel_id, null, StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<LiveTypeBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/channels", (X) data.data);
                    }
                });
    }

    /**
     * group and type are passed through RequestJson.usersData unchanged.
     */
    public static <X> void RankMsg(String group, String type, ApiResult apiResult, InterCallback<X> interCallback) {
        // The reply is decoded as List<UserBean>, so X should be that list type.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user/userScoreTop99Users", RequestJson.usersData(group, type),
                StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<UserBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<UserBean>> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user/userScoreTop99Users", (X) data.data);
                    }
                });
    }

    /**
     * selectIsFans and followFans report under the same URL id. A listener handling both cannot
     * tell them apart by id alone.
     */
    public static <X> void selectIsFans(String host_user_id, String fans_user_id, int page, int pageSize, ApiResult apiResult, InterCallback<X> interCallback) {
        // This queries with GET, while followFans posts to the same path; listeners sharing the id
        // get a list here but a single UserBean from followFans.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-relations", RequestJson.selectIsFans(host_user_id, fans_user_id, page, pageSize),
                StringUtils.getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<UserBean>>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<List<UserBean>> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-relations", (X) data.data);
                    }
                });
    }

    public static <X> void followFans(String host_user_id, ApiResult apiResult, InterCallback<X> interCallback) {
        // Only host_user_id goes to RequestJson.followFans, and the reply is decoded as one
        // UserBean.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-relations", RequestJson.followFans(host_user_id),
                StringUtils.getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<UserBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-relations", (X) data.data);
                    }
                });
    }

    /**
     * POST. Ends the connection named by user_connect_id.
     */
    public static <X> void closeConnect(String user_connect_id, ApiResult apiResult, InterCallback<X> interCallback) {
        // The reply is decoded as UserBean, so X should be UserBean.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-connect/setEnd", RequestJson.closeConnect(user_connect_id),
                StringUtils.getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                    @Override
                    public void onSucceed(DataBaseBean<UserBean> data) {
                        interCallback.onSucceed("https://api.live.example/android/api/v1/user-connect/setEnd", (X) data.data);
                    }
                });
    }
}

/*
 * Carries one event between app components: eventCode selects the kind of event, and the other
 * public fields hold whichever payload that event needs. The payload can be a gift, channel
 * counters, an MQTT link-up payload, a user list, paging state or payment codes. Nothing is
 * checked here, so fields an event does not use stay null or zero.
 */
package com.kd.current.bean;

import android.app.Activity;

import java.io.Serializable;
import java.util.List;

public class EventData implements Serializable {

    public int eventCode;
    public Object message;
    public GiftBean giftBean;
    public GiftBean.GiftDataBean.ChannelBean channelData;
    public int eventGiftIndex;
    public LiveTypeBean liveType;
    public String playerid;
    public String id;
    public int send_gift_id;
    public String send_gift_svg;
    public String user_connect_id;
    /**
     * Starts at 1, so an event that never sets a quantity still counts as a single item.
     */
    public int send_quantity = 1;
    public int friend_id = 1;
    public int channel_id;
    public String avatar; // 头像
    public String client_name;//用户name
    public List<LiveTypeBean> liveTypeBean;
    public List<UserBean> userList;
    public MqttBean.MqDataBean data;
    public String friend_channel_id;
    public String sessionId;
    public boolean isNext;
    public List<String> rankingList;
    public String reply;

    public String WeChatCode;
    public Activity activity;
    public int pageSum;
    public int page;
    public int appWxCode;//微信登录  绑定
    public int appPayCode;//支付宝授权
    public int price;//价格
    public String profitType;//充值  提现
}

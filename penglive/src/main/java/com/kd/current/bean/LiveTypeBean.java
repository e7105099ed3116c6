/*
 * Broad channel and connection bean reused for live-room lists, rankings, link-up requests and
 * gift displays. Each response fills only the fields it sends. Nested classes cover the user
 * channel, the owning user, the link-up connect payload, the broadcaster and the friend channel.
 * EventData carries one instance in liveType and lists in liveTypeBean, and UserBean.broadcaster
 * uses the nested BroadcasterBean.
 */
package com.kd.current.bean;

import java.io.Serializable;

public class LiveTypeBean extends BaseBean {

    public int RankNumber;
    public int is_certified;
    public int is_handled;

    public int channel_group_id;
    public String channel_id;
    public String avatar;

    public String client_name;
    public String name;
    public String nickname;
    public String notice;
    public String type;
    public ConnectDataBean data;

    public String broadcaster_id;
    /**
     * Typed with LiveBean's BroadcasterBean, not the nested LiveTypeBean.BroadcasterBean below, so
     * this field has no guild_id or profit_sum.
     */
    public LiveBean.BroadcasterBean broadcaster;

    public FriendChannelBean friendChannel;

    public String resolution;
    public String is_virtual;
    public UserChannelBean userChannel;

    public String giftTitle;//礼物title
    public String giftNumber;//礼物数量

    public String profit_sum;//当前仪表系数

    public int user_count_now;//频道点赞数量
    public String consume_sum;//当前贡献数字
    /**
     * An int here, while LiveBean and GiftBean's ChannelBean keep profit_coin_sum as a string.
     */
    public int profit_coin_sum;//当前贡献数字
    public String give_coin_sum;//送出礼物

    public int give_user_sum;//人数
    public int peopleSum;

    public int session_id;//主播Sessionid

    public String agoraToken;
    public String agoraUid;
    public String typeTitle; //直播类型
    public int isSelect;
    public int user_count_max;
    public userBean user;

    public int isVisible;

    public static class UserChannelBean implements Serializable {
        public String channel_group_id;
        public String name;
        public String channel_id;
        public String nickname;
    }

    public static class userBean implements Serializable {
        /**
         * user_id : 1
         * nickname : 官方测试
         * gender : 1
         * birthday : 1988/10/20
         * age : 32
         */

        public String user_id;
        public String age;
        public String nickname;
        public String avatar;
        public String gender;
        public String birthday;
    }

    /**
     * Ids are mixed: user_id is an int, while friend_id and both channel ids are strings, so
     * comparing user_id with friend_id needs a conversion first.
     */
    public static class ConnectDataBean implements Serializable {
        /**
         * is_pk : 0
         * user_id : 11001
         * friend_channel_id : 148d659426920e60dd1b12c1855851ea
         * friend_id : 2298
         * user_channel_id : 148d659426920e60dd1b12c1855851ea
         * reply : 拒绝
         * is_handled : 0 为拒绝
         * user_connect_id : 1345023917418065921
         */

        public String friend_channel_id;
        public String user_connect_id;
        public String reply;
        public int is_pk;
        public UserDataBean user;
        public FriendDataBean friend;
        public String friend_id;
        public String user_channel_id;

        public int user_id;


        public static class FriendDataBean implements Serializable {
            public String nickname;
            public String avatar;
        }

        public static class UserDataBean implements Serializable {
            public String nickname;
            public String avatar;
        }
    }

    /**
     * Adds guild_id and profit_sum to LiveBean's broadcaster shape and reuses LiveBean's UserBeans
     * for the nested user.
     */
    public static class BroadcasterBean implements Serializable {
        public String broadcaster_id;
        public String guild_id;
        public String profit_sum;
        public LiveBean.BroadcasterBean.UserBeans user;
        public String user_id;

        public static class UserBeans implements Serializable {
            public String username;
            public String avatar;
            public String nickname;
        }
    }

    public static class FriendChannelBean implements Serializable {
        public String channel_id;

        public String channel_group_id;
        public String name;

        public String nickname;
    }
}

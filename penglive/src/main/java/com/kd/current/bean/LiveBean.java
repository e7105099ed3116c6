/*
 * Describes one live channel as the server returns it. Ids, counters, timestamps and flags are all
 * strings, with nested beans for the channel group, broadcaster, host user and fan user, plus the
 * Agora token and uid used to join the stream. BroadcasterBean.UserBeans is also the user type
 * used in LiveTypeBean.BroadcasterBean.
 */
package com.kd.current.bean;

import java.io.Serializable;

public class LiveBean extends BaseBean {

    public String channel_group_id;
    public String serial;
    public String channel_id;
    public String user_relation_id;
    public String name;
    public String user_count_max;
    public String user_count_now;
    public String title;
    public String give_user_sum;
    public String profit_coin_sum;
    public String opened_at;
    public String closed_at;
    public String is_active;
    public String created_at;
    public String notice;
    public String image;
    public String is_virtual;
    public ChannelGroupBean channelGroup;
    public BroadcasterBean broadcaster;

    public String agoraToken;
    public String agoraUid;
    public String broadcaster_id;

    public HostUserBean hostUser;
    public FansUserBean fansUser;
    public int isSelect;

    public int isVisible;

    /**
     * channel_count_max and channel_count_now are strings, so capacity checks must parse them
     * before comparing.
     */
    public static class ChannelGroupBean implements Serializable {
        /**
         * serial : 0
         * channel_count_max : 300
         * channel_count_now : 2
         * name : 官方频道
         * type : O
         */
        public String serial;
        public String channel_count_max;
        public String channel_count_now;
        public String name;
        public String type;
    }

    public static class BroadcasterBean implements Serializable {
        public String broadcaster_id;
        public String user_id;
        public UserBeans user;

        public static class UserBeans implements Serializable {
            public String username;
            public String avatar;
            public String nickname;
        }
    }

    public static class HostUserBean implements Serializable {
        public String username;
        public String nickname;
        public String avatar;
        public String age;
    }

    public static class FansUserBean implements Serializable {
        public String username;
        public String nickname;
        public String avatar;
        public String age;
    }
}

/*
 * Models a message received over MQTT. topic, type and qos identify the message, and data holds
 * the link-up payload with both parties' ids, channel ids and display info. The top-level fields
 * also carry PK results: each side's profit sum, the duration and the start time. EventData.data
 * passes an MqDataBean on to other components.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * topic : "room/1"
 * type : "connent_cancel"
 * user_id : 1
 * data : {"user_id":"1","user":{"nickname":"第三方撒低过","avatar":"/uploads/image/0/20200624/20200624144715_77161.jpg"},"user_channel_id":"5","friend_id":"9001","friend":{"nickname":"大大苏打打撒大三","avatar":"/uploads/image/0/20200624/20200624145406_39181.png"},"friend_channel_id":"6"}
 * qos : 0
 * pk_duration:179
 */

public class MqttBean extends BaseBean {

    /**
     * pk_winner : friend
     * friend_profit_sum : 1235
     * user_profit_sum : 122
     * pk_duration : 536
     */
    public int friend_profit_sum;
    public int user_profit_sum;//用户金额
    public int pk_duration;
    public int is_pk;
    public String start_at;

    public String topic;
    public String type;
    public String user_id;
    public int qos;
    public MqDataBean data;

    public static class MqDataBean implements Serializable {
        /**
         * user_id : 1
         * user : {"nickname":"第三方撒低过","avatar":"/uploads/image/0/20200624/20200624144715_77161.jpg"}
         * user_channel_id : 5
         * friend_id : 9001
         * friend : {"nickname":"大大苏打打撒大三","avatar":"/uploads/image/0/20200624/20200624145406_39181.png"}
         * friend_channel_id : 6
         * user_connect_id : 14
         */
        public int pk_duration;
        /**
         * A String here but an int in the top-level is_pk, so the two cannot be compared directly.
         */
        public String is_pk;
        public String pk_winner;

        /**
         * Declared as Object, so whatever value the parser produced is kept as is, and readers
         * must check its runtime type before using it as a number.
         */
        public Object friend_profit_sum;
        public Object user_profit_sum;

        public int user_id;
        public int friend_id;
        public int friend_channel_id;
        public int user_channel_id;
        public String ranking;//排行榜
        public int user_connect_id;

        public UserJoinBean user;
        public FriendJoinBean friend;

        public static class UserJoinBean implements Serializable {
            /**
             * nickname : 第三方撒低过
             * avatar : /uploads/image/0/20200624/20200624144715_77161.jpg
             */

            public String nickname;
            public String avatar;
        }

        public static class FriendJoinBean implements Serializable {
            /**
             * nickname : 大大苏打打撒大三
             * avatar : /uploads/image/0/20200624/20200624145406_39181.png
             */

            public String nickname;
            public String avatar;
        }
    }
}

/*
 * Incoming socket chat or control message: sender client and user ids, room, type, content and
 * time are all strings, and DataBean carries a channel's realStatus update.
 */
package com.kd.current.bean;

import java.io.Serializable;

public class SocketMsgBean extends BaseBean {

    /**
     * client_id : 7f00000108130000000a
     * room_id : 0
     * type : bind
     * content :
     * time : 1589290624
     * user_id : 60
     */

    public String client_id;
    public String room_id;
    public String type;
    public String avatar;

    public String content;
    public String client_name;
    public String time;
    public String session_id;

    public String user_id;

    /**
     * channel_id : 78
     * realStatus : 0
     * time : 1595146661901
     */

    public String sign;//我们使用  3

    public String channel_id;
    public DataBean data;

    public String from_client_name;


    public static class DataBean implements Serializable {
        public String channel_id;
        /**
         * A long, unlike the outer time field, which is a string.
         */
        public long time;
        public String realStatus;
    }
}

/*
 * Outgoing socket message: type, target client id, content, sender name, ids, avatar and time, all
 * kept as strings.
 */
package com.kd.current.bean;

public class SocketSendMsgBean extends BaseBean {
    public String type;
    /**
     * type : say
     * to_client_id : 2ea7b21372df947c
     * content : 11111
     * from_client_name : 魔鬼小主播
     * time : 2020/5/21 10:05
     */

    public String to_client_id;
    public String content;
    public String from_client_name;
    public String time;
    public String session_id;

    public String user_id;
    public String from_client_id;
    public String avatar;
}

package com.peldazo.diaoyu.bean;

import java.io.Serializable;

/**
 * Live/roomInfo: the room an audience member enters (passed as the extra "roomInfo").
 */
public class RoomInfoBean implements Serializable {
    public String roomId;
    public String memberId;
    public String name;
    public String nickName;
    public String image_head;
    public String image_path;
    public String play_url;
    public int member_num;
    public int status;
}

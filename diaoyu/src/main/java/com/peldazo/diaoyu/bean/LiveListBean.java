package com.peldazo.diaoyu.bean;

import java.util.List;

/**
 * Live/roomList: the style tags and one page of rooms.
 */
public class LiveListBean {
    public List<Style> style;
    public List<Lists> list;

    public static class Lists {
        public String roomId;
        public String image_path;
        public String style_name;
        public String nickName;
        public String name;
        public int member_num;
        public int status;
    }
}

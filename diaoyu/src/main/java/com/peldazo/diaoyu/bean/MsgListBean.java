package com.peldazo.diaoyu.bean;

import java.util.List;

/**
 * Message/noticeList answers a list of MsgList.
 */
public class MsgListBean {
    public List<MsgList> list;

    public static class MsgList {
        public String title;
        public String content;
        public String create_time;
    }
}

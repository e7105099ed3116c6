/*
 * Models a list of notifications, each with a sender's avatar and nick_name, the content and
 * msg_time, the moment_id it concerns, a show_comment int, and a nested MomentInfoBean with that
 * moment's type and content strings.
 */
package com.pelsalio.moyuapp.bean.dynamic;

import java.util.List;

public class DynamicNotifyBean {
    private List<ListDTO> list;
    public List<ListDTO> getList() { return list; }

    public static class ListDTO {
        private String avatar;
        private String nick_name;
        private String content;
        private String msg_time;
        private MomentInfoBean moment_info;
        private int moment_id;
        public int getMoment_id() { return moment_id; }
        /**
         * show_comment is an int, not a boolean.
         */
        private int show_comment;
        public int getShow_comment() { return show_comment; }
        public String getAvatar() { return avatar; }
        public String getNick_name() { return nick_name; }
        public String getContent() { return content; }
        public String getMsg_time() { return msg_time; }
        public MomentInfoBean getMoment_info() { return moment_info; }

        public static class MomentInfoBean {
            private String type;
            private String content;
            public String getType() { return type; }
            public String getContent() { return content; }
        }
    }
}

/*
 * Lists past calls, one ListBean per entry, carrying the channel id, call type and status text,
 * the peer's id, avatar, name, gender and age, and integer flags for whether a call back is
 * allowed and which button state applies. All values are read-only, and the numeric-looking age
 * and call_time values are kept as strings.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

public class CallHistoriesBean {
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }

    /**
     * The int status is separate from the call_status string, and both are stored.
     */
    public static class ListBean {
        private int status;
        private String channel_id;
        private String call_type;
        private int user_id;
        private String avatar;
        private String nick_name;
        private String call_time;
        private String call_status;
        /**
         * can_call and button_status are plain ints that read 0 when absent.
         */
        private int can_call;
        private int button_status;
        private String call_from;
        private int gender;
        private String age;
        /**
         * Null when the entry has no tags, so check it before iterating.
         */
        private List<String> comment_tags;
        public int getStatus() { return status; }
        public String getChannel_id() { return channel_id; }
        public String getCall_type() { return call_type; }
        public int getUser_id() { return user_id; }
        public String getAvatar() { return avatar; }
        public String getNick_name() { return nick_name; }
        public String getCall_time() { return call_time; }
        public String getCall_status() { return call_status; }
        public int getCan_call() { return can_call; }
        public int getButton_status() { return button_status; }
        public String getCall_from() { return call_from; }
        public int getGender() { return gender; }
        public String getAge() { return age; }
        public List<String> getComment_tags() { return comment_tags; }
    }
}

/*
 * Wraps a list of call records, each with a user's user_id and im_account, avatar, nick_name,
 * gender, age, call_time and call_type.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class LeakCallBean {
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        /**
         * Unlike the int ids elsewhere, this is an Integer, so it can be null, and unboxing it
         * then throws a NullPointerException.
         */
        private Integer user_id;
        private String im_account;
        private String avatar;
        private String nick_name;
        private String call_time;
        private int gender;
        private String age;
        private int call_type;
        public Integer getUser_id() { return user_id; }
        public String getIm_account() { return im_account; }
        public String getAvatar() { return avatar; }
        public String getNick_name() { return nick_name; }
        public String getCall_time() { return call_time; }
        public int getGender() { return gender; }
        public String getAge() { return age; }
        public int getCall_type() { return call_type; }
    }
}

/*
 * Holds a list of user entries for the message page. Each entry is a plain record of profile,
 * closeness and online fields with getters and setters and no logic. The one exception is
 * im_account, which never comes back as null. Nothing here validates or converts values beyond
 * Java's int-to-double widening in two setters.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

/**
 * 消息页面好友在线默认数据
 */
public class MsgFriendBean {


    /**
     * May be null when nothing has been set; the getter returns it as it is.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One user entry; values are stored and returned unchanged, except im_account.
     */
    public static class ListDTO {

        private int age;
        private String avatar;
        private String city;
        /**
         * Stored as a double, but setClose_value takes an int, so values set through it are whole
         * numbers widened to double.
         */
        private double close_value;
        private int gender;
        private String im_account;
        private int level;
        /**
         * Uses the same pairing of an int setter and a double getter as close_value.
         */
        private double max_close_value;
        private String nick_name;
        private int online_status;
        private String online_time;
        private int show_close;
        private int show_video;
        private int user_id;
        /**
         * Public with no accessors, so it is read and written directly rather than through
         * getters.
         */
        public String tv_active;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getClose_value() {
            return close_value;
        }

        public void setClose_value(int close_value) {
            this.close_value = close_value;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Returns an empty string instead of null, so callers can use the account id without a
         * null check.
         */
        public String getIm_account() {
            if (im_account == null) return "";
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public double getMax_close_value() {
            return max_close_value;
        }

        public void setMax_close_value(int max_close_value) {
            this.max_close_value = max_close_value;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public int getShow_close() {
            return show_close;
        }

        public void setShow_close(int show_close) {
            this.show_close = show_close;
        }

        public int getShow_video() {
            return show_video;
        }

        public void setShow_video(int show_video) {
            this.show_video = show_video;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}

/*
 * Public-field holder for a list of user entries, each carrying profile values, coin settings,
 * online status and an optional voice entry.
 */
package com.pelsalio.moyuapp.bean.yhvideo;

import java.util.List;

public class YHUserListBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public int user_id;
        public int video_discount_coin;
        public int video_coin_setting;
        public String city;
        public String self_intro;
        public int gender;
        public String avatar;
        public int real_avatar;
        public int real_name;
        public String nick_name;
        public int role;
        public String avatar_name;
        public int age;
        public int level;
        public String im_account;
        public int coin_setting;
        public int online_status;
        public int chat_coin_setting;
        public boolean is_hot;
        /**
         * May be null when no voice entry is set; read it only after a null check.
         */
        public VoiceBean voice;
    }

    /**
     * VoiceBean is a non-static inner class, so by Java rules each instance is tied to an
     * enclosing YHUserListBean and cannot be created on its own with new VoiceBean().
     */
    public class VoiceBean {
        public int duration;
        public String link;
        /**
         * The field is public and also has accessors; both reach the same value, so setPlaying and
         * direct writes are interchangeable.
         */
        public boolean isPlaying;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

}

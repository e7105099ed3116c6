/*
 * Holds the reply to a call request: whether the caller lacks coins, a permit code, a tip, avatars
 * to show, a face-support flag, the other user's ConversationBean and a JhConfigBean. The nested
 * UserInfoBean and VoiceBean describe a user profile with an optional voice clip. CallBean's own
 * fields do not refer to them and use ConversationBean instead.
 */
package com.pelsalio.moyuapp.bean.message;

import com.pelsalio.moyuapp.bean.JhConfigBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CallBean {
    /**
     * coin_lack, permit and support_face are ints and read 0 when never set.
     */
    private int coin_lack;
    private ConversationBean user_info;
    private int permit;
    private String tip;
    private ArrayList<String> show_avatars;
    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly.
     */
    public JhConfigBean jHConfig;
    private int support_face;

    /**
     * Private, so code outside this class can set show_avatars but cannot read it back through an
     * accessor.
     */
    private ArrayList<String> getShow_avatars() {
        return show_avatars;
    }

    public int getCoin_lack() {
        return coin_lack;
    }

    public int getPermit() {
        return permit;
    }

    public int getSupport_face() {
        return support_face;
    }

    public String getTip() {
        return tip;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    public void setCoin_lack(int coin_lack) {
        this.coin_lack = coin_lack;
    }

    public void setPermit(int permit) {
        this.permit = permit;
    }

    public void setShow_avatars(ArrayList<String> show_avatars) {
        this.show_avatars = show_avatars;
    }

    public void setSupport_face(int support_face) {
        this.support_face = support_face;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Profile fields for one user. coin_setting is a double, so fractional values are kept, while
     * the other numeric fields are ints that default to 0.
     */
    public static class UserInfoBean {

        private String im_account;
        private double coin_setting;
        private int online_status;
        private int age;
        private int gender;
        private int level;
        private String nick_name;
        private int user_id;
        private String avatar;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getCoin_setting() {
            return coin_setting;
        }

        public int getGender() {
            return gender;
        }

        public String getIm_account() {
            return im_account;
        }

        public int getLevel() {
            return level;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getOnline_status() {
            return online_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoin_setting(double coin_setting) {
            this.coin_setting = coin_setting;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Declared after the accessors but part of the same object; it stays null until it is set.
         */
        private VoiceBean voice;

        public VoiceBean getVoice() {
            return voice;
        }

        public void setVoice(VoiceBean voice) {
            this.voice = voice;
        }

        /**
         * Of the classes here, only this one implements Serializable, so it can go through Java
         * serialization on its own. link is a string and duration an int.
         */
        public static class VoiceBean implements Serializable {
            private String link;
            private int duration;

            public int getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}

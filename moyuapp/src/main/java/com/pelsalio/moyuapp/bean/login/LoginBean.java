/*
 * Carries the result of a login: a session token, IM credentials, an invite-code flag, a
 * fix-profile flag and the full user profile. The profile in UserInfoBean mixes private fields
 * behind getters with a few public fields that have no accessor at all, so some values can only be
 * read as fields. Setters exist only for the profile values that can be edited, which lets a
 * stored instance be updated in place after an edit instead of being parsed again. Numeric-looking
 * values such as counts, coin settings and age are strings and need parsing before any arithmetic.
 */
package com.pelsalio.moyuapp.bean.login;

import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import java.util.List;

public class LoginBean {
    private UserInfoBean user_info;
    private String token;
    private ImInfoBean im_info;
    /**
     * Public with no getter, so callers read the field directly; it reads 0 when absent.
     */
    public int show_invitecode;
    /**
     * Read through getFix_profile only, with no setter, so it keeps whatever parsing stored.
     */
    private int fix_profile;
    public UserInfoBean getUser_info() { return user_info; }
    public String getToken() { return token; }
    public ImInfoBean getIm_info() { return im_info; }
    public int getFix_profile() { return fix_profile; }

    /**
     * IM account and token pair, both strings and both read-only.
     */
    public static class ImInfoBean {
        private String im_account;
        private String im_token;
        public String getIm_account() { return im_account; }
        public String getIm_token() { return im_token; }
    }

    /**
     * The logged-in user's profile; the public fields is_super_admin, level, friend_num and
     * id_verifing have no accessors and must be used as fields.
     */
    public static class UserInfoBean {
        private String nick_name;
        private int role;
        private String invite_link;
        public int is_super_admin;
        private int user_id;
        private int gender;
        private int avatar_status;
        private String avatar;
        private String self_intro;
        private int call_permit;
        private int video_permit;
        /**
         * The coin settings are strings here, whereas UserDetailsBean holds the same-named values
         * as ints, so moving a value between the two needs a conversion.
         */
        private String chat_coin_setting;
        private String coin_setting;
        private String video_coin_setting;
        private int show_charm;
        private int show_location;
        private int show_gift;
        private String charm_value;
        private String user_profile_id;
        /**
         * Write-only through setSkills, as no getter is declared; it reuses
         * UserDetailsBean.SkillsEntity.
         */
        private List<UserDetailsBean.SkillsEntity> skills;
        private int nick_name_status;
        private String birthday;
        private String city;
        private int self_intro_status;
        private VoiceBean voice;
        private int real_avatar;
        public int level;
        /**
         * Age is a string, unlike the integer level just above it.
         */
        private String age;
        /**
         * friend_num is public with no getter, while the sibling counts follow_num, fans_num and
         * visit_num are private behind getters.
         */
        public String friend_num;
        private String follow_num;
        private String fans_num;
        private String visit_num;
        private int real_person;
        public int id_verifing;
        public String getNick_name() { return nick_name; }
        public void setNick_name(String nick_name) { this.nick_name = nick_name; }
        public int getRole() { return role; }
        public String getInvite_link() { return invite_link; }
        public int getUser_id() { return user_id; }
        public int getGender() { return gender; }
        public int getAvatar_status() { return avatar_status; }
        public void setAvatar_status(int avatar_status) { this.avatar_status = avatar_status; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getSelf_intro() { return self_intro; }
        public void setSelf_intro(String self_intro) { this.self_intro = self_intro; }
        public int getCall_permit() { return call_permit; }
        public void setCall_permit(int call_permit) { this.call_permit = call_permit; }
        public int getVideo_permit() { return video_permit; }
        public void setVideo_permit(int video_permit) { this.video_permit = video_permit; }
        public String getChat_coin_setting() { return chat_coin_setting; }
        public void setChat_coin_setting(String chat_coin_setting) { this.chat_coin_setting = chat_coin_setting; }
        public String getCoin_setting() { return coin_setting; }
        public void setCoin_setting(String coin_setting) { this.coin_setting = coin_setting; }
        public String getVideo_coin_setting() { return video_coin_setting; }
        public void setVideo_coin_setting(String video_coin_setting) { this.video_coin_setting = video_coin_setting; }
        public int getShow_charm() { return show_charm; }
        public void setShow_charm(int show_charm) { this.show_charm = show_charm; }
        public int getShow_location() { return show_location; }
        public void setShow_location(int show_location) { this.show_location = show_location; }
        public int getShow_gift() { return show_gift; }
        public void setShow_gift(int show_gift) { this.show_gift = show_gift; }
        public String getCharm_value() { return charm_value; }
        public String getUser_profile_id() { return user_profile_id; }
        /**
         * Replaces the whole skills list rather than merging with it.
         */
        public void setSkills(List<UserDetailsBean.SkillsEntity> skills) { this.skills = skills; }
        public int getNick_name_status() { return nick_name_status; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public int getSelf_intro_status() { return self_intro_status; }
        public VoiceBean getVoice() { return voice; }
        public int getReal_avatar() { return real_avatar; }
        public String getAge() { return age; }
        public String getFollow_num() { return follow_num; }
        public String getFans_num() { return fans_num; }
        public String getVisit_num() { return visit_num; }
        public int getReal_person() { return real_person; }

        /**
         * Separate from UserDetailsBean.VoiceBean: it adds an integer status next to the duration
         * and link.
         */
        public static class VoiceBean {
            private int duration;
            private int status;
            private String link;
            public int getDuration() { return duration; }
            public int getStatus() { return status; }
            public String getLink() { return link; }
        }
    }
}

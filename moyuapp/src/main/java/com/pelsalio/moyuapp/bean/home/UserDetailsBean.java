/*
 * Holds a user's detail profile: chat and like flags, voice clip, lock functions, social entries,
 * level, gender, online state, pricing and media links. Apart from is_liked, every field has a
 * getter only, so changes to this data come only from parsing. Unset ints read 0 and unset lists
 * or strings read null.
 */
package com.pelsalio.moyuapp.bean.home;

import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import java.util.List;

public class UserDetailsBean {
    private int can_chat;
    private int is_liked;
    private VoiceBean voice;
    private int profile_complete;
    /**
     * Entries of ChatLockBean, so each carries its own lock state, tip and show flag.
     */
    private List<ChatLockBean> functions;
    private List<SocialBean> social_profile;
    private int level;
    private int gender;
    private String nick_name;
    private int online_status;
    /**
     * The three coin settings are ints here, while LoginBean's UserInfoBean holds the same-named
     * values as strings.
     */
    private int coin_setting;
    private int video_coin_setting;
    private int chat_coin_setting;
    private String video_link;
    private List<String> big_poster;
    public int getCan_chat() { return can_chat; }
    public int getIs_liked() { return is_liked; }
    /**
     * The only setter on the outer class, letting the like state change locally without a new
     * fetch.
     */
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public VoiceBean getVoice() { return voice; }
    public int getProfile_complete() { return profile_complete; }
    public List<ChatLockBean> getFunctions() { return functions; }
    public List<SocialBean> getSocial_profile() { return social_profile; }
    public int getLevel() { return level; }
    public int getGender() { return gender; }
    public String getNick_name() { return nick_name; }
    public int getOnline_status() { return online_status; }
    public int getCoin_setting() { return coin_setting; }
    public int getVideo_coin_setting() { return video_coin_setting; }
    public int getChat_coin_setting() { return chat_coin_setting; }
    public String getVideo_link() { return video_link; }
    public List<String> getBig_poster() { return big_poster; }

    /**
     * Skill chip type shared with LoginBean.UserInfoBean and SkillListBean; selected is a mutable
     * int flag, so a picker can toggle it in place.
     */
    public static class SkillsEntity {
        private int selected;
        private String skill;
        private String bg_color;
        public int getSelected() { return selected; }
        public void setSelected(int selected) { this.selected = selected; }
        public String getSkill() { return skill; }
        public String getBg_color() { return bg_color; }
    }

    /**
     * Voice clip with a link and an integer duration; unlike LoginBean's voice type, it has no
     * status field.
     */
    public static class VoiceBean {
        private String link;
        private int duration;
        public String getLink() { return link; }
        public int getDuration() { return duration; }
    }
}

/*
 * Describes one user in a list: user_id, im_account, avatar, nick_name, gender, age kept as a
 * string, is_followed and online_status ints, self_intro, chat_type and an untyped tags list.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class ItemUserInfoBean {
    private int user_id;
    private String avatar;
    private String nick_name;
    private int gender;
    private String age;
    private int is_followed;
    private int online_status;
    /**
     * tags is a List<Object>, so its element types are not fixed here, and readers must check an
     * element's type before casting it.
     */
    private List<Object> tags;
    private String self_intro;
    private int chat_type;
    private String im_account;
    public int getUser_id() { return user_id; }
    public String getAvatar() { return avatar; }
    public String getNick_name() { return nick_name; }
    public int getGender() { return gender; }
    public String getAge() { return age; }
    public int getIs_followed() { return is_followed; }
    public int getOnline_status() { return online_status; }
    public List<Object> getTags() { return tags; }
    /**
     * Only tags and chat_type have setters, so they are the only fields the app can change.
     */
    public void setTags(List<Object> tags) { this.tags = tags; }
    public String getSelf_intro() { return self_intro; }
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public String getIm_account() { return im_account; }
}

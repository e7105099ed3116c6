/*
 * Profile snapshot of a chat partner: IM account, display data, rich value, coin setting, level,
 * follow state and two tag lists. An instance is built either by the full constructor, or empty by
 * the no-arg one and then filled through setters. Most fields are package-private, so subclasses
 * in other packages, such as FllowHeartCallBean.UserInfoDTO, reach them only through the
 * accessors.
 */
package com.pelsalio.moyuapp.bean.db;

import java.util.List;

public class ConversationBean{
    String  im_account;
    String  nick_name;
    String  avatar;
    int  gender;
    int  age;
    int  user_id;
    String  self_intro;
    String  city;
    int rich_value;
    /**
     * A double, unlike the int coin settings in other beans; a sample payload elsewhere sets it to
     * -1.
     */
    double coin_setting;
    int level;
    int followed;
    private List<String> tags;
    private List<String> user_tag;

    /**
     * Stores each argument as given. The two lists are kept by reference, so later edits by the
     * caller show through getTags and getUser_tag.
     */
    public ConversationBean(String im_account, String nick_name, String avatar, int gender, int age, int user_id, String self_intro, String city, int rich_value, double coin_setting, int level, int followed, List<String> tags, List<String> user_tag) {
        this.im_account = im_account;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.gender = gender;
        this.age = age;
        this.user_id = user_id;
        this.self_intro = self_intro;
        this.city = city;
        this.rich_value = rich_value;
        this.coin_setting = coin_setting;
        this.level = level;
        this.followed = followed;
        this.tags = tags;
        this.user_tag = user_tag;
    }


    public int getAge() {
        return age;
    }

    public String getAvatar() {
        // Returns "" instead of null. Only getAvatar and getNick_name do this; the other String
        // getters may return null.
        return avatar==null?"":avatar;
    }

    public String getCity() {
        return city;
    }

    public double getCoin_setting() {
        return coin_setting;
    }

    public int getFollowed() {
        return followed;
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
        return nick_name==null?"":nick_name;
    }

    public int getRich_value() {
        return rich_value;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getUser_id() {
        return user_id;
    }

    public List<String> getUser_tag() {
        return user_tag;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin_setting(double coin_setting) {
        this.coin_setting = coin_setting;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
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

    public void setRich_value(int rich_value) {
        this.rich_value = rich_value;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_tag(List<String> user_tag) {
        this.user_tag = user_tag;
    }

    /**
     * This is the implicit super() target for UserInfoDTO, which declares no constructor, so
     * removing it breaks that subclass. Numbers start at 0 and references start at null.
     */
    public ConversationBean() {
    }
}

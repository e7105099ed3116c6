/*
 * Holds a user's profile card, the one ChatBean carries as profile_card: verification flags,
 * follow state, avatar, city, name, age, intro, level text and three string lists for tags, love
 * tags and posters. Every field is public and also has a getter and a setter, so values can be
 * changed either way with the same effect.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

public class ChatCardBean {

    /**
     * real_name, real_avatar, show_wechat and followed are ints rather than booleans, and they
     * read 0 when never set.
     */
    public int real_name;
    public int real_avatar;
    public int show_wechat;
    public int followed;

    /**
     * love_tags, tags and posters stay null when unset, so check them before iterating.
     */
    public List<String> love_tags;
    public String avatar;
    public String city;
    public String nick_name;
    public int age;
    public String self_intro;
    public List<String> tags;
    public List<String> posters;
    public int user_id;
    public int gender;
    /**
     * Kept as a string, so a level value arrives as text and is not handled as a number here.
     */
    public String level_info;

    public int getReal_name() {
        return real_name;
    }

    public int getShow_wechat() {
        return show_wechat;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getFollowed() {
        return followed;
    }

    public void setLevel_info(String level_info) {
        this.level_info = level_info;
    }

    public String getLevel_info() {
        return level_info;
    }

    public List<String> getLove_tags() {
        return love_tags;
    }

    public List<String> getPosters() {
        return posters;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public void setShow_wechat(int show_wechat) {
        this.show_wechat = show_wechat;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getAge() {
        return age;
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

    public int getGender() {
        return gender;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setLove_tags(List<String> love_tags) {
        this.love_tags = love_tags;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPosters(List<String> posters) {
        this.posters = posters;
    }

    public void setAge(int age) {
        this.age = age;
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

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setReal_avatar(int real_avatar) {
        this.real_avatar = real_avatar;
    }

    public void setReal_name(int real_name) {
        this.real_name = real_name;
    }
}

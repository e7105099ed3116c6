/*
 * Holds a caller's profile data in private fields behind getters and setters, with no other logic.
 * Only getNick_name and getCoin_setting replace null with an empty string. Every other reference
 * getter can return null, and unset numeric fields read 0 or 0.0.
 */
package com.pelsalio.moyuapp.bean.base;

import java.util.List;

public class CallUserInfoBean {
    private String nick_name;  // 昵称
    private String avatar;  // 头像URL
    private int gender;    // 性别
    private int age;       // 年龄
    private String city;   // 城市
    private String self_intro;   // 个人简介
    private String bg_video;   // 视频
    private String bg_image;   // 背景图
    private int level;     // 等级
    private List<String> tags;   // 标签列表
    private List<String> moment_pics;   // 动态封面
    private String coin_setting;
    private double close_value;

    /**
     * Returns the stored double as is; nothing in this class compares it with max_close_value, so
     * it may be larger.
     */
    public double getClose_value() {
        return close_value;
    }

    private double max_close_value;

    private List<String> call_tip;// 掉话提醒文案集合

    public double getMax_close_value() {
        return max_close_value;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getBg_video() {
        return bg_video;
    }

    public List<String> getCall_tip() {
        return call_tip;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns "" instead of null, so callers can use the result in string operations without a
     * null check; an explicitly set empty value comes back unchanged.
     */
    public String getCoin_setting() {
        if (coin_setting==null)
            return "";
        return coin_setting;
    }

    public int getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the stored list reference itself, so callers share the list and can modify it; it is
     * null when never set.
     */
    public List<String> getMoment_pics() {
        return moment_pics;
    }

    public String getNick_name() {
        if (nick_name==null)
            return "";
        return nick_name;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBg_video(String bg_video) {
        this.bg_video = bg_video;
    }

    public void setCall_tip(List<String> call_tip) {
        this.call_tip = call_tip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The int argument is widened to double on assignment, so 3 is stored as 3.0, and no
     * fractional value can be set through this method, unlike setMax_close_value.
     */
    public void setClose_value(int close_value) {
        this.close_value = close_value;
    }

    public void setCoin_setting(String coin_setting) {
        this.coin_setting = coin_setting;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMax_close_value(double max_close_value) {
        this.max_close_value = max_close_value;
    }

    public void setMoment_pics(List<String> moment_pics) {
        this.moment_pics = moment_pics;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}

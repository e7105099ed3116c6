/*
 * Holds the signed-in member's own profile as one flat record. It is Serializable, so a whole
 * profile can travel in an Intent or Bundle extra.
 */
package com.peldazo.diaoyu.bean;

import java.io.Serializable;

/**
 * User/index: the member's own profile. type 2 = teenager mode on; is_kai = live-room state.
 */
public class MyBean implements Serializable {
    public String memberId;
    public String tel;
    public String nickName;
    public String image_head;
    public String sign;
    public String area;
    public String birthday;
    public int sex;
    public int type;
    public int member_type;
    public int experience_type;
    public String growth;
    /**
     * HomeLiveFragment reads is_kai to choose the next step when the member asks to open a live
     * room.
     */
    public int is_kai;
    /**
     * This is the follower count needed to open a live room; fensi is the member's current count.
     * Both appear in HomeLiveFragment's tip.
     */
    public int fen_num;
    public int fensi;
    public String focus;
    public String good_count;
    public int video_count;
    public int news_count;
    public int goods;
    public int storeId;
    public String wallet;
    public String expend_money;
    public String password2;
    public String alipay;
    public String trueName;
    public String weixin;
    public String openid_wx;

    public String getSign() {
        return sign;
    }
}

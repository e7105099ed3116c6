/*
 * Carries invitation popup text with preset defaults, plus an integer close time and host user id
 * that both read 0 until assigned.
 */
package com.pelsalio.moyuapp.bean;

public class VideoInvitationPopBean {

    public String title = "温馨通话福利";
    public String sub_title = "对方是新人用户，邀请他";
    public String avatar = "xxxxxxxxx";
    public String invite_title = "视频通话2分钟";
    public String invite_sub_title = "可获得15金币奖励~";
    public int close_time;
    public int host_user_id;
}

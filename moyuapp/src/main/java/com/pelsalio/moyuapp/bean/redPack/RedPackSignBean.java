/*
 * Read-only sign-in result with an int result code and three display strings.
 */
package com.pelsalio.moyuapp.bean.redPack;

public class RedPackSignBean {
    private int result;
    private String reward_icon;
    private String reward_tip;
    private String extra_tip;
    public int getResult() { return result; }
    public String getReward_icon() { return reward_icon; }
    public String getReward_tip() { return reward_tip; }
    public String getExtra_tip() { return extra_tip; }
}

/*
 * Holds an act_icon, a jump_link and an action string, each with a getter only.
 */
package com.pelsalio.moyuapp.bean.home;

public class ActionEntryBean {
    private String act_icon;
    private String jump_link;
    private String action;
    public String getAct_icon() { return act_icon; }
    public String getJump_link() { return jump_link; }
    public String getAction() { return action; }
}

/*
 * Holds a fromMan flag, which callers may set, together with a list of strings and a list of
 * ChatAutoBean entries that are read-only here.
 */
package com.pelsalio.moyuapp.eventbean;

import java.util.List;

public class QuickChatBean {
    private boolean fromMan;
    private List<String> list;
    private List<ChatAutoBean> auto_msgs;
    public boolean isFromMan() { return fromMan; }
    public void setFromMan(boolean fromMan) { this.fromMan = fromMan; }
    public List<String> getList() { return list; }
    public List<ChatAutoBean> getAuto_msgs() { return auto_msgs; }
}

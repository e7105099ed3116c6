/*
 * A lock entry: close-value and tip strings, integer locked and show flags and a type string;
 * UserDetailsBean lists these under functions.
 */
package com.pelsalio.moyuapp.bean.message;

public class ChatLockBean {
    private String lock_close_value;
    private String tip;
    private int locked;
    private String type;
    private int show;
    public String getLock_close_value() { return lock_close_value; }
    public String getTip() { return tip; }
    public int getLocked() { return locked; }
    public String getType() { return type; }
    public int getShow() { return show; }
}

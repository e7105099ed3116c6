/*
 * Holds a new_free_msg count and an extra message string. The extra_msg field is reached through
 * getExtraMsg and setExtraMsg.
 */
package com.pelsalio.moyuapp.bean.message;

public class ChatCheckBean {
    private int new_free_msg;
    private String extra_msg;

    public String getExtraMsg() {
        return extra_msg;
    }

    public int getNew_free_msg() {
        return new_free_msg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extra_msg = extraMsg;
    }

    public void setNew_free_msg(int new_free_msg) {
        this.new_free_msg = new_free_msg;
    }
}

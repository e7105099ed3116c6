/*
 * A Serializable record holding a message type string, an int duration and a content string, each
 * readable only through a getter.
 */
package com.pelsalio.moyuapp.eventbean;

import java.io.Serializable;

public class ChatAutoBean implements Serializable {
    private String msg_type;
    private int duration;
    private String content;
    public String getMsg_type() { return msg_type; }
    public int getDuration() { return duration; }
    public String getContent() { return content; }
}

/*
 * Read-only holder for a target id, image, name and unread count.
 */
package com.pelsalio.moyuapp.bean.message;

public class MsgTopBean {
    private String targetId;
    private String img;
    private String name;
    private int unReadCount;
    public String getTargetId() { return targetId; }
    public String getImg() { return img; }
    public String getName() { return name; }
    public int getUnReadCount() { return unReadCount; }
}

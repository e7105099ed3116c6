// Stand-in for TUIKit 4.x modules.conversation.base.ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.io.Serializable;

/**
 * Immutable and filled through one constructor, whereas the kit's ConversationInfo is a bean with
 * a no-argument constructor and setters.
 */
public class ConversationInfo implements Serializable {
    private final String id, title, lastMessage;
    private final boolean group, top;
    private final int unRead;
    private final long lastMessageTime;

    public ConversationInfo(String id, String title, boolean group, boolean top, int unRead, String lastMessage, long lastMessageTime) {
        this.id = id; this.title = title; this.group = group; this.top = top; this.unRead = unRead;
        this.lastMessage = lastMessage; this.lastMessageTime = lastMessageTime;
    }

    /** The peer's user id, or the group id. */
    public String getId() { return id; }
    public String getTitle() { return title; }
    public boolean isGroup() { return group; }
    public boolean isTop() { return top; }
    public int getUnRead() { return unRead; }
    public String getLastMessageText() { return lastMessage; }
    public long getLastMessageTime() { return lastMessageTime; }
}

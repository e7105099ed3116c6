// Stand-in for Tencent IM SDK (old TIM API) com.tencent.imsdk.TIMConversation: one conversation of the logged-in user.
package com.tencent.imsdk;

import local.stubs.im.ImStandIn;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) { this.type = type; this.peer = peer; }

    public String getPeer() { return peer; }
    public TIMConversationType getType() { return type; }
    /** Messages from others after the last read mark. */
    public long getUnreadMessageNum() { return ImStandIn.unread(peer, type == TIMConversationType.Group); }
}

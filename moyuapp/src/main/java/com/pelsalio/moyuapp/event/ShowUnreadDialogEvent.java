/*
 * An event that exposes a NomalConversation through its getter getConversation.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.message.NomalConversation;

public class ShowUnreadDialogEvent {
    private NomalConversation conversation;
    public NomalConversation getConversation() { return conversation; }
}

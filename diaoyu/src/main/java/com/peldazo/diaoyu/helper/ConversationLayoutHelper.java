/*
 * Sets the IM conversation list's item text sizes to 16 for the top line and 12 for the bottom
 * line, and passes false so the unread dot is not disabled.
 */
package com.peldazo.diaoyu.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * The app's look of the IM conversation list.
 */
public class ConversationLayoutHelper {
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout list = layout.getConversationList();
        list.setItemTopTextSize(16);
        list.setItemBottomTextSize(12);
        list.disableItemUnreadDot(false);
    }
}
